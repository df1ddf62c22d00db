/*
 * Wires the recycler view and refresh layout of BusinessSmallVideoFragment by view id, and clears
 * them again on unbind.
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

public class BusinessSmallVideoFragment_ViewBinding implements Unbinder {
    private BusinessSmallVideoFragment target;

    @UiThread
    public BusinessSmallVideoFragment_ViewBinding(BusinessSmallVideoFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessSmallVideoFragment target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
    }
}
