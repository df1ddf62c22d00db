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
 * Binds PayActivity's tijiao button both as a field and as the trigger for onViewClicked, and
 * removes both on unbind.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View tijiaoView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    // castView throws if the view under this id is not a StateButton.
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", StateButton.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click handler takes no view argument, since only one button is bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tijiao = null;

    // The stored view is used here because the activity's field was already nulled above; removing
    // the listener releases the activity.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
