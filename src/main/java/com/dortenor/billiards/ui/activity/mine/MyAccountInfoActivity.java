/*
 * Shows the stored phone number and offers two rows that both open ChangePhoneNumActivity. The
 * phone row opens it directly in mode 0. The password row first asks for confirmation in a dialog
 * and then opens it in mode 1. There is no presenter, because nothing here calls the network.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.dialog.AlertDialog;

/**
 * 功能描述:账户信息界面
 */

public class MyAccountInfoActivity extends BaseMvpActivity {

    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;

    @Override
    protected BasePresenter getPresenter() {
        // Returns null, because this screen only reads CommonUtils and starts other activities.
        return null;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar()
                .setTitle("账号信息")
                .showBack()
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_account_info);
        // The number is read once when the view is built, so a number changed elsewhere shows only
        // after this screen's view is built again.
        tvAccountPhone.setText(CommonUtils.getPhoneNum());
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_account_phone, R.id.ll_change_password})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_account_phone: {
                ChangePhoneNumActivity.launcher(this, 0);
                break;
            }
            case R.id.ll_change_password: {
                new AlertDialog.Builder(this)
                        .setMessage("修改登录密码\n将给手机" + CommonUtils.getPhoneNum() + "发送验证码")
                        .setPositiveButton("确定", v -> {
                            // Mode 1 starts only from the positive button; the negative button
                            // opens nothing.
                            ChangePhoneNumActivity.launcher(MyAccountInfoActivity.this, 1);
                        })
                        .setNegativeButton("取消")
                        .build()
                        .show();
                break;
            }
        }
    }
}
