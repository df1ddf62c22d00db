package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

/**
 * Looks up the views behind BallRoomActivity's four bound fields, assigns them, and clears the
 * same fields on unbind.
 */
public class BallRoomActivity_ViewBinding implements Unbinder {
    private BallRoomActivity target;

    @UiThread
    public BallRoomActivity_ViewBinding(BallRoomActivity target) {
        // Without an explicit root the lookup starts at the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BallRoomActivity_ViewBinding(BallRoomActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout; the quoted text names the field
        // in that error.
        target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefrenshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefrenshLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallRoomActivity target = this.target;
        // A second unbind fails fast, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusbar = null;
        target.mRecyclerView = null;
        target.mSmartRefrenshLayout = null;
        target.tv_title = null;
    }
}
