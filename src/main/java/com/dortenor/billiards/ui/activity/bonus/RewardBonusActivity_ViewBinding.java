/*
 * Fills RewardBonusActivity's mRewardEt with the EditText whose id is et_reward, and clears that
 * field on unbind. Binding throws if the view is missing or of another type, and a second unbind
 * throws IllegalStateException.
 */
package com.dortenor.billiards.ui.activity.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class RewardBonusActivity_ViewBinding implements Unbinder {
	private RewardBonusActivity target;

	@UiThread
	public RewardBonusActivity_ViewBinding(RewardBonusActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public RewardBonusActivity_ViewBinding(RewardBonusActivity target, View source) {
		this.target = target;

		target.mRewardEt = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mRewardEt'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local before the field is nulled, so its view field can still
		// be cleared afterwards.
		RewardBonusActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRewardEt = null;
	}
}
