/*
 * Binds BusinessMarketFragment's RecyclerView and SmartRefreshLayout from the inflated root by id,
 * and sets both fields back to null in unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type, and names the field in its message.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class BusinessMarketFragment_ViewBinding implements Unbinder {
  private BusinessMarketFragment target;

  @UiThread
  public BusinessMarketFragment_ViewBinding(BusinessMarketFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMarketFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
