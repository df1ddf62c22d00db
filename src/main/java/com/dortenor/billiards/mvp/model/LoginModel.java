/*
 * Builds the login requests: an SMS verification code for a mobile number, a login with mobile and
 * SMS code, a third-party login carrying profile fields, and an Alipay user lookup from an auth
 * code. Each method fills a BizContent or a map, wraps it with its endpoint constant in a
 * RequestParam, and returns mService.simpleRequest's Observable. The class declares no fields, so
 * its methods share no state.
 */
package com.dortenor.billiards.mvp.model;

import android.text.TextUtils;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.login.LoginContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel{

    @Override
    public Observable<HttpResult> getVerifyCode(String phone) {
        BizContent bizContent = new BizContent();
        bizContent.setMobile(phone);
        RequestParam requestParam = new RequestParam(UrlConstant.VERIFICATION_CODE, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> login(String mobile, String smsCode, String openId, String channel) {
        BizContent bizContent = new BizContent();
        bizContent.setMobile(mobile);
        bizContent.setSmsCode(smsCode);
        // openId and channel are optional: TextUtils.isEmpty treats null and "" alike, so both
        // leave the field unset instead of sending an empty value.
        if (!TextUtils.isEmpty(openId))
            bizContent.setOpenId(openId);
        if (!TextUtils.isEmpty(channel))
            bizContent.setChannel(channel);
        RequestParam requestParam = new RequestParam(UrlConstant.LOGIN, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> thirdLogin(String loginName, String openId, String imgUrl, String nikeName, String sex, int phoneNum,String channel) {
        BizContent bizContent = new BizContent();
        bizContent.setLoginName(loginName);
        // The openId argument is stored in the wxId field, not in openId as login does.
        bizContent.setWxId(openId);
        bizContent.setHeadImage(imgUrl);
        bizContent.setRealName(nikeName);
        bizContent.setUserName(sex);
        bizContent.setPhoneNum(0);
        // As in login, an empty or null channel is left out of the request.
        if (!TextUtils.isEmpty(channel))
            bizContent.setChannel(channel);
        RequestParam requerstParam = new RequestParam(UrlConstant.THIRD_LOGIN, convertBizContent(bizContent));
        return mService.simpleRequest(requerstParam);
    }

    @Override
    public Observable<HttpResult> getAliPayUserInfo(String authCode) {
        // The Alipay lookup sends a plain map under the key auth_code and converts it with
        // convertObject rather than convertBizContent.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_code" , authCode);
        RequestParam requestParam = new RequestParam(UrlConstant.AliPayUserInfo, convertObject(map));
        return mService.simpleRequest(requestParam);
    }


}
