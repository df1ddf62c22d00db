/*
 * Binds the home fragment's layout views into the fragment's fields and sends clicks on ten views
 * to the fragment's single onClick method. The constructor looks up each view under the given
 * source view and casts it to the field's type. For each clickable view it also keeps the view in
 * one of its own fields, so unbind can later remove that view's listener. unbind is meant to run
 * once after construction: it clears the fragment's view fields and every listener, and a second
 * call throws.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.CustomViewPager;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Each view field here keeps one clickable view so unbind can remove its listener. Five of them
   * (tab_item_right, tab_item_left, tv_sys, tv_card, tv_yj) have no matching fragment field, so
   * this is the only reference kept to them.
   */
  private View view2131297035;

  private View view2131297034;

  private View view2131297037;

  private View view2131298118;

  private View view2131298117;

  private View view2131297218;

  private View view2131297228;

  private View view2131298689;

  private View view2131298330;

  private View view2131298778;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source or has
   * the wrong type, the library throws IllegalStateException quoting the description string. A
   * layout change that drops any of these ids therefore fails here, not later through a null
   * field.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found, cast into the fragment field when one
    // exists, then stored and given a listener.
    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.tab_text_left = Utils.findRequiredViewAsType(source, R.id.tab_text_left, "field 'tab_text_left'", TextView.class);
    target.tab_icon_left = Utils.findRequiredViewAsType(source, R.id.tab_icon_left, "field 'tab_icon_left'", ImageView.class);
    target.tab_text_right = Utils.findRequiredViewAsType(source, R.id.tab_text_right, "field 'tab_text_right'", TextView.class);
    target.tab_icon_right = Utils.findRequiredViewAsType(source, R.id.tab_icon_right, "field 'tab_icon_right'", ImageView.class);
    target.layout_heard = Utils.findRequiredViewAsType(source, R.id.layout_heard, "field 'layout_heard'", LinearLayout.class);
    target.layout_location = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layout_location'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableNestedScrollView.class);
    // The description names both the field and onClick, so a failure message points at whichever
    // binding broke.
    view = Utils.findRequiredView(source, R.id.heard_sys, "field 'heard_sys' and method 'onClick'");
    target.heard_sys = Utils.castView(view, R.id.heard_sys, "field 'heard_sys'", TextView.class);
    view2131297035 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so a double tap reaches onClick once. The clicked view is passed through
    // so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heard_card, "field 'heard_card' and method 'onClick'");
    target.heard_card = Utils.castView(view, R.id.heard_card, "field 'heard_card'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heard_yj, "field 'heard_yj' and method 'onClick'");
    target.heard_yj = Utils.castView(view, R.id.heard_yj, "field 'heard_yj'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.heard_tab = Utils.findRequiredViewAsType(source, R.id.heard_tab, "field 'heard_tab'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    // statusbar is bound as a plain View, so no cast and no type check is done.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_table, "field 'tableIv' and method 'onClick'");
    target.tableIv = Utils.castView(view, R.id.iv_table, "field 'tableIv'", ImageView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_screen = Utils.findRequiredViewAsType(source, R.id.layout_screen, "field 'layout_screen'", LinearLayout.class);
    // tab_item_right has only a click binding; no field on the fragment receives the view.
    view = Utils.findRequiredView(source, R.id.tab_item_right, "method 'onClick'");
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_item_left, "method 'onClick'");
    view2131298117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All ten listeners call the same target.onClick, so the id of the view passed in is the only
    // thing that separates tv_sys, tv_card and tv_yj from heard_sys, heard_card and heard_yj.
    view = Utils.findRequiredView(source, R.id.tv_sys, "method 'onClick'");
    view2131298689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onClick'");
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yj, "method 'onClick'");
    view2131298778 = view;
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
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree; any fragment
    // code that reads these fields after unbind gets null.
    target.mSmartRefreshLayout = null;
    target.mTabLayout = null;
    target.tab_text_left = null;
    target.tab_icon_left = null;
    target.tab_text_right = null;
    target.tab_icon_right = null;
    target.layout_heard = null;
    target.layout_location = null;
    target.mScrollView = null;
    target.heard_sys = null;
    target.heard_card = null;
    target.heard_yj = null;
    target.heard_tab = null;
    target.layout1 = null;
    target.statusbar = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.tableIv = null;
    target.iv_top = null;
    target.layout_screen = null;

    // Each listener is an anonymous class that captures the fragment. Removing the listeners
    // before dropping the stored views keeps a view that outlives the binding from still holding
    // the fragment.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
    view2131298117.setOnClickListener(null);
    view2131298117 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131298778.setOnClickListener(null);
    view2131298778 = null;
  }
}
