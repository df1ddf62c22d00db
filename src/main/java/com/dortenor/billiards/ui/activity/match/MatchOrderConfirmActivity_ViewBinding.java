/*
 * Connects btn_commit clicks in a MatchOrderConfirmActivity to its onClick and removes the
 * listener in unbind. The one-argument constructor searches the window's decor view, so it needs
 * the layout to be set first. The clicked view is kept in a field only so unbind can detach it.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MatchOrderConfirmActivity_ViewBinding implements Unbinder {
  private MatchOrderConfirmActivity target;

  private View view2131296537;

  @UiThread
  public MatchOrderConfirmActivity_ViewBinding(MatchOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOrderConfirmActivity_ViewBinding(final MatchOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296537 = view;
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
    // The target field itself serves as the cleared flag, so a second unbind throws instead of
    // detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
