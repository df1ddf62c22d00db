/*
 * Declares the login screen's contract as a model/view pair. The model side issues the network
 * calls: an SMS code, a phone login, a third-party login, and the exchange of an authorization
 * code for user info. Each returns an Observable of HttpResult. The view side has a success and a
 * failure method for the code and for the login, plus showNeedRegist and a method for the
 * exchanged profile.
 */
package com.dortenor.billiards.mvp.contract.login;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.UserInfo;

import io.reactivex.Observable;

public interface LoginContract {

    interface ILoginModel extends IBaseModel {
        //获取短信验证码
        Observable<HttpResult> getVerifyCode(String phone);

        //手机号登录
        Observable<HttpResult> login(String mobile, String smsCode, String openId, String channel);

        //第三方登录
        Observable<HttpResult> thirdLogin(String loginName, String openId, String imgUrl, String nikeName, String sex, int phoneNum, String channel);

        //支付宝授权码换取用户信息
        Observable<HttpResult> getAliPayUserInfo(String authCode);
    }

    interface ILoginView extends IBaseView {

        void showVerifyCodeSuccess();

        void showVerifyCodeFailure(String msg);

        void showLoginSuccess(UserInfo userInfo);

        void showLoginFailure(String msg);

        /**
         * The third-party account is not linked yet; the user has to register with a phone first.
         */
        void showNeedRegist();

        void showAliPayUserInfo(String avatar, String nickName, String userId);
    }
}
