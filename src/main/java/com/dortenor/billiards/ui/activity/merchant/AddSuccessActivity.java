/*
 * Shows a fixed confirmation screen after a merchant application is sent. It loads nothing, and
 * its single button closes the screen.
 */
package com.dortenor.billiards.ui.activity.merchant;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.widget.StateButton;

/**
 * 商户提交成功，等待审核
 */
public class AddSuccessActivity extends BaseActivity {

    @BindView(R.id.sb_confirm_time)
    StateButton sbConfirmTime;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("添加商户").showBack().showDivider().show();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_success);
    }

    @OnClick(R.id.sb_confirm_time)
    public void onClick() {
        // finish() only closes this screen. No result is set, and the screen that opened it
        // becomes visible again.
        finish();
    }
}
