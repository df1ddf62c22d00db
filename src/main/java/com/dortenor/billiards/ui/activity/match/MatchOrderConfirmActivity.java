/*
 * Shows the match sign-up confirmation screen: a title bar with a back button over the
 * activity_match_order_confirm layout, and a click handler bound to btn_commit.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;

/**
 * @Description 确认订单
 */

public class MatchOrderConfirmActivity extends BaseActivity {

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MatchOrderConfirmActivity.class));
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The title bar calls chain, and show() at the end makes the bar visible.
        getTitleBar().setTitle("报名")
                .showBack()
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_order_confirm);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                break;
            default:
                break;
        }
    }
}
