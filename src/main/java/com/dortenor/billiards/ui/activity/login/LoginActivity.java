/*
 * Phone login runs as a chain of callbacks: the code request goes to the presenter, and
 * showVerifyCodeSuccess opens CaptchaActivity for a result. onActivityResult then logs in with the
 * phone and the returned code. showLoginSuccess saves the user, signs in to the IM with accid and
 * imToken, and on success records the account and opens MainActivity in a fresh task. WeChat login
 * sends an auth request to the WeChat app. Alipay login gets an auth code on a worker thread, then
 * goes through getAliPayUserInfo and showAliPayUserInfo to thirdLogin.
 */
package com.dortenor.billiards.ui.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.mvp.contract.login.LoginContract;
import com.dortenor.billiards.mvp.presenter.login.LoginPresenter;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 登录: phone number → 获取验证码 → the code typed in CaptchaActivity → signed in to the server,
 * then to the IM with the user's accid / imToken, then MainActivity. 微信 / 支付宝 sign in through
 * those apps.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.ILoginView {

    /**
     * Marks the CaptchaActivity result in onActivityResult.
     */
    private static final int REQUEST_CAPTCHA = 100;
    /**
     * The app's WeChat AppID and Alipay auth request are its own settings, not in the tree.
     */
    private static final String WX_APP_ID = "";
    private static final String ALIPAY_AUTH_INFO = "";

    private EditText mPhoneEdit;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        mPhoneEdit = findViewById(R.id.et_login_phone);
        findViewById(R.id.tv_login_get_code).setOnClickListener(v -> {
            String phone = mPhoneEdit.getText().toString().trim();
            // An empty phone number stops here with a toast; nothing else about the number is
            // checked before the request.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号");
                return;
            }
            mPresenter.getSmsCode(phone);
        });
        findViewById(R.id.tv_login_wechat).setOnClickListener(v -> weChatLogin());
        findViewById(R.id.tv_login_alipay).setOnClickListener(v -> aliPayLogin());
    }

    private void weChatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Without the WeChat client installed, no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端");
            return;
        }
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user info scope; WeChat returns the state string with its reply.
        req.scope = "snsapi_userinfo";
        req.state = "billiards_login";
        api.sendReq(req);
    }

    /**
     * AuthTask blocks, so it runs off the main thread; resultStatus 9000 carries the auth code.
     */
    private void aliPayLogin() {
        new Thread(() -> {
            Map<String, String> result = new AuthTask(this).authV2(ALIPAY_AUTH_INFO, true);
            // The result string is query-shaped, so prefixing "?" lets Uri pull out auth_code; for
            // example, "success=true&auth_code=abc" gives "abc". Any other status leaves the code
            // null.
            String authCode = "9000".equals(result.get("resultStatus"))
                    ? Uri.parse("?" + result.get("result")).getQueryParameter("auth_code") : null;
            // The toast and the presenter call are posted back to the UI thread.
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showToast(this, "支付宝授权失败");
                } else {
                    mPresenter.getAliPayUserInfo(authCode);
                }
            });
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the captcha screen logs in; backing out of that screen
        // does nothing.
        if (requestCode == REQUEST_CAPTCHA && resultCode == RESULT_OK && data != null) {
            // The phone number is read from the field again here rather than stored when the code
            // was requested.
            mPresenter.login(mPhoneEdit.getText().toString().trim(), data.getStringExtra("smsCode"), null, null);
        }
    }

    @Override
    public void showVerifyCodeSuccess() {
        // The captcha screen shows the number as it is in the field at this moment.
        CaptchaActivity.launch(this, mPhoneEdit.getText().toString().trim(), REQUEST_CAPTCHA);
    }

    @Override
    public void showVerifyCodeFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoginSuccess(UserInfo userInfo) {
        // The user is saved before the IM login is attempted, so the save happens whether or not
        // the IM step succeeds.
        CommonUtils.saveUserInfo(userInfo);
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(userInfo.getAccid(), userInfo.getImToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo info) {
                        DemoCache.setAccount(info.getAccount());
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        // Clearing the task removes the login screens from the back stack, so Back
                        // from MainActivity does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // On IM failure the user stays on this screen, with the failure code in
                        // the toast.
                        ToastUtils.showToast(getContext(), "IM 登录失败，code=" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showToast(getContext(), "IM 登录失败");
                    }
                });
    }

    @Override
    public void showLoginFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showNeedRegist() {
        ToastUtils.showToast(this, "该账号尚未注册，请先用手机号登录");
    }

    /**
     * The Alipay account signs in as a third-party account.
     */
    @Override
    public void showAliPayUserInfo(String avatar, String nickName, String userId) {
        // The Alipay user id is passed as both of the first two arguments, followed by the
        // nickname and avatar.
        mPresenter.thirdLogin(userId, userId, nickName, avatar, null, 0, null);
    }
}
