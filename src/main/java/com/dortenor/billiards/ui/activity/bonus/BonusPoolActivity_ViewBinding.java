/*
 * Connects BonusPoolActivity's reward button to its onClick handler and undoes that connection on
 * unbind. The constructor finds the view in the source and attaches a debouncing listener that
 * forwards to the activity. unbind may run only once: it clears the target and then detaches the
 * listener.
 */
package com.dortenor.billiards.ui.activity.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class BonusPoolActivity_ViewBinding implements Unbinder {
	private BonusPoolActivity target;

	private View btnBonusRewards;

	@UiThread
	public BonusPoolActivity_ViewBinding(BonusPoolActivity activity) {
		// Binds against the window's decor view, so the activity's content must already be set
		// when this runs.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public BonusPoolActivity_ViewBinding(final BonusPoolActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_bonus_rewards, "method 'onClick'");
		btnBonusRewards = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Removing the listener also drops the anonymous listener's hold on the activity.
		btnBonusRewards.setOnClickListener(null);
		btnBonusRewards = null;
	}
}
