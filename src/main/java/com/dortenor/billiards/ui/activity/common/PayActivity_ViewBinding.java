/*
 * Connects the payment screen's widgets to its activity. The constructor looks up the name and
 * amount text views and the two check-mark images by id and stores them in the activity's fields.
 * It then hooks three pay buttons to the activity's single onClick. unbind reverses this and may
 * run only once per binding. The button views are kept in fields only so their listeners can be
 * detached there.
 */
package com.dortenor.billiards.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which nulls it first; null here means the bindings were already cleared.
   */
  private PayActivity target;

  private View view2131296571;

  private View view2131296601;

  private View view2131296510;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'wxCheck'", ImageView.class);
    target.aliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'aliCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view2131296571 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a fast double tap doesn't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'onClick'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onClick'");
    view2131296510 = view;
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
    // Reading target and clearing it before anything else makes a second call fail fast instead of
    // touching the views again.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
    target.wxCheck = null;
    target.aliCheck = null;

    // Each listener captures the activity, so detaching it stops the button from keeping the
    // activity reachable.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
