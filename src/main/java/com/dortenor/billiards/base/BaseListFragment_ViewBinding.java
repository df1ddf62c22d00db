/*
 * Binds a fragment's RecyclerView by view id through ButterKnife, on top of the refresh-fragment
 * binding. The parent constructor binds the pull-to-refresh layout first, and unbind clears this
 * field before handing off to the parent's unbind.
 */
package com.dortenor.billiards.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class BaseListFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
