/*
 * Connects CheckRankActivity to its layout. The constructor looks up the status view and the list
 * by id and stores them in the activity's fields. It then attaches a debounced click listener to
 * the back button that forwards to onClick. unbind undoes all of this and may run only once.
 */
package com.dortenor.billiards.ui.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class CheckRankActivity_ViewBinding implements Unbinder {
  private CheckRankActivity target;

  private View ivBack;

  @UiThread
  public CheckRankActivity_ViewBinding(CheckRankActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRankActivity_ViewBinding(final CheckRankActivity target, View source) {
    this.target = target;

    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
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
    CheckRankActivity target = this.target;
    // A second call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mRecycleView = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
