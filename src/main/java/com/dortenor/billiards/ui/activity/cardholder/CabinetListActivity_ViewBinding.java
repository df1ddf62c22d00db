/*
 * Connects CabinetListActivity's status spacer, list and refresh layout to their views by id, and
 * clears those fields again in unbind.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class CabinetListActivity_ViewBinding implements Unbinder {
  private CabinetListActivity target;

  @UiThread
  public CabinetListActivity_ViewBinding(CabinetListActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetListActivity_ViewBinding(CabinetListActivity target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinetListActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
