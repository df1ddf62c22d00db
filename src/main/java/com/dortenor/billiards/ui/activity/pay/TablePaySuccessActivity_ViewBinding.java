/*
 * Binds TablePaySuccessActivity's three text views into its fields and forwards clicks on the back
 * button to onClick(View); unbind() undoes both and may run only once.
 */
package com.dortenor.billiards.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class TablePaySuccessActivity_ViewBinding implements Unbinder {
  private TablePaySuccessActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener; the activity has no field for it.
   */
  private View btnBackView;

  @UiThread
  public TablePaySuccessActivity_ViewBinding(TablePaySuccessActivity target) {
    // Searches the whole decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TablePaySuccessActivity_ViewBinding(final TablePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    TablePaySuccessActivity target = this.target;
    // A null target means unbind() already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.pay_price = null;
    target.tv_yue = null;

    // Removing the listener stops later taps from calling onClick on an unbound activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
