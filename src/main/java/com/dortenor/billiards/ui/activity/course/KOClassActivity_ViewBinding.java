/*
 * Binds a paged screen's view pager and tab indicator from the layout into its activity's fields.
 * It has no click handlers, so unbind only has to clear those two fields and mark the binding as
 * used.
 */
package com.dortenor.billiards.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class KOClassActivity_ViewBinding implements Unbinder {
  private KOClassActivity target;

  @UiThread
  public KOClassActivity_ViewBinding(KOClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KOClassActivity_ViewBinding(KOClassActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type aborts binding with an exception.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KOClassActivity target = this.target;
    // A second unbind finds target null and throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
