/*
 * Both calls send only the signed-in user's id. They go straight through mService.simpleRequest
 * with a RequestParam rather than the request helper, and differ only in the endpoint.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.HomeContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * The home tab's table calls: my battles not yet ended, and the push of my current table.
 */
public class HomeModel extends BaseModel implements HomeContract.IHomeModel {

    @Override
    public Observable<HttpResult> getBattle() {
        BizContent content = new BizContent();
        // The id is read from CommonUtils each time a call is built, so a change of user is picked
        // up on the next call.
        content.setUserId(CommonUtils.getUserId());
        RequestParam param = new RequestParam(UrlConstant.MY_CURRENT_BATTLE, convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> myTable() {
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_PUSH_MY_TABLE, convertBizContent(content));
        return mService.simpleRequest(param);
    }
}
