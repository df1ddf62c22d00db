/*
 * Binds a fragment's pull-to-refresh layout from the given root view through ButterKnife and
 * clears it on unbind, and the lookup throws if the view is missing. Subclass bindings such as the
 * list-fragment one call this constructor first and this unbind last, as CallSuper requires.
 */
package com.dortenor.billiards.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
  private BaseRefreshFragment target;

  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
  }
}
