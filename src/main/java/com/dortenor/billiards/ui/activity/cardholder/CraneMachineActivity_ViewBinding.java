/*
 * Binds CraneMachineActivity's annotated view fields to views found by id and routes clicks on
 * tv_vip and iv_back to its onClick. The one-argument constructor looks up views under the
 * activity window's decor view. Each lookup is required, so a missing or wrongly typed view fails
 * the binding. unbind clears the fields and detaches both click listeners, and it may run only
 * once.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;

public class CraneMachineActivity_ViewBinding implements Unbinder {
  private CraneMachineActivity target;

  /**
   * These views are kept so that unbind can remove the click listeners set on them.
   */
  private View view2;

  private View view3;

  @UiThread
  public CraneMachineActivity_ViewBinding(CraneMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CraneMachineActivity_ViewBinding(CraneMachineActivity target, View source) {
    this.target = target;

    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_billiard_name = Utils.findRequiredViewAsType(source, R.id.tv_billiard_name, "field 'tv_billiard_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", RoundTextView.class);
    view2 = view;
    // DebouncingOnClickListener lets only the first of a burst of rapid clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CraneMachineActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mRecyclerView = null;
    target.tv_billiard_name = null;
    target.tv_vip = null;
    target.tv_name = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
