/*
 * Links an AllPlayerDataFragment's fields to the widgets of its inflated layout and routes clicks
 * to its onClick. The constructor looks up each view by id, casts it to the field's type, and
 * gives the five clickable views a listener while keeping references to them. unbind reverses all
 * of this and may run only once per binding.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class AllPlayerDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind detects that.
   */
  private AllPlayerDataFragment target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296591;

  private View view2131296599;

  private View view2131296512;

  private View view2131296545;

  private View view2131296546;

  @UiThread
  public AllPlayerDataFragment_ViewBinding(final AllPlayerDataFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception that names the field, so a
    // layout change fails here instead of leaving a null field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'drawerLayout'", CardView.class);
    target.playerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'playerNumTv'", TextView.class);
    // btn_toggle is both the battleTypeTv field and a click target, so it is fetched untyped, cast
    // separately, then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_toggle, "field 'battleTypeTv' and method 'onClick'");
    target.battleTypeTv = Utils.castView(view, R.id.btn_toggle, "field 'battleTypeTv'", TextView.class);
    view2131296591 = view;
    // The debouncing listener ignores clicks until it re-enables itself on a later main-thread
    // pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_win_fail, "field 'winFailBtn' and method 'onClick'");
    target.winFailBtn = Utils.castView(view, R.id.btn_win_fail, "field 'winFailBtn'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_player, "field 'allPlayerBtn' and method 'onClick'");
    target.allPlayerBtn = Utils.castView(view, R.id.btn_all_player, "field 'allPlayerBtn'", LinearLayout.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuck_me, "field 'fuckMeBtn' and method 'onClick'");
    target.fuckMeBtn = Utils.castView(view, R.id.btn_fuck_me, "field 'fuckMeBtn'", LinearLayout.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fucker, "field 'fuckerBtn' and method 'onClick'");
    target.fuckerBtn = Utils.castView(view, R.id.btn_fucker, "field 'fuckerBtn'", LinearLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are display-only and get no listeners.
    target.allPlayerDescTv = Utils.findRequiredViewAsType(source, R.id.tv_all_player_desc, "field 'allPlayerDescTv'", TextView.class);
    target.winFailDescTv = Utils.findRequiredViewAsType(source, R.id.tv_win_fail_desc, "field 'winFailDescTv'", TextView.class);
    target.fuckerDescTv = Utils.findRequiredViewAsType(source, R.id.tv_fucker_desc, "field 'fuckerDescTv'", TextView.class);
    target.fuckMeDescTv = Utils.findRequiredViewAsType(source, R.id.tv_fuck_me_desc, "field 'fuckMeDescTv'", TextView.class);
    target.allPlayerTv = Utils.findRequiredViewAsType(source, R.id.tv_all_player, "field 'allPlayerTv'", TextView.class);
    target.winFailTv = Utils.findRequiredViewAsType(source, R.id.tv_win_fail, "field 'winFailTv'", TextView.class);
    target.fuckMeTv = Utils.findRequiredViewAsType(source, R.id.tv_fuck_me, "field 'fuckMeTv'", TextView.class);
    target.fuckerTv = Utils.findRequiredViewAsType(source, R.id.tv_fucker, "field 'fuckerTv'", TextView.class);
    target.timeNewTv = Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'timeNewTv'", TextView.class);
    target.winRateNewTv = Utils.findRequiredViewAsType(source, R.id.tv_win_rate_new, "field 'winRateNewTv'", TextView.class);
    target.failTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_fail_time_new, "field 'failTimeTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlayerDataFragment target = this.target;
    // A second call fails here with a clear message instead of a NullPointerException on the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.playerNumTv = null;
    target.battleTypeTv = null;
    target.winFailBtn = null;
    target.allPlayerBtn = null;
    target.fuckMeBtn = null;
    target.fuckerBtn = null;
    target.allPlayerDescTv = null;
    target.winFailDescTv = null;
    target.fuckerDescTv = null;
    target.fuckMeDescTv = null;
    target.allPlayerTv = null;
    target.winFailTv = null;
    target.fuckMeTv = null;
    target.fuckerTv = null;
    target.timeNewTv = null;
    target.winRateNewTv = null;
    target.failTimeTv = null;
    target.arrowIv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Removes the listeners, which capture target, so the views no longer call into the fragment.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
