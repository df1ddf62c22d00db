package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

/**
 * Binds FeedBackActivity's views, its back view and its commit button. unbind() clears them and
 * the listeners and may run only once.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnCommit;

  private View maxDesBack;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the search root, so both ids, the back view and the button must be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.feedEditContent = Utils.findRequiredViewAsType(source, R.id.feed_edit_content, "field 'feedEditContent'", EditText.class);
    target.feedTvNum = Utils.findRequiredViewAsType(source, R.id.feed_tv_num, "field 'feedTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // The button is kept so unbind() can remove its listener.
    btnCommit = view;
    (btnCommit).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.max_des_back, "method 'onClick'");
    maxDesBack = view;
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
    FeedBackActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedEditContent = null;
    target.feedTvNum = null;

    btnCommit.setOnClickListener(null);
    btnCommit = null;
    maxDesBack.setOnClickListener(null);
    maxDesBack = null;

  }
}
