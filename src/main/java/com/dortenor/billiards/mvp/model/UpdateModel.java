/*
 * Asks the server about app updates by sending the installed version and a fixed system value. The
 * result comes back as an unsubscribed Observable from mService.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.UpdateContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

public class UpdateModel extends BaseModel implements UpdateContract.IUpdateModel {
    @Override
    public Observable<HttpResult> checkMyAppVersion() {
        BizContent bizContent = new BizContent();
        // The version gets a "v" prefix, so version 1.2.0 is sent as "v1.2.0".
        bizContent.versionId = "v" + CommonUtils.getVersion();
        // The fixed string "0" is sent on every check.
        bizContent.system = "0";
        RequestParam param = new RequestParam(UrlConstant.UPDATE_INFO, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
