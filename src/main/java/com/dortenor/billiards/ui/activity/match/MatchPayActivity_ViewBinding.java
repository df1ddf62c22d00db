/*
 * Binds MatchPayActivity's name and amount text views and its two payment check-mark images from
 * the layout, and routes clicks on three buttons to the activity's single onClick method. The
 * constructor fills the activity's fields and keeps each clickable view, and unbind later uses
 * those kept views to drop the listeners and clear the fields. A binding instance can be unbound
 * once only.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

/**
 * Holds the activity and the three clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class MatchPayActivity_ViewBinding implements Unbinder {
  private MatchPayActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the activity itself has no fields for
   * these buttons.
   */
  private View btnPay;
  private View btnWxPay;
  private View btnAliPay;

  @UiThread
  public MatchPayActivity_ViewBinding(MatchPayActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content is
    // reachable; the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchPayActivity_ViewBinding(final MatchPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so layout changes show up on bind rather than as a later null.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'wxCheck'", ImageView.class);
    target.aliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'aliCheck'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPay = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'onClick'");
    btnWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onClick'");
    btnAliPay = view;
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
    MatchPayActivity target = this.target;
    // Unbinding twice is treated as an error, so owners must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
    target.wxCheck = null;
    target.aliCheck = null;

    // Clearing listeners releases the anonymous listeners, which hold a reference to the activity.
    btnPay.setOnClickListener(null);
    btnPay = null;
    btnWxPay.setOnClickListener(null);
    btnWxPay = null;
    btnAliPay.setOnClickListener(null);
    btnAliPay = null;
  }
}
