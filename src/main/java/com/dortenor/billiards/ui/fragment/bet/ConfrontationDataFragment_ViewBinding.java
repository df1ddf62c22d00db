/*
 * Connects ConfrontationDataFragment to its inflated layout. The constructor looks up each view by
 * id under the given root, stores it in the matching fragment field, and routes taps on the toggle
 * button to the fragment's onClick. unbind undoes this by clearing those fields and the listener,
 * so one instance serves one view: construct it after inflation and unbind it when the view goes
 * away.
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

public class ConfrontationDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfrontationDataFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the toggle button.
   */
  private View view2131296591;

  @UiThread
  public ConfrontationDataFragment_ViewBinding(final ConfrontationDataFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the quoted field, so the layout must contain every id listed here.
    target.cirPlayer = Utils.findRequiredViewAsType(source, R.id.cir_player, "field 'cirPlayer'", CircularStatisticsView.class);
    target.cirWinRate = Utils.findRequiredViewAsType(source, R.id.cir_win_rate, "field 'cirWinRate'", CircularStatisticsView.class);
    target.cirScene = Utils.findRequiredViewAsType(source, R.id.cir_scene, "field 'cirScene'", CircularStatisticsView.class);
    target.curDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duan, "field 'curDuanTv'", TextView.class);
    target.historyDuanTv = Utils.findRequiredViewAsType(source, R.id.tv_history_duan, "field 'historyDuanTv'", TextView.class);
    target.timeLongTv = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'timeLongTv'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'drawerLayout'", CardView.class);
    target.playerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'playerNumTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarMapView.class);
    target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
    target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
    target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
    target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
    target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.danjuyongshi = Utils.findRequiredViewAsType(source, R.id.danjuyongshi, "field 'danjuyongshi'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The button matters only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_toggle, "method 'onClick'");
    view2131296591 = view;
    // DebouncingOnClickListener ignores further taps until the next main-thread frame, so a fast
    // double tap does not start two drawer animations.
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
    ConfrontationDataFragment target = this.target;
    // Clearing target first makes a repeated call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view without keeping that view
    // hierarchy reachable.
    target.cirPlayer = null;
    target.cirWinRate = null;
    target.cirScene = null;
    target.curDuanTv = null;
    target.historyDuanTv = null;
    target.timeLongTv = null;
    target.drawerLayout = null;
    target.playerNumTv = null;
    target.chart = null;
    target.vrt = null;
    target.gongjili = null;
    target.cekongli = null;
    target.defenbi = null;
    target.juyongshi = null;
    target.arrowIv = null;
    target.danjuyongshi = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the button's reference back to the fragment.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
