/*
 * Binds the views of the BetRecordFragment layout to the fragment's fields and sends clicks from
 * nine of them to the fragment's onClick. The constructor finds each view under the given source
 * view, checks its type and stores it on the fragment. Views that also take clicks get a debounced
 * listener and are kept in this object's own fields as well. unbind reverses both steps and can
 * succeed only once per binding.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

/**
 * Implements Unbinder so the fragment can keep this object and release every view reference
 * through one unbind call.
 */
public class BetRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private BetRecordFragment target;

  /**
   * Each of these fields keeps a view that got a click listener. unbind clears the fragment's
   * fields first and still needs these views to detach the listeners.
   */
  private View view2131297235;

  private View view2131298642;

  private View view2131296978;

  private View view2131298420;

  private View view2131298594;

  private View view2131298297;

  private View view2131298497;

  private View view2131298278;

  private View view2131297115;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * makes the Utils call throw, with the quoted description naming the field or method, so binding
   * stops at that view.
   */
  @UiThread
  public BetRecordFragment_ViewBinding(final BetRecordFragment target, View source) {
    this.target = target;

    // Reused for views that need both a field and a listener, so the listener is set on the same
    // instance that castView stored.
    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'sex'", ImageView.class);
    target.warZoneTv = Utils.findRequiredViewAsType(source, R.id.tv_war_zone, "field 'warZoneTv'", TextView.class);
    target.rankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'rankNum'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView gets the raw view,
    // castView checks its type for the field, and then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_at, "field 'userAtIv' and method 'onClick'");
    target.userAtIv = Utils.castView(view, R.id.iv_user_at, "field 'userAtIv'", ImageView.class);
    view2131297235 = view;
    // The anonymous listener captures the fragment, so this view keeps the fragment reachable
    // until unbind removes it. DebouncingOnClickListener filters rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners forward to the same onClick and pass the clicked view, so that
        // argument is the only thing telling the sources apart.
        target.onClick(v);
      }
    });
    target.userAtTv = Utils.findRequiredViewAsType(source, R.id.tv_user_at, "field 'userAtTv'", TextView.class);
    target.combatEffectiveness = Utils.findRequiredViewAsType(source, R.id.tv_combat_effectiveness, "field 'combatEffectiveness'", TextView.class);
    target.quanbuduishou = Utils.findRequiredViewAsType(source, R.id.quanbuduishou, "field 'quanbuduishou'", TextView.class);
    target.qubuduiju = Utils.findRequiredViewAsType(source, R.id.quanbuduiju, "field 'qubuduiju'", TextView.class);
    target.duijushenglv = Utils.findRequiredViewAsType(source, R.id.duijushenglv, "field 'duijushenglv'", TextView.class);
    target.jibaiduishou = Utils.findRequiredViewAsType(source, R.id.jibaiduishou, "field 'jibaiduishou'", TextView.class);
    target.dabaiguowo = Utils.findRequiredViewAsType(source, R.id.dabaiguowo, "field 'dabaiguowo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'seasonTv' and method 'onClick'");
    target.seasonTv = Utils.castView(view, R.id.tv_season, "field 'seasonTv'", TextView.class);
    view2131298642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_season, "field 'seasonLayout' and method 'onClick'");
    target.seasonLayout = Utils.castView(view, R.id.fl_season, "field 'seasonLayout'", FrameLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_fucker = Utils.findRequiredViewAsType(source, R.id.fl_fucker, "field 'fl_fucker'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fucker, "field 'fuckerTv' and method 'onClick'");
    target.fuckerTv = Utils.castView(view, R.id.tv_fucker, "field 'fuckerTv'", TextView.class);
    view2131298420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'rankTv' and method 'onClick'");
    target.rankTv = Utils.castView(view, R.id.tv_rank, "field 'rankTv'", TextView.class);
    view2131298594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battle, "field 'battleTv' and method 'onClick'");
    target.battleTv = Utils.castView(view, R.id.tv_battle, "field 'battleTv'", TextView.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'matchTv' and method 'onClick'");
    target.matchTv = Utils.castView(view, R.id.tv_match, "field 'matchTv'", TextView.class);
    view2131298497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'allTv' and method 'onClick'");
    target.allTv = Utils.castView(view, R.id.tv_all, "field 'allTv'", TextView.class);
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'typeLayout'", LinearLayout.class);
    // statusbar is bound as a plain View, so no type check is made.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'arrowIv' and method 'onClick'");
    target.arrowIv = Utils.castView(view, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    BetRecordFragment target = this.target;
    // A second unbind fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no views from its old layout, and any later use of these
    // fields finds null.
    target.headIv = null;
    target.userName = null;
    target.sex = null;
    target.warZoneTv = null;
    target.rankNum = null;
    target.userAtIv = null;
    target.userAtTv = null;
    target.combatEffectiveness = null;
    target.quanbuduishou = null;
    target.qubuduiju = null;
    target.duijushenglv = null;
    target.jibaiduishou = null;
    target.dabaiguowo = null;
    target.seasonTv = null;
    target.seasonLayout = null;
    target.fl_fucker = null;
    target.fuckerTv = null;
    target.rankTv = null;
    target.battleTv = null;
    target.matchTv = null;
    target.allTv = null;
    target.typeLayout = null;
    target.statusbar = null;
    target.arrowIv = null;
    target.refreshLayout = null;

    // Each listener is removed before its field is dropped, because the listener references the
    // fragment; a view that outlived the binding would otherwise keep the fragment reachable.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131298642.setOnClickListener(null);
    view2131298642 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131298420.setOnClickListener(null);
    view2131298420 = null;
    view2131298594.setOnClickListener(null);
    view2131298594 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298497.setOnClickListener(null);
    view2131298497 = null;
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
