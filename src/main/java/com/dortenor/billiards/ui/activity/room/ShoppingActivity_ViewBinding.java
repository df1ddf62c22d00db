/*
 * Connects ShoppingActivity's view fields and its onClick method to the layout, and later undoes
 * it. The constructor looks up each view by id and fails with the quoted field or method name when
 * a required view is missing. Eight clickable views all forward to target.onClick through
 * DebouncingOnClickListener, which drops a second click arriving too soon after the first. unbind
 * clears the activity's fields and the listeners, and works only once.
 */
package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

public class ShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Also works as the bound flag: unbind sets it to null, and a second unbind then throws.
   */
  private ShoppingActivity target;

  /**
   * Each of these views is kept only so unbind can remove the click listener it was given.
   */
  private View expandOutView;

  private View cleanView;

  private View expandInView;

  private View maskView;

  private View searchView;

  private View wxPayView;

  private View aliPayView;

  private View backView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // Only found, not cast, because the field is a plain View.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.recy_type = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recy_type'", RecyclerView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", RoundTextView.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.recy_car_list = Utils.findRequiredViewAsType(source, R.id.recy_car_list, "field 'recy_car_list'", MaxHeightRecyclerView.class);
    // The error text names both the field and the onClick method, since this view supplies both.
    view = Utils.findRequiredView(source, R.id.tv_expand_out, "field 'tv_expand_out' and method 'onClick'");
    target.tv_expand_out = Utils.castView(view, R.id.tv_expand_out, "field 'tv_expand_out'", TextView.class);
    expandOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand_in, "field 'iv_expand_in' and method 'onClick'");
    target.iv_expand_in = Utils.castView(view, R.id.iv_expand_in, "field 'iv_expand_in'", ImageView.class);
    expandInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mask, "field 'tv_mask' and method 'onClick'");
    target.tv_mask = Utils.castView(view, R.id.tv_mask, "field 'tv_mask'", TextView.class);
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_action = Utils.findRequiredViewAsType(source, R.id.search_action, "field 'search_action'", EditText.class);
    // wx_pay, ali_pay and iv_back have no field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onClick'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "method 'onClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    ShoppingActivity target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.recy_type = null;
    target.recy_goods = null;
    target.layout_content = null;
    target.layout_title = null;
    target.tv_car_count = null;
    target.tv_totalprice = null;
    target.recy_car_list = null;
    target.tv_expand_out = null;
    target.tv_clean = null;
    target.iv_expand_in = null;
    target.tv_mask = null;
    target.layout_pay = null;
    target.tv_search = null;
    target.search_action = null;

    // Each anonymous listener holds the activity through the final target parameter, so removing
    // the listeners lets the views stop referencing it.
    expandOutView.setOnClickListener(null);
    expandOutView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    expandInView.setOnClickListener(null);
    expandInView = null;
    maskView.setOnClickListener(null);
    maskView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
