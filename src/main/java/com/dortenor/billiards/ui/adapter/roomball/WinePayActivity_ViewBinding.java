/*
 * Binds WinePayActivity's name and amount text views and its two check-mark images, and sends
 * clicks on three buttons to the activity's onClcik handler, using ButterKnife lookups against a
 * root view. The constructor fills the activity's fields and keeps each click-wired view in its
 * own field so that unbind can later detach the listeners. unbind then nulls the activity's
 * fields; it may run only once, because a second call finds the target cleared and throws.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class WinePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the binding has already been released.
   */
  private WinePayActivity target;
  /**
   * These three fields keep the click-wired views so unbind can remove their listeners without
   * looking them up again.
   */
  private View view2131296571;
  private View view2131296510;
  private View view2131296601;

  @UiThread
  public WinePayActivity_ViewBinding(WinePayActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinePayActivity_ViewBinding(final WinePayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.iv_wx_check = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'iv_wx_check'", ImageView.class);
    target.iv_ali_check = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'iv_ali_check'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClcik'");
    view2131296571 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All three buttons call the same
    // handler, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClcik(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onClcik'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClcik(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'onClcik'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClcik(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WinePayActivity target = this.target;
    // A second unbind fails here instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
    target.iv_wx_check = null;
    target.iv_ali_check = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
