/*
 * Connects SecondMarketActivity's bound fields and its onClick handler to views found under a root
 * view, and undoes this in unbind. The constructor finds each required view and assigns it to the
 * matching activity field. For each clickable view it installs a DebouncingOnClickListener that
 * forwards to target.onClick and keeps that view in its own field. unbind uses those fields to
 * remove every listener and then clears the activity's fields, so it must follow the constructor
 * and may run only once.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class SecondMarketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SecondMarketActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can later remove its
   * listener.
   */
  private View view2131297119;

  private View view2131297285;

  private View view2131297310;

  private View view2131297276;

  private View view2131297317;

  private View view2131296666;

  private View view2131296665;

  private View view2131296670;

  private View view2131296667;

  private View view2131298612;

  @UiThread
  public SecondMarketActivity_ViewBinding(SecondMarketActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondMarketActivity_ViewBinding(final SecondMarketActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the ID is not found under source. The quoted text names the field
    // or method in that error.
    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    // The AsType lookups also cast to the given class, so a layout view of the wrong type fails
    // here rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.radio_distance = Utils.findRequiredViewAsType(source, R.id.radio_distance, "field 'radio_distance'", TextView.class);
    target.radio_price = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radio_price'", TextView.class);
    target.radio_check = Utils.findRequiredViewAsType(source, R.id.radio_check, "field 'radio_check'", TextView.class);
    target.arrow_distance = Utils.findRequiredViewAsType(source, R.id.arrow_distance, "field 'arrow_distance'", ImageView.class);
    target.arrow_price = Utils.findRequiredViewAsType(source, R.id.arrow_price, "field 'arrow_price'", ImageView.class);
    target.arrow_check = Utils.findRequiredViewAsType(source, R.id.arrow_check, "field 'arrow_check'", ImageView.class);
    // All ten click targets forward to the same onClick, which tells them apart by view ID.
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onClick'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The category and release entries are wired the same way, and the activity maps each of them
    // to its screen.
    view = Utils.findRequiredView(source, R.id.check_gan, "method 'onClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box, "method 'onClick'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_table, "method 'onClick'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_other, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    view2131298612 = view;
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
    SecondMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views but does not remove the
    // views from the window.
    target.statusbar = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.radio_distance = null;
    target.radio_price = null;
    target.radio_check = null;
    target.arrow_distance = null;
    target.arrow_price = null;
    target.arrow_check = null;

    // The anonymous listeners capture the final target parameter. Removing each listener breaks
    // that path from the view back to the activity.
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131298612.setOnClickListener(null);
    view2131298612 = null;
  }
}
