/*
 * Finds the tab layout, custom pager and the two linear layouts of a FightFragment by id and
 * stores them in its fields; unbind nulls them again and throws IllegalStateException if called a
 * second time.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.CustomViewPager;

public class FightFragment_ViewBinding implements Unbinder {
  private FightFragment target;

  @UiThread
  public FightFragment_ViewBinding(FightFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from source or the view is not of the given class, so
    // the inflated layout must hold all four views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.lly_content = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'lly_content'", LinearLayout.class);
    target.layout_child = Utils.findRequiredViewAsType(source, R.id.layout_child, "field 'layout_child'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.lly_content = null;
    target.layout_child = null;
  }
}
