/*
 * Connects RoomSelf to its layout. The constructor finds fourteen text and image views by id and
 * stores them in the activity's fields. It then attaches debouncing click listeners to four more
 * views, and all four forward to the single target.OnClick handler. References to those four views
 * are kept here so unbind can detach their listeners. The constructor needs the activity's layout
 * to be set already, and unbind may run only once; after it, the activity's bound fields are null
 * and the four views no longer call back.
 */
package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class RoomSelf_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null state to detect a second
   * call.
   */
  private RoomSelf target;

  /**
   * Held only so unbind can remove this view's listener; the same is true of the three fields
   * below.
   */
  private View jinjibiaoView;
  private View cansaixuanshouView;
  private View shangpuView;
  private View ivTitleLeft1View;

  @UiThread
  public RoomSelf_ViewBinding(RoomSelf target) {
    // Searches from the window's decor view, so any id in the activity's content layout can be
    // found, provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSelf_ViewBinding(final RoomSelf target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.tvBattleName = Utils.findRequiredViewAsType(source, R.id.tv_battle_name, "field 'tvBattleName'", TextView.class);
    target.tvGuanReward = Utils.findRequiredViewAsType(source, R.id.tv_guan_reward, "field 'tvGuanReward'", TextView.class);
    target.tvYaReward = Utils.findRequiredViewAsType(source, R.id.tv_ya_reward, "field 'tvYaReward'", TextView.class);
    target.tvJiReward = Utils.findRequiredViewAsType(source, R.id.tv_ji_reward, "field 'tvJiReward'", TextView.class);
    target.tvDianReward = Utils.findRequiredViewAsType(source, R.id.tv_dian_reward, "field 'tvDianReward'", TextView.class);
    target.tvOtherReward = Utils.findRequiredViewAsType(source, R.id.tv_other_reward, "field 'tvOtherReward'", TextView.class);
    target.tvGuanName = Utils.findRequiredViewAsType(source, R.id.tv_guan_name, "field 'tvGuanName'", TextView.class);
    target.tvYaName = Utils.findRequiredViewAsType(source, R.id.tv_ya_name, "field 'tvYaName'", TextView.class);
    target.tvJiName = Utils.findRequiredViewAsType(source, R.id.tv_ji_name, "field 'tvJiName'", TextView.class);
    target.tvDianName = Utils.findRequiredViewAsType(source, R.id.tv_dian_name, "field 'tvDianName'", TextView.class);
    target.ivGuanHead = Utils.findRequiredViewAsType(source, R.id.iv_guan_head, "field 'ivGuanHead'", ImageView.class);
    target.ivJiHead = Utils.findRequiredViewAsType(source, R.id.iv_ji_head, "field 'ivJiHead'", ImageView.class);
    target.ivYaHead = Utils.findRequiredViewAsType(source, R.id.iv_ya_head, "field 'ivYaHead'", ImageView.class);
    target.ivDianHead = Utils.findRequiredViewAsType(source, R.id.iv_dian_head, "field 'ivDianHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jinjibiao, "method 'OnClick'");
    jinjibiaoView = view;
    // Each DebouncingOnClickListener suppresses a repeat click that arrives before the main thread
    // has moved on, so a double tap reaches OnClick once. The tapped view is passed on, which lets
    // one handler serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cansaixuanshou, "method 'OnClick'");
    cansaixuanshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangpu, "method 'OnClick'");
    shangpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'OnClick'");
    ivTitleLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSelf target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBattleName = null;
    target.tvGuanReward = null;
    target.tvYaReward = null;
    target.tvJiReward = null;
    target.tvDianReward = null;
    target.tvOtherReward = null;
    target.tvGuanName = null;
    target.tvYaName = null;
    target.tvJiName = null;
    target.tvDianName = null;
    target.ivGuanHead = null;
    target.ivJiHead = null;
    target.ivYaHead = null;
    target.ivDianHead = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so after unbind
    // these views no longer call into it.
    jinjibiaoView.setOnClickListener(null);
    jinjibiaoView = null;
    cansaixuanshouView.setOnClickListener(null);
    cansaixuanshouView = null;
    shangpuView.setOnClickListener(null);
    shangpuView = null;
    ivTitleLeft1View.setOnClickListener(null);
    ivTitleLeft1View = null;
  }
}
