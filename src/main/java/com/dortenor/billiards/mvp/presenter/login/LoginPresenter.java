/*
 * Runs a login screen's network flows: it requests an SMS code, logs in with phone and code, logs
 * in through a third party, and exchanges an Alipay auth code for profile fields. Every request
 * shows a progress dialog first and dismisses it in both callbacks. Both login paths end the same
 * way: the body is parsed as a LoginPojo, its token is stored through CommonUtils.saveToken, and
 * its user info is passed through Gson again into a UserInfo for showLoginSuccess. thirdLogin
 * alone treats a missing token as a need to register.
 */
package com.dortenor.billiards.mvp.presenter.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.login.LoginContract;
import com.dortenor.billiards.mvp.model.LoginModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.LoginPojo;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.RxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView, LoginContract.ILoginModel> {

    public LoginPresenter(LoginContract.ILoginView view) {
        super(view, new LoginModel());
    }

    /**
     * The response body is never read, and any successful result counts as the code having been
     * sent.
     */
    public void getSmsCode(String phone){
        getView().showProgressDialog();
        mModel.getVerifyCode(phone)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showVerifyCodeSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showVerifyCodeFailure(msg);
                    }
                });
    }

    /**
     * mobile, smsCode, openId and channel are passed to the model as given. Nothing is
     * checked here.
     */
    public void login(String mobile, String smsCode, String openId,String channel) {
        getView().showProgressDialog();
        mModel.login(mobile, smsCode, openId,channel)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        // The token is stored before showLoginSuccess runs, and the dialog is
                        // dismissed only after the view has been told of the success.
                        LoginPojo pojo = new Gson().fromJson(data,LoginPojo.class);
                        CommonUtils.saveToken(pojo.getToken());
                        // The user info is a second Gson pass over a field of the LoginPojo, not
                        // over the raw body.
                        UserInfo userInfo = new Gson().fromJson(pojo.getUserInfo(),UserInfo.class);
                        getView().showLoginSuccess(userInfo);
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showLoginFailure(msg);
                    }
                });
    }


    /**
     * type is an int here. The response decides between signing in and asking the
     * user to register.
     */
    public void thirdLogin(String openId,
                           String unionId,
                           String nickName,
                           String avatar,
                           String phone,
                           int type,
                           String smsCode){
        getView().showProgressDialog();
        mModel.thirdLogin(openId, unionId,nickName,avatar,phone,type,smsCode)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        // The body is parsed the same way as in login, but here the token's
                        // presence decides the outcome.
                        LoginPojo pojo = new Gson().fromJson(data,LoginPojo.class);
                        // With a non-empty token the flow signs in as login does. A null or empty
                        // token ends in showNeedRegist instead, and no token is saved.
                        if (!TextUtils.isEmpty(pojo.getToken())){
                            UserInfo userInfo = new Gson().fromJson(pojo.getUserInfo(),UserInfo.class);
                            CommonUtils.saveToken(pojo.getToken());
                            getView().showLoginSuccess(userInfo);
                            getView().dismissProgressDialog();
                        }else {
                            getView().dismissProgressDialog();
                            getView().showNeedRegist();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showLoginFailure(msg);
                    }
                });
    }

    /**
     * Exchanges an Alipay auth code for the user's avatar, nickName and userId, which are read as
     * top-level keys of one JSON object.
     */
    public void getAliPayUserInfo(String authCode){
        getView().showProgressDialog();
        mModel.getAliPayUserInfo(authCode)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        // A blank body returns right after the dialog is dismissed, and the view
                        // gets no further callback.
                        if (TextUtils.isEmpty(data)){
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optString returns an empty string for a missing key, so an object
                            // that lacks some fields still reaches showAliPayUserInfo. Only a body
                            // that is not a JSON object goes to the catch.
                            String avatar = jsonObject.optString("avatar");
                            String nickName = jsonObject.optString("nickName");
                            String userId = jsonObject.optString("userId");
                            getView().showAliPayUserInfo(avatar,nickName,userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
