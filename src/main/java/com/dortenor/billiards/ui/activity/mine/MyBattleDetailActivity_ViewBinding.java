/*
 * Wires MyBattleDetailActivity's view fields to views in its layout and routes taps on the back
 * button to the activity's onClick method; unbind undoes both. The constructor must run after the
 * layout is set, because each lookup searches the given root view. unbind clears every field the
 * constructor assigned and removes the click listener, so the binding no longer links the activity
 * to its views, and it may run only once.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyBattleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is set to null once unbind has run, which is how a
   * second unbind is detected.
   */
  private MyBattleDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity's window can be
   * found.
   */
  @UiThread
  public MyBattleDetailActivity_ViewBinding(MyBattleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBattleDetailActivity_ViewBinding(final MyBattleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so a layout change shows up at bind time rather
    // than as a later null.
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'pointTv'", TextView.class);
    target.userHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head_user1, "field 'userHead1'", ImageView.class);
    target.userHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head_user2, "field 'userHead2'", ImageView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'userName1'", TextView.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'userName2'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.ll_point1, "field 'point1'", LinearLayout.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.ll_point2, "field 'point2'", LinearLayout.class);
    target.user2 = Utils.findRequiredViewAsType(source, R.id.ll_user2, "field 'user2'", LinearLayout.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'resultIv'", ImageView.class);
    target.dunwei1 = Utils.findRequiredViewAsType(source, R.id.duanwei1, "field 'dunwei1'", TextView.class);
    target.dunwei2 = Utils.findRequiredViewAsType(source, R.id.duanwei2, "field 'dunwei2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a quick double tap on back calls onClick once.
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
    MyBattleDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointTv = null;
    target.userHead1 = null;
    target.userHead2 = null;
    target.userName1 = null;
    target.userName2 = null;
    target.typeTv = null;
    target.point1 = null;
    target.point2 = null;
    target.user2 = null;
    target.resultIv = null;
    target.dunwei1 = null;
    target.dunwei2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // back button would otherwise keep.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
