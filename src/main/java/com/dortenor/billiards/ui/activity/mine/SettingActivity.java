/*
 * Settings screen: it shows the current cache size, holds two check boxes, and routes taps on nine
 * rows to logout, profile, account, cache clearing, feedback, a service call and the about screen.
 * Each tap arrives at OnClick, which switches on the view id. Clearing goes through a confirm
 * dialog that reads the size again afterwards.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.AtyContainer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.ActivityManager;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataCacheCleanManager;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.widget.dialog.AlertDialog;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_clear_cache)
    TextView tvCache;
    @BindView(R.id.check_video)
    CheckBox videoCheck;
    @BindView(R.id.check_push)
    CheckBox pushCheck;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("设置").showBack().hideDivider().show();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        try {
            // The size lookup can throw; on failure the label keeps its layout text and the error
            // is only printed.
            tvCache.setText(DataCacheCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both boxes start checked each time the view is built; the taps on their rows fall
        // through OnClick without any action.
        pushCheck.setChecked(true);
        videoCheck.setChecked(true);


    }

    @OnClick({R.id.sb_loginout, R.id.ll_edit_data, R.id.ll_account_information, R.id.ll_clear_cache, R.id.ll_not_wifi_remind, R.id.ll_push_notice, R.id.ll_feedback, R.id.ll_contact_service, R.id.ll_now_version})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sb_loginout:
                // Login is started from the activity that ActivityManager reports as current; the
                // user info is then cleared, and after that every activity in AtyContainer is
                // finished.
                ActivityManager.getInstance().getCurrentActivity()
                        .startActivity(new Intent(ActivityManager.getInstance().getCurrentActivity(), LoginActivity.class));
                CommonUtils.clearUserInfo();
                AtyContainer.getInstance().finishAllActivity();
                break;
            case R.id.ll_edit_data:
                startActivity(new Intent(getContext(), TopSettingActivity.class));
                break;
            case R.id.ll_account_information:
                // A stored phone number of "0" counts as no bound phone and sends the user to
                // phone binding; any other value opens account info.
                if (CommonUtils.getPhoneNum().equals("0")) {
                    startActivity(new Intent(getContext(), AuthBindPhoneActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyAccountInfoActivity.class));
                }
                break;
            case R.id.ll_clear_cache:
                showClearCache();
                break;
            case R.id.ll_not_wifi_remind:
                break;
            case R.id.ll_push_notice:
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.ll_contact_service:
                SystemUtils.callDIAL("4000000000", this);
                break;
            case R.id.ll_now_version:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;

        }
    }

    private void showClearCache() {
        // The cancel button is given only a label, with no action of its own.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("清理缓存")
                .setPositiveButton("确定", view -> {
                    // On confirm the caches are cleared first and the size is read again, so the
                    // label shows the new total; a failed read leaves the old text.
                    DataCacheCleanManager.clearAllCache(this);
                    try {
                        tvCache.setText(DataCacheCleanManager.getTotalCacheSize(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton("取消")
                .build();
        alertDialog.show();
    }
}
