/*
 * Butter Knife view binding for XjFragment. The constructor looks up each required view in the
 * source view by resource id and stores it, cast to its declared type, in the matching fragment
 * field. It gives three views debounced click listeners that all forward to the fragment's
 * onClick. unbind reverses this by nulling the fragment fields and detaching the listeners. It
 * must be called at most once per binding, after construction; a second call throws.
 */
package com.dortenor.billiards.ui.fragment.mine;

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
import com.dortenor.billiards.widget.RadarMapView;

public class XjFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Set in the constructor and nulled first in unbind, so null here means the
   * bindings were already cleared.
   */
  private XjFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View layoutBlackView;

  private View ivInfoView;

  private View ivJbInfoView;

  @UiThread
  public XjFragment_ViewBinding(final XjFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from the layout or the view is not of the requested class, so a layout change surfaces at
    // bind time rather than as a later null.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'drawerLayout'", CardView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.playerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'playerNumTv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarMapView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'winRateTv'", TextView.class);
    target.playcountTv = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'playcountTv'", TextView.class);
    target.fuckerTv = Utils.findRequiredViewAsType(source, R.id.tv_fucker, "field 'fuckerTv'", TextView.class);
    target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
    target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
    target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
    target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
    target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
    target.danjuyongshi = Utils.findRequiredViewAsType(source, R.id.danjuyongshi, "field 'danjuyongshi'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.championTv = Utils.findRequiredViewAsType(source, R.id.tv_champion, "field 'championTv'", TextView.class);
    target.runnerTv = Utils.findRequiredViewAsType(source, R.id.tv_runner, "field 'runnerTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'secondTv'", TextView.class);
    target.top4Tv = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'top4Tv'", TextView.class);
    target.top8Tv = Utils.findRequiredViewAsType(source, R.id.tv_top8, "field 'top8Tv'", TextView.class);
    target.top16Tv = Utils.findRequiredViewAsType(source, R.id.tv_top16, "field 'top16Tv'", TextView.class);
    target.layout_jb = Utils.findRequiredViewAsType(source, R.id.layout_jb, "field 'layout_jb'", LinearLayout.class);
    target.tv_allopponent = Utils.findRequiredViewAsType(source, R.id.tv_allopponent, "field 'tv_allopponent'", TextView.class);
    // The local view is reused for each clickable view. Each view is saved in its field before the
    // listener is attached, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layout_black, "method 'onClick'");
    layoutBlackView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onClick'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jb_info, "method 'onClick'");
    ivJbInfoView = view;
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
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    XjFragment target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.arrowIv = null;
    target.tv_type = null;
    target.playerNumTv = null;
    target.chart = null;
    target.winRateTv = null;
    target.playcountTv = null;
    target.fuckerTv = null;
    target.vrt = null;
    target.gongjili = null;
    target.cekongli = null;
    target.defenbi = null;
    target.juyongshi = null;
    target.danjuyongshi = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.championTv = null;
    target.runnerTv = null;
    target.secondTv = null;
    target.top4Tv = null;
    target.top8Tv = null;
    target.top16Tv = null;
    target.layout_jb = null;
    target.tv_allopponent = null;

    // Each anonymous listener captures the fragment, so detaching it stops these views from
    // keeping the fragment reachable after unbind.
    layoutBlackView.setOnClickListener(null);
    layoutBlackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivJbInfoView.setOnClickListener(null);
    ivJbInfoView = null;
  }
}
