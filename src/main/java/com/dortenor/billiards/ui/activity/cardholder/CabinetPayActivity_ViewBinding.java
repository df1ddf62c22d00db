/*
 * Connects CabinetPayActivity's name, amount and two check-mark views by id. It also routes the
 * pay button and the two payment-method buttons to its onClick, which tells them apart by id. The
 * three button views are kept so unbind can remove their listeners after clearing the fields.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class CabinetPayActivity_ViewBinding implements Unbinder {
  private CabinetPayActivity target;

  /**
   * Pay button, kept for unbind; the next two fields hold the WeChat and Alipay buttons.
   */
  private View view2131296571;

  private View view2131296601;

  private View view2131296510;

  @UiThread
  public CabinetPayActivity_ViewBinding(CabinetPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetPayActivity_ViewBinding(final CabinetPayActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'wxCheck'", ImageView.class);
    target.aliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'aliCheck'", ImageView.class);
    // The buttons have no field on the activity and are looked up only to attach listeners. Each
    // lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view2131296571 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'onClick'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onClick'");
    view2131296510 = view;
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
    CabinetPayActivity target = this.target;
    // Throws on a second call, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
    target.wxCheck = null;
    target.aliCheck = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
