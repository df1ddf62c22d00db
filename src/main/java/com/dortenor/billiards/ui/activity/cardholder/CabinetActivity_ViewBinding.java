/*
 * Connects CabinetActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also routes clicks on the add-user, open and back views
 * to the activity's single onClick, and keeps those three views so unbind can detach their
 * listeners later. Every lookup is required, so binding has to happen after the content view is
 * set, and unbind may run only once.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class CabinetActivity_ViewBinding implements Unbinder {
  private CabinetActivity target;

  /**
   * Kept only so unbind can remove the click listener from the add-user view. The next two fields
   * do the same for the open and back views.
   */
  private View view2131298276;

  private View view2131297186;

  private View view2131297119;

  @UiThread
  public CabinetActivity_ViewBinding(CabinetActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetActivity_ViewBinding(final CabinetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent, with the quoted
    // description in its message. The typed variant also fails if the view is not of the given
    // class.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.recycle_user = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recycle_user'", RecyclerView.class);
    target.recycle_record = Utils.findRequiredViewAsType(source, R.id.recycle_record, "field 'recycle_record'", RecyclerView.class);
    // The add-user view is both a field and a click target, so one lookup serves both before
    // castView narrows it to RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_adduser, "field 'tv_adduser' and method 'onClick'");
    target.tv_adduser = Utils.castView(view, R.id.tv_adduser, "field 'tv_adduser'", RoundTextView.class);
    view2131298276 = view;
    // Every listener here forwards to the same target.onClick, so that method must tell the views
    // apart by id. The debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", FrameLayout.class);
    // The open and back views are looked up only to attach listeners and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onClick'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297119 = view;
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
    CabinetActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.recycle_user = null;
    target.recycle_record = null;
    target.tv_adduser = null;
    target.tv_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.refreshLayout = null;
    target.layout_add = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
