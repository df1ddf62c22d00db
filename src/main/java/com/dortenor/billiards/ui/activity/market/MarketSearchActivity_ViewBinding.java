/*
 * Binds the search screen's views into MarketSearchActivity and routes the cancel and clear
 * buttons to its onClick. The constructor finds each required view by id and throws when one is
 * missing or has the wrong type. unbind reverses this exactly once, nulling the activity's fields
 * and detaching both listeners.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {

  private MarketSearchActivity target;

  /**
   * Held only so unbind can remove their listeners; neither view is a field on the activity.
   */
  private View viewTvCencle;
  private View viewActionClean;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Searches the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.action_search = Utils.findRequiredViewAsType(source, R.id.action_search, "field 'action_search'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cencle, "method 'onClick'");
    viewTvCencle = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_clean, "method 'onClick'");
    viewActionClean = view;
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
    MarketSearchActivity target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.action_search = null;
    target.recycleView = null;
    target.refreshLayout = null;

    viewTvCencle.setOnClickListener(null);
    viewTvCencle = null;
    viewActionClean.setOnClickListener(null);
    viewActionClean = null;
  }
}
