package com.dortenor.billiards.im.login;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.netease.nim.uikit.common.AtyContainer;

/**
 * 下线通知: the account has logged in on another device. 重新登录 signs out here and opens the
 * login screen.
 */
public class ConflictActivity extends BaseActivity {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_conflict);
        findViewById(R.id.tv_conflict_relogin).setOnClickListener(v -> {
            CommonUtils.clearUserInfo();
            DemoCache.setAccount(null);
            startActivity(new Intent(this, LoginActivity.class));
            AtyContainer.getInstance().finishAllActivity();
        });
    }
}
