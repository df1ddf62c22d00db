/*
 * Fetches the advertisement list by wrapping an empty BizContent, converted through the inherited
 * convertBizContent, in a RequestParam for the advertisement URL and handing it to the shared
 * service's simpleRequest.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.ADContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

public class ADModel extends BaseModel implements ADContract.IADModel {
    @Override
    public Observable<HttpResult> getADList() {
        BizContent content = new BizContent();
        RequestParam param = new RequestParam(UrlConstant.ADVERTISEMENT_LIST,convertBizContent(content));
        return mService.simpleRequest(param);
    }
}
