/*
 * Connects a PwFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the declared type and stores it in the fragment's fields. It then attaches debounced
 * click listeners to two views, and both forward to the fragment's onClick. The binding keeps the
 * fragment and those two views so that unbind can later null every field and detach the listeners.
 * It must be built after the layout exists, and unbind may run only once per binding.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.CircularStatisticsView;
import com.dortenor.billiards.widget.RadarMapView;

/**
 * Holds the fragment until unbind. A null target is how the binding knows it has already been
 * cleared.
 */
public class PwFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null. The second-call check in unbind
   * relies on that null.
   */
  private PwFragment target;

  /**
   * First clickable view, kept only so unbind can remove its listener. It is set to null
   * afterwards.
   */
  private View view7f090179;

  /**
   * Second clickable view, kept for the same reason as the first and cleared the same way.
   */
  private View view7f090134;

  /**
   * If any id is missing from source, or its view is not of the requested type, the lookup throws
   * during construction. The layout therefore has to contain every id below.
   */
  @UiThread
  public PwFragment_ViewBinding(final PwFragment target, View source) {
    this.target = target;

    // One local is reused for both click targets. Each view is copied into its own field before
    // its listener is set, so unbind can still reach it.
    View view;
    target.cirPlayer = Utils.findRequiredViewAsType(source, R.id.cir_player, "field 'cirPlayer'", CircularStatisticsView.class);
    target.cirWinRate = Utils.findRequiredViewAsType(source, R.id.cir_win_rate, "field 'cirWinRate'", CircularStatisticsView.class);
    target.cirScene = Utils.findRequiredViewAsType(source, R.id.cir_scene, "field 'cirScene'", CircularStatisticsView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'drawerLayout'", CardView.class);
    target.btn_toggle = Utils.findRequiredViewAsType(source, R.id.btn_toggle, "field 'btn_toggle'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.tv_english = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv_english'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.playerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'playerNumTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarMapView.class);
    target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
    target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
    target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
    target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
    target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
    target.danjuyongshi = Utils.findRequiredViewAsType(source, R.id.danjuyongshi, "field 'danjuyongshi'", TextView.class);
    target.curDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duan, "field 'curDuanTv'", TextView.class);
    target.historyDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_history_duan, "field 'historyDuanTv'", TextView.class);
    target.timeLongTv = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'timeLongTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_cur = Utils.findRequiredViewAsType(source, R.id.tv_cur, "field 'tv_cur'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_saiji = Utils.findRequiredViewAsType(source, R.id.tv_saiji, "field 'tv_saiji'", TextView.class);
    target.tv_allopponent = Utils.findRequiredViewAsType(source, R.id.tv_allopponent, "field 'tv_allopponent'", TextView.class);
    // The quoted description only appears in the exception message if this id is absent.
    view = Utils.findRequiredView(source, R.id.layout_black, "method 'onClick'");
    view7f090179 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both views share one onClick, which
    // receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onClick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in three stages. First the target reference goes, so a repeat call fails fast. Then
   * every view field on the fragment is nulled, and finally the listeners are detached from the
   * two stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PwFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirPlayer = null;
    target.cirWinRate = null;
    target.cirScene = null;
    target.tv_type = null;
    target.drawerLayout = null;
    target.btn_toggle = null;
    target.arrowIv = null;
    target.tv_english = null;
    target.mRecyclerView = null;
    target.playerNumTv = null;
    target.chart = null;
    target.vrt = null;
    target.gongjili = null;
    target.cekongli = null;
    target.defenbi = null;
    target.juyongshi = null;
    target.danjuyongshi = null;
    target.curDuanTv = null;
    target.historyDuanTv = null;
    target.timeLongTv = null;
    target.smartRefreshLayout = null;
    target.tv_cur = null;
    target.tv_history = null;
    target.tv_saiji = null;
    target.tv_allopponent = null;

    // The anonymous listeners capture the fragment. Removing them stops these views from holding
    // it after unbind.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}
