/*
 * Runs a two-request phone binding. A tap on send-code passes the typed number to the presenter,
 * and its success callback opens CaptchaActivity for a result. The returned code and the number
 * then go back to the presenter for binding, and its success callback closes this screen with the
 * result. captchaResult carries state from onActivityResult to upPhoneSuccess, so upPhoneSuccess
 * needs a prior successful captcha result.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.mine.AuthBindPhoneContracy;
import com.dortenor.billiards.mvp.presenter.mine.AuthBindPhonePresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.ui.activity.login.CaptchaActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * Takes a phone number, has a code sent to it, reads the code in CaptchaActivity (result extra
 * "smsCode"), binds the number and returns it to the caller in the result intent under "phoneNum".
 */
public class AuthBindPhoneActivity extends BaseMvpActivity<AuthBindPhonePresenter> implements AuthBindPhoneContracy.IAuthBindPhoneView {
    @BindView(R.id.et_auth_bind_phone)
    EditText etAuthBindPhone;
    @BindView(R.id.v_status)
    View statusbar;

    /**
     * Request code shared by the CaptchaActivity launch and the check in onActivityResult.
     */
    private static final int RequestCode = 1000;
    String phoneNum;
    /**
     * The intent CaptchaActivity returned; it is reused as this activity's result, so its extras
     * travel back with "phoneNum" added.
     */
    private Intent captchaResult;

    @Override
    protected AuthBindPhonePresenter getPresenter() {
        return new AuthBindPhonePresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_bind_phone);
        // The base status bar is hidden, and the layout's own v_status view is sized to the system
        // status bar height instead.
        mStatusBar.setVisibility(View.GONE);
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        ToastUtils.showToast(this, R.layout.toast_bind);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_sendcaptcha, R.id.view_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcaptcha:

                String phoneNum = etAuthBindPhone.getText().toString();
                // Only an empty field is rejected; no format check happens before the code
                // request.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                mPresenter.getAuthCode(phoneNum);

                break;
            case R.id.view_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less captcha result does nothing and leaves the user on this screen.
        if (requestCode == RequestCode && resultCode == RESULT_OK && data != null){
            captchaResult = data;
            BizContent content = new BizContent();
            // The number is read again from the field, so it is whatever is typed now, not
            // necessarily the value checked when the code was requested.
            content.setMobile(etAuthBindPhone.getText().toString());
            content.setSmsCode(data.getStringExtra("smsCode"));
            mPresenter.getAuthBindPhone(content);
        }
    }

    @Override
    public void getCodeSuccess(boolean isSuccess) {
        // Opens the captcha screen for the current number; its result arrives in onActivityResult
        // under RequestCode.
        CaptchaActivity.launch(this, etAuthBindPhone.getText().toString(), RequestCode);
    }

    @Override
    public void upPhoneSuccess(boolean isSuccess) {
        captchaResult.putExtra("phoneNum", etAuthBindPhone.getText().toString());
        setResult(RESULT_OK, captchaResult);
        finish();
    }
}
