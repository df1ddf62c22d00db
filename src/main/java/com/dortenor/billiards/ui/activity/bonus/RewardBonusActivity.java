/*
 * Shows a title bar with back button and divider, applies title style 2 and inflates the reward
 * layout, whose amount input is bound to mRewardEt; it loads no data.
 */
package com.dortenor.billiards.ui.activity.bonus;

import android.widget.EditText;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;

/**
 * 奖金奖励：填写奖励金额
 */
public class RewardBonusActivity extends BaseActivity {

	@BindView(R.id.et_reward)
	EditText mRewardEt;

	@Override
	protected void initData() {
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar().setTitle("奖金奖励").showBack().showDivider().show();
	}

	@Override
	protected void initView() {
		setTitleStyle(2);
		setContentView(R.layout.activity_reward_bonus);
	}
}
