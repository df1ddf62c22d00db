/*
 * Connects the ten view fields of a RankListFragment to views in an inflated layout by ID,
 * checking each view's type, and clears them again in unbind. No click listeners are attached, so
 * unbind has only fields to release.
 */
package com.dortenor.billiards.ui.fragment.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // mLayout comes from the ID layout, and mSmartRefreshLayout below comes from refreshLayout. A
    // missing or differently typed view throws here with the quoted field description.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duan = Utils.findRequiredViewAsType(source, R.id.tv_duan, "field 'tv_duan'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_duan_icon = Utils.findRequiredViewAsType(source, R.id.iv_duan_icon, "field 'iv_duan_icon'", ImageView.class);
    target.tv_zl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tv_zl'", TextView.class);
    target.layout_duan = Utils.findRequiredViewAsType(source, R.id.layout_duan, "field 'layout_duan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListFragment target = this.target;
    // target is cleared before the fields, so any repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so its code must not touch them once unbound.
    target.recycleView = null;
    target.mLayout = null;
    target.tv_point = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_duan = null;
    target.mSmartRefreshLayout = null;
    target.iv_duan_icon = null;
    target.tv_zl = null;
    target.layout_duan = null;
  }
}
