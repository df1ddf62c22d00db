package com.dortenor.billiards.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;

/**
 * 输入验证码 for the number the code was sent to; 确定 hands the code back to the caller as the
 * result extra "smsCode", which the caller sends on to be checked.
 */
public class CaptchaActivity extends BaseActivity {

    private static final String EXTRA_PHONE = "phone";

    public static void launch(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, CaptchaActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_captcha);
        ((TextView) findViewById(R.id.tv_captcha_phone)).setText("验证码已发送至 " + getIntent().getStringExtra(EXTRA_PHONE));
        EditText codeEdit = findViewById(R.id.et_captcha);
        findViewById(R.id.tv_captcha_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("smsCode", codeEdit.getText().toString().trim()));
            finish();
        });
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("输入验证码").showBack().show();
    }
}
