package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds ContestantActivity's list, pull-to-refresh frame and player count text on top of what the
 * base list binding sets up, and undoes both on unbind.
 */
public class ContestantActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ContestantActivity target;

  @UiThread
  public ContestantActivity_ViewBinding(ContestantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestantActivity_ViewBinding(ContestantActivity target, View source) {
    // The base binding runs first against the same root, so its fields are assigned before these
    // three.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'layoutPtr'", PtrClassicFrameLayout.class);
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ContestantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutPtr = null;
    target.tvPlayerNum = null;

    // The superclass unbind runs last, after this class has cleared its own target and fields. A
    // second call throws here before it gets that far.
    super.unbind();
  }
}
