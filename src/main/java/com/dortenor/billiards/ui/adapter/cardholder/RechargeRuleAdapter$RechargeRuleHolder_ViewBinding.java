/*
 * Looks up the three views of a recharge rule row by resource id inside the row's root view and
 * assigns them to the holder's fields. unbind reverses this by nulling those fields. The holder
 * reference is kept only so that unbind can reach it, and clearing it makes a second unbind fail.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class RechargeRuleAdapter$RechargeRuleHolder_ViewBinding implements Unbinder {
  private RechargeRuleAdapter.RechargeRuleHolder target;

  @UiThread
  public RechargeRuleAdapter$RechargeRuleHolder_ViewBinding(
      RechargeRuleAdapter.RechargeRuleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.tvChargeNum = Utils.findRequiredViewAsType(source, R.id.tv_charge_num, "field 'tvChargeNum'", TextView.class);
    target.tvChargeFree = Utils.findRequiredViewAsType(source, R.id.tv_charge_free, "field 'tvChargeFree'", TextView.class);
    target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRuleAdapter.RechargeRuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.tvChargeNum = null;
    target.tvChargeFree = null;
    target.rlRecharge = null;
  }
}
