package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

/**
 * Ties PayForActivity's tijiao StateButton to its field and to onViewClicked, and releases both
 * when unbind is called once.
 */
public class PayForActivity_ViewBinding implements Unbinder {
  private PayForActivity target;

  private View tijiaoView;

  @UiThread
  public PayForActivity_ViewBinding(PayForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForActivity_ViewBinding(final PayForActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both bindings, and it throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", StateButton.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks come through a debouncing listener, so a quick repeat tap calls onViewClicked
        // only once.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tijiao = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
