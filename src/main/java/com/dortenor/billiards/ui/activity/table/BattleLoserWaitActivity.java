/*
 * Shows a waiting screen for the losing player and carries no data of its own. It closes when a
 * custom notification parses to notice type 2. It also closes when an activity result of RESULT_OK
 * arrives, and in that case it first passes RESULT_OK back to its caller.
 */
package com.dortenor.billiards.ui.activity.table;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.utils.BarUtils;

/**
 * 对战 败者 等待中
 *
 */
public class BattleLoserWaitActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_battle_loser_wait);

        mStatusBar.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        } else {
            mStatusBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onEvent(CustomNotification customNotification) {
        super.onEvent(customNotification);
        Gson gson = new Gson();
        CustomNoticePojo customNoticePojo = gson.fromJson(customNotification.getContent(), CustomNoticePojo.class);

        if (customNoticePojo.getNoticeType() == 2) {
            finish();
        }
    }

}
