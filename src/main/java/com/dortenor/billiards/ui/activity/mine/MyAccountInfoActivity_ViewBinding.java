/*
 * Binds MyAccountInfoActivity's phone label and sends clicks on the two account rows to its
 * Onclick method. It keeps its own references to the rows, so unbind can detach their listeners
 * after it has cleared the activity's fields.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyAccountInfoActivity_ViewBinding implements Unbinder {
  private MyAccountInfoActivity target;

  private View llAccountPhone;

  private View llChangePassword;

  @UiThread
  public MyAccountInfoActivity_ViewBinding(MyAccountInfoActivity target) {
    // The decor view is the search root, so all three ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountInfoActivity_ViewBinding(final MyAccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    // The rows are not fields of the activity, so this class keeps them in order to remove their
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.ll_account_phone, "method 'Onclick'");
    llAccountPhone = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, so a fast double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'Onclick'");
    llChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountInfoActivity target = this.target;
    // unbind may run only once; after that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountPhone = null;

    llAccountPhone.setOnClickListener(null);
    llAccountPhone = null;
    llChangePassword.setOnClickListener(null);
    llChangePassword = null;
  }
}
