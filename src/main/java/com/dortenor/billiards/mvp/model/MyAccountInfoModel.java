/*
 * Sends the two steps of changing the bound phone number: ask for an SMS code for a number, then
 * submit that number together with the received code.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyAccountInfoContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

public class MyAccountInfoModel extends BaseModel implements MyAccountInfoContract.IMyInfoModel {
    /**
     * 获取验证码
     */
    @Override
    public Observable<HttpResult> getChangePhoneCode(String phoneNum) {
        BizContent content = new BizContent();
        // Long.valueOf throws NumberFormatException for null, empty or non-digit input before any
        // request exists; leading zeros are lost, so "0123" is sent as 123.
        content.setPhoneNum(Long.valueOf(phoneNum));
        RequestParam params = new RequestParam(UrlConstant.User_BIND_PHONE_GETCODE, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> upCodeAndNewPhone(String newPhone, String code) {
        BizContent content = new BizContent();
        // The number is parsed the same way as in getChangePhoneCode, so both steps send the same
        // numeric form of the number.
        content.setPhoneNum(Long.valueOf(newPhone));
        content.setSmsCode(code);
        RequestParam params = new RequestParam(UrlConstant.User_BIND_PHONE_UPCODE, convertBizContent(content));
        return mService.simpleRequest(params);
    }
}
