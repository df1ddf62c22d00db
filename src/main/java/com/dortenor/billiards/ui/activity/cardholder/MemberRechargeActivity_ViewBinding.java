/*
 * Binds MemberRechargeActivity's views and clicks. The constructor looks up six views into the
 * activity's fields. It also attaches listeners to the two payment rows and the recharge button,
 * and these forward to the activity's onClick. unbind reverses all of this and can run only once.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
    private MemberRechargeActivity target;

    private View viewLlWxPay;
    private View viewLlZfbPay;
    private View viewSbRechargeNow;

    @UiThread
    public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type; the quoted
        // text names the field in that message.
        target.tvMyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_my_card_num, "field 'tvMyCardNum'", TextView.class);
        target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
        target.tvPresentTotal = Utils.findRequiredViewAsType(source, R.id.tv_present_total, "field 'tvPresentTotal'", TextView.class);
        target.ivWXPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWXPay'", ImageView.class);
        target.ivZFBPay = Utils.findRequiredViewAsType(source, R.id.iv_zfb_pay, "field 'ivZFBPay'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        // Each clickable view is kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "method 'onClick'");
        viewLlWxPay = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap on the recharge button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "method 'onClick'");
        viewLlZfbPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_recharge_now, "method 'onClick'");
        viewSbRechargeNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRechargeActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once unbinding is done.
        target.tvMyCardNum = null;
        target.tvRechargeTotal = null;
        target.tvPresentTotal = null;
        target.ivWXPay = null;
        target.ivZFBPay = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        viewLlWxPay.setOnClickListener(null);
        viewLlWxPay = null;
        viewLlZfbPay.setOnClickListener(null);
        viewLlZfbPay = null;
        viewSbRechargeNow.setOnClickListener(null);
        viewSbRechargeNow = null;
    }
}
