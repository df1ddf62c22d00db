/*
 * Connects the views of the BattleWaitActivity screen to its activity. The constructor looks up
 * eleven views by id, from a status-bar view to a gift scroll area, and stores them in the
 * activity's fields. It then wires three buttons (cancel, back and a title-bar icon) to the
 * activity's one onClick. unbind may run only once; it nulls every field and detaches the three
 * listeners.
 */
package com.dortenor.billiards.ui.activity.facetoface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

public class BattleWaitActivity_ViewBinding implements Unbinder {
  private BattleWaitActivity target;

  /**
   * Button views are kept only so unbind can remove their listeners.
   */
  private View view2131296524;

  private View view2131296516;

  private View view2131297226;

  @UiThread
  public BattleWaitActivity_ViewBinding(BattleWaitActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleWaitActivity_ViewBinding(final BattleWaitActivity target, View source) {
    this.target = target;

    View view;
    // No cast here: findRequiredView returns a plain View and only checks that the id exists.
    target.mStatusBar = Utils.findRequiredView(source, R.id.v_status, "field 'mStatusBar'");
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scanIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.battleName = Utils.findRequiredViewAsType(source, R.id.battlename, "field 'battleName'", TextView.class);
    target.battleType = Utils.findRequiredViewAsType(source, R.id.battletype, "field 'battleType'", TextView.class);
    target.myCombatTv = Utils.findRequiredViewAsType(source, R.id.tv_my_combat, "field 'myCombatTv'", TextView.class);
    target.allCombatTv = Utils.findRequiredViewAsType(source, R.id.tv_combat_all, "field 'allCombatTv'", TextView.class);
    target.userAtTv = Utils.findRequiredViewAsType(source, R.id.tv_user_at, "field 'userAtTv'", TextView.class);
    target.userPointTv = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'userPointTv'", TextView.class);
    target.allPointTv = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'allPointTv'", TextView.class);
    // The gift area must be an ObservableNestedScrollView; any other view type at this id makes
    // binding throw.
    target.layout_gift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layout_gift'", ObservableNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131296524 = view;
    // Each button gets its own debouncing listener, yet all forward to the same onClick with the
    // clicked view, so that handler receives cancel, back and the title icon alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleWaitActivity target = this.target;
    // Clearing target first means a repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.scanIv = null;
    target.title = null;
    target.battleName = null;
    target.battleType = null;
    target.myCombatTv = null;
    target.allCombatTv = null;
    target.userAtTv = null;
    target.userPointTv = null;
    target.allPointTv = null;
    target.layout_gift = null;

    // Listeners hold the final target captured in the constructor, so removing them releases the
    // activity.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
