/*
 * Binds ReleaseSuccessActivity's statusbar field to the v_status view in the constructor and
 * clears it in unbind, which may run only once for each binding.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessActivity target;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSuccessActivity target = this.target;
    // Setting target to null here makes a second unbind throw instead of touching an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
  }
}
