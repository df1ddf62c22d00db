/*
 * Shows a titled screen with a single button that opens RewardBonusActivity; it has no presenter
 * and loads no data.
 */
package com.dortenor.billiards.ui.activity.bonus;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.base.BasePresenter;

public class BonusPoolActivity extends BaseMvpActivity {

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar().setTitle("奖金池").showBack().showDivider().show();
	}



	@Override
	protected void initView() {
		setTitleStyle(2);
		setContentView(R.layout.activity_bonus_pool);
	}

	@OnClick({R.id.btn_bonus_rewards})
	public void onClick(View view){
		// The id check keeps each branch tied to its own button if more ids are added to the
		// @OnClick list.
		if (view.getId()== R.id.btn_bonus_rewards){
			startActivity(new Intent(this, RewardBonusActivity.class));
		}
	}
}
