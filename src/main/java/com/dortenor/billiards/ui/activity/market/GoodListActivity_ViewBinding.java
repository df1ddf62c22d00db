/*
 * Connects GoodListActivity's annotated view fields and its onClick handler to views found under a
 * root view, and reverses that wiring in unbind. The constructor fills each field and installs a
 * click listener on four views, keeping those views so unbind can detach the listeners later.
 * unbind must come after binding and may run only once.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind call is detected.
   */
  private GoodListActivity target;

  /**
   * The four clickable views are held in these fields only so unbind can remove their listeners.
   */
  private View view7f09035f;

  private View view7f090405;

  private View view7f09041e;

  private View view7f0903fc;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of the wrong type, fails with the quoted
    // field or method name in the message.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.radio_distance = Utils.findRequiredViewAsType(source, R.id.radio_distance, "field 'radio_distance'", TextView.class);
    target.radio_price = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radio_price'", TextView.class);
    target.radio_check = Utils.findRequiredViewAsType(source, R.id.radio_check, "field 'radio_check'", TextView.class);
    target.arrow_distance = Utils.findRequiredViewAsType(source, R.id.arrow_distance, "field 'arrow_distance'", ImageView.class);
    target.arrow_price = Utils.findRequiredViewAsType(source, R.id.arrow_price, "field 'arrow_price'", ImageView.class);
    target.arrow_check = Utils.findRequiredViewAsType(source, R.id.arrow_check, "field 'arrow_check'", ImageView.class);
    target.view_title = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'view_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09035f = view;
    // The debouncing listener drops rapid repeat clicks, then forwards to onClick, which branches
    // on the view id; all four views share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onClick'");
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    view7f0903fc = view;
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
    GoodListActivity target = this.target;
    // Throws on a second call instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.statusbar = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.radio_distance = null;
    target.radio_price = null;
    target.radio_check = null;
    target.arrow_distance = null;
    target.arrow_price = null;
    target.arrow_check = null;
    target.view_title = null;

    // Removes each listener, whose inner class holds the activity, and then drops the view
    // reference.
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
  }
}
