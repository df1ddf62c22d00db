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
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.activity.login.CaptchaActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * Takes a phone number, verifies it through CaptchaActivity, and returns it to the caller in the
 * result intent under "phoneNum".
 */
public class AuthBindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_auth_bind_phone)
    EditText etAuthBindPhone;
    @BindView(R.id.v_status)
    View statusbar;

    private static final int RequestCode = 1000;
    String phoneNum;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_bind_phone);
        mStatusBar.setVisibility(View.GONE);
        // The new LinearLayout.LayoutParams assumes v_status sits inside a LinearLayout. It sizes
        // that view to the status-bar height in place of the hidden mStatusBar.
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

                // Only emptiness is checked. The text is passed on as typed, without trimming, so
                // a number that is only spaces gets through.
                String phoneNum = etAuthBindPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                CaptchaActivity.launch(this, phoneNum, RequestCode);

                break;
            case R.id.view_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1000 that comes with an intent is forwarded. A
        // cancelled captcha leaves this screen open.
        if (requestCode == RequestCode && resultCode == RESULT_OK && data != null){
            // The captcha screen's own intent is reused as this screen's result, with the number
            // added to it.
            data.putExtra("phoneNum",etAuthBindPhone.getText().toString());
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
