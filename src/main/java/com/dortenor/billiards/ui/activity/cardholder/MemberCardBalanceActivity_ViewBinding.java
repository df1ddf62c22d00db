/*
 * Binds MemberCardBalanceActivity's annotated view fields to views found by ID and clears them
 * again on unbind. Construction performs all lookups at once. Unbind nulls every field and may run
 * only once per binding.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

/**
 * 项目名称Billiards
 */
public class MemberCardBalanceActivity_ViewBinding implements Unbinder {
    private MemberCardBalanceActivity target;

    @UiThread
    public MemberCardBalanceActivity_ViewBinding(MemberCardBalanceActivity target) {
        // Uses the activity's window decor view as the root to search, so setContentView must have
        // run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCardBalanceActivity_ViewBinding(MemberCardBalanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view is not of the requested
        // class, naming the field in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tvMyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_my_card_num, "field 'tvMyCardNum'", TextView.class);
        target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
        target.tvPresentTotal = Utils.findRequiredViewAsType(source, R.id.tv_present_total, "field 'tvPresentTotal'", TextView.class);
        target.mRadioGroup=Utils.findRequiredViewAsType(source,R.id.radio_group,"field 'mRadioGroup'",RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCardBalanceActivity target = this.target;
        // A second unbind call fails fast, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvMyCardNum = null;
        target.tvRechargeTotal = null;
        target.tvPresentTotal = null;
        target.mRadioGroup = null;
    }
}
