/*
 * Binds a phone number in two calls. The first requests a verification code for the number, and
 * the second submits a BizContent that the caller builds to the bind URL. Both go through the
 * shared service's simpleRequest.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.AuthBindPhoneContracy;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

public class AuthBindPhoneModel extends BaseModel implements AuthBindPhoneContracy.IAuthBindPhoneModel {
    @Override
    public Observable<HttpResult> getAuthCode(String phoneNum) {
        BizContent content = new BizContent();
        // Only the mobile field is set, so the code request carries the number alone.
        content.setMobile(phoneNum);
        RequestParam requestParam = new RequestParam(UrlConstant.User_BIND_PHONE_GETCODE,convertBizContent(content));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> getAuthBindPhone(BizContent bizContent) {
        RequestParam param = new RequestParam(UrlConstant.User_BIND_PHONE_UPCODE,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
