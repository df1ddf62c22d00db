/*
 * Shows the end-of-battle choice screen. It either hands the notice payload it was launched with
 * to the winner flow or opens the loser wait screen. launcher puts the payload into the intent,
 * initData reads it back, and onClick chooses the next screen. When a screen started for a result
 * returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes, so success travels
 * back up the chain.
 */
package com.dortenor.billiards.ui.activity.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.utils.BarUtils;

/**
 * 对战结束
 *
 */
public class BattleEndActivity extends BaseActivity {

    /**
     * Payload read from the launch intent in initData and handed to BattleWinnerActivity.launcher.
     * It is null if the extra was absent.
     */
    CustomNoticePojo data;

    /**
     * Starts the screen for a result with request code 0, so the caller's onActivityResult sees
     * this screen's outcome. initData reads the payload back with getSerializableExtra.
     */
    public static void launcher(Activity activity, CustomNoticePojo pojo) {
        Intent intent = new Intent(activity, BattleEndActivity.class);
        intent.putExtra("data", pojo);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_battle_end);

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
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
    }

    @OnClick({R.id.iv_title_left1, R.id.btn_win, R.id.btn_lose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left1:
                finish();
                break;
            case R.id.btn_win:
                BattleWinnerActivity.launcher(this, data);
                break;
            case R.id.btn_lose:
                startActivityForResult(new Intent(this, BattleLoserWaitActivity.class), 0);
                break;
        }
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
