/*
 * Connects VipRecordActivity's five view fields to the views with matching ids. The root is either
 * a given view or, through the one-argument constructor, the activity window's decor view. Each
 * lookup throws an exception naming the field when the view is missing or has the wrong type, and
 * unbind nulls every field.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;

public class VipRecordActivity_ViewBinding implements Unbinder {
  private VipRecordActivity target;

  @UiThread
  public VipRecordActivity_ViewBinding(VipRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRecordActivity_ViewBinding(VipRecordActivity target, View source) {
    this.target = target;

    // The status bar placeholder is bound as a plain View, so no type check applies to it.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tv_card_points = Utils.findRequiredViewAsType(source, R.id.tv_card_points, "field 'tv_card_points'", TextView.class);
    target.bt_pointmall = Utils.findRequiredViewAsType(source, R.id.bt_pointmall, "field 'bt_pointmall'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRecordActivity target = this.target;
    // unbind is single-use; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.tv_card_points = null;
    target.bt_pointmall = null;
  }
}
