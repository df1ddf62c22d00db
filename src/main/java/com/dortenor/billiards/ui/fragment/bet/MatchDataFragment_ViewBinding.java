/*
 * Wires MatchDataFragment's views from a root view into its fields and routes clicks on btn_toggle
 * to its onClick, then undoes both on unbind. The toggle view is kept in a field so unbind can
 * remove the listener set on it. Every lookup throws if its id is missing or the view has another
 * type, naming the field in the message.
 */
package com.dortenor.billiards.ui.fragment.bet;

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

public class MatchDataFragment_ViewBinding implements Unbinder {
  private MatchDataFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view2131296591;

  @UiThread
  public MatchDataFragment_ViewBinding(final MatchDataFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message when the lookup fails.
    target.cirPlayer = Utils.findRequiredViewAsType(source, R.id.cir_player, "field 'cirPlayer'", CircularStatisticsView.class);
    target.cirWinRate = Utils.findRequiredViewAsType(source, R.id.cir_win_rate, "field 'cirWinRate'", CircularStatisticsView.class);
    target.cirScene = Utils.findRequiredViewAsType(source, R.id.cir_scene, "field 'cirScene'", CircularStatisticsView.class);
    target.curDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duan, "field 'curDuanTv'", TextView.class);
    target.historyDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_history_duan, "field 'historyDuanTv'", TextView.class);
    target.timeLongTv = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'timeLongTv'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'drawerLayout'", CardView.class);
    target.playerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'playerNumTv'", TextView.class);
    // btn_toggle serves both as the battleTypeTv field and as the click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_toggle, "field 'battleTypeTv' and method 'onClick'");
    target.battleTypeTv = Utils.castView(view, R.id.btn_toggle, "field 'battleTypeTv'", TextView.class);
    view2131296591 = view;
    // The debouncing listener ignores a rapid repeat click, so a fast double tap does not start
    // two drawer animations at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick does not read the view it is passed.
        target.onClick(p0);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarMapView.class);
    target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
    target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
    target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
    target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
    target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
    target.danjuyongshi = Utils.findRequiredViewAsType(source, R.id.danjuyongshi, "field 'danjuyongshi'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDataFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the old views.
    target.cirPlayer = null;
    target.cirWinRate = null;
    target.cirScene = null;
    target.curDuanTv = null;
    target.historyDuanTv = null;
    target.timeLongTv = null;
    target.drawerLayout = null;
    target.playerNumTv = null;
    target.battleTypeTv = null;
    target.chart = null;
    target.vrt = null;
    target.gongjili = null;
    target.cekongli = null;
    target.defenbi = null;
    target.juyongshi = null;
    target.danjuyongshi = null;
    target.arrowIv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Removes the listener from the toggle view; its anonymous class holds the fragment.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
