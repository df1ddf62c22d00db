/*
 * Looks up the my-market screen's status spacer, pager and radio group by id and stores them on
 * MyMarketActivity. unbind nulls them again and throws if it is called a second time. No click
 * listeners are attached here, so the activity handles the back button itself.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyMarketActivity_ViewBinding implements Unbinder {

  private MyMarketActivity target;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mViewPager = null;
    target.radio_group = null;
  }
}
