/*
 * Binds MemberCardDetail's text views and continue button by ID and routes the button's clicks to
 * the activity's Onclick method. Construction looks up every view and installs the click listener.
 * Unbind clears the fields, removes the listener, and can run only once.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

/**
 * 项目名称Billiards
 */
public class MemberCardDetail_ViewBinding implements Unbinder {
    private MemberCardDetail target;

    /**
     * Kept so unbind can detach the click listener even after the target's field has been nulled.
     */
    private View sbRechargeNowView;

    @UiThread
    public MemberCardDetail_ViewBinding(MemberCardDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCardDetail_ViewBinding(MemberCardDetail target, View source) {
        this.target = target;

        target.tvSpecialNote = Utils.findRequiredViewAsType(source, R.id.tv_special_note, "field 'tvSpecialNote'", TextView.class);
        target.tvLawfulDay = Utils.findRequiredViewAsType(source, R.id.tv_lawful_day, "field 'tvLawfulDay'", TextView.class);
        target.tvMerchantService = Utils.findRequiredViewAsType(source, R.id.tv_merchant_service, "field 'tvMerchantService'", TextView.class);
        target.tvMerchantPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_phone, "field 'tvMerchantPhone'", TextView.class);
        target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tvUsePoint'", TextView.class);

        // The button is looked up first as a plain View and then cast, so one lookup serves both
        // the field and the click binding.
        View view = Utils.findRequiredView(source, R.id.sb_recharge_now, "field 'sbRegisNow' and method 'Onclick'");
        target.sbRegisNow = Utils.castView(view, R.id.sb_recharge_now, "field 'sbRegisNow'", StateButton.class);
        sbRechargeNowView = view;
        // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap from
        // sending two registration requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCardDetail target = this.target;
        // Guards against a second unbind call, because target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpecialNote = null;
        target.tvLawfulDay = null;
        target.tvMerchantService = null;
        target.tvMerchantPhone = null;
        target.tvUsePoint = null;
        target.sbRegisNow = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // released.
        sbRechargeNowView.setOnClickListener(null);
        sbRechargeNowView = null;
    }
}
