/*
 * Fills MyMarketFragment's list and refresh layout fields from its inflated view and clears them
 * on unbind. findRequiredViewAsType throws if either id is missing or has another type. unbind may
 * run once only; a second call throws IllegalStateException.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class MyMarketFragment_ViewBinding implements Unbinder {
  private MyMarketFragment target;

  @UiThread
  public MyMarketFragment_ViewBinding(MyMarketFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
