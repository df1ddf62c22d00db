/*
 * Connects MyScanActivity's fields and its back-button handler to the views of its layout. unbind
 * undoes that link and may run only once.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyScanActivity_ViewBinding implements Unbinder {
  private MyScanActivity target;

  /**
   * Kept so unbind can remove the click listener it installed on the back view.
   */
  private View view7f0802b1;

  @UiThread
  public MyScanActivity_ViewBinding(MyScanActivity target) {
    // With no source given, the lookup starts from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScanActivity_ViewBinding(final MyScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or,
    // for typed lookups, the view has another class.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scanIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
    target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", ImageView.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ImageView.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'OnClock'");
    view7f0802b1 = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClock();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.scanIv = null;
    target.userName = null;
    target.level = null;
    target.tvDeclaration = null;
    target.xingbie = null;
    target.renzheng = null;
    target.v_status = null;

    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
  }
}
