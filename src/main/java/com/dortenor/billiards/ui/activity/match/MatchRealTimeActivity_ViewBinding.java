/*
 * Binds MatchRealTimeActivity's title, avatar, status image, name, status text, tip and five
 * reward text views from the layout. It also routes clicks on the promotion-table, contestants and
 * back views to the activity's OnClick method. The constructor sets the activity's fields and
 * keeps the clickable views, and unbind clears both. A binding instance can be unbound once only.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MatchRealTimeActivity_ViewBinding implements Unbinder {
  private MatchRealTimeActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity has no fields for these views.
   */
  private View jinjibiao;
  private View cansaixuanshou;
  private View ivTitleLeft1;

  @UiThread
  public MatchRealTimeActivity_ViewBinding(MatchRealTimeActivity target) {
    // Looks views up from the window's decor view, which needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchRealTimeActivity_ViewBinding(final MatchRealTimeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, with the field name in the
    // message.
    target.biaotiTv = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaotiTv'", TextView.class);
    target.ivHeadUser1 = Utils.findRequiredViewAsType(source, R.id.iv_head_user1, "field 'ivHeadUser1'", ImageView.class);
    target.ivBattleStatus = Utils.findRequiredViewAsType(source, R.id.end_battle, "field 'ivBattleStatus'", ImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tvUserName1'", TextView.class);
    target.tcTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tcTableName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Bound like the other reward views, although the activity never sets its text.
    target.tvOtherReward = Utils.findRequiredViewAsType(source, R.id.tv_other_reward, "field 'tvOtherReward'", TextView.class);
    target.tvGuanReward = Utils.findRequiredViewAsType(source, R.id.tv_guan_reward, "field 'tvGuanReward'", TextView.class);
    target.tvYaReward = Utils.findRequiredViewAsType(source, R.id.tv_ya_reward, "field 'tvYaReward'", TextView.class);
    target.tvJiReward = Utils.findRequiredViewAsType(source, R.id.tv_ji_reward, "field 'tvJiReward'", TextView.class);
    target.tvDianReward = Utils.findRequiredViewAsType(source, R.id.tv_dian_reward, "field 'tvDianReward'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jinjibiao, "method 'OnClick'");
    jinjibiao = view;
    // All three views share the activity's OnClick, which tells them apart by view id. The
    // debouncing listener ignores a repeat click that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cansaixuanshou, "method 'OnClick'");
    cansaixuanshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'OnClick'");
    ivTitleLeft1 = view;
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
    MatchRealTimeActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biaotiTv = null;
    target.ivHeadUser1 = null;
    target.ivBattleStatus = null;
    target.tvUserName1 = null;
    target.tcTableName = null;
    target.tvTip = null;
    target.tvOtherReward = null;
    target.tvGuanReward = null;
    target.tvYaReward = null;
    target.tvJiReward = null;
    target.tvDianReward = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    jinjibiao.setOnClickListener(null);
    jinjibiao = null;
    cansaixuanshou.setOnClickListener(null);
    cansaixuanshou = null;
    ivTitleLeft1.setOnClickListener(null);
    ivTitleLeft1 = null;
  }
}
