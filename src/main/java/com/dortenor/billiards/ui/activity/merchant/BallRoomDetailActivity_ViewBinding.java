/*
 * Wires BallRoomDetailActivity's bound view fields and its onClick handler to views under a given
 * root, and undoes that on unbind. The constructor looks up each required view by id and assigns
 * it straight to the activity's package-visible fields. It then puts a debouncing click listener
 * on each of five buttons, all calling the same onClick, which tells them apart by view id. The
 * clickable views are kept here so unbind can remove their listeners; unbind nulls everything and
 * can run only once.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class BallRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null afterwards marks the binding as
   * already released.
   */
  private BallRoomDetailActivity target;

  /**
   * Held only so unbind can detach its listener; the other four view fields serve the same
   * purpose.
   */
  private View tvTelView;

  private View tvMapView;

  private View ivBackView;

  private View ivCollectView;

  private View ivShareView;

  @UiThread
  public BallRoomDetailActivity_ViewBinding(BallRoomDetailActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallRoomDetailActivity_ViewBinding(final BallRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is absent, so the layout must contain
    // every id listed here.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    // The AsType lookup also casts the view and fails if it has a different type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.tv_ballroom_name = Utils.findRequiredViewAsType(source, R.id.tv_ballroom_name, "field 'tv_ballroom_name'", TextView.class);
    target.tv_room_create = Utils.findRequiredViewAsType(source, R.id.tv_room_create, "field 'tv_room_create'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_states = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tv_states'", TextView.class);
    target.tv_businessdate = Utils.findRequiredViewAsType(source, R.id.tv_businessdate, "field 'tv_businessdate'", TextView.class);
    target.group_date = Utils.findRequiredViewAsType(source, R.id.radio_group_date, "field 'group_date'", RadioGroup.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
    tvTelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onClick'");
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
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
    BallRoomDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.statusbar = null;
    target.recycleView = null;
    target.mBanner = null;
    target.tv_ballroom_name = null;
    target.tv_room_create = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_states = null;
    target.tv_businessdate = null;
    target.group_date = null;
    target.mSmartRefreshLayout = null;
    target.tv_fenshu = null;
    target.tv_pingjia = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
