/*
 * Binds MatchStatuesActivity's status-bar spacer, grid, match-name text and two status texts from
 * the layout. The constructor sets the activity's fields, and unbind clears them. Nothing here
 * attaches click listeners; the activity wires its buttons itself.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MatchStatuesActivity_ViewBinding implements Unbinder {
  private MatchStatuesActivity target;

  @UiThread
  public MatchStatuesActivity_ViewBinding(MatchStatuesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchStatuesActivity_ViewBinding(MatchStatuesActivity target, View source) {
    this.target = target;

    // The spacer is bound as a plain View, because only its layout params are changed.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.tv_matchname = Utils.findRequiredViewAsType(source, R.id.tv_matchname, "field 'tv_matchname'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchStatuesActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mRecycleView = null;
    target.tv_matchname = null;
    target.tv_status = null;
    target.tv_status1 = null;
  }
}
