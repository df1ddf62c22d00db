/*
 * Binds an activity's pull-to-refresh layout by view id through ButterKnife and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the layout holding
 * layout_ptr must already be in the window. unbind throws if it is called twice, and CallSuper
 * obliges subclass bindings to call it.
 */
package com.dortenor.billiards.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseRefreshActivity_ViewBinding implements Unbinder {
  private BaseRefreshActivity target;

  @UiThread
  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
  }
}
