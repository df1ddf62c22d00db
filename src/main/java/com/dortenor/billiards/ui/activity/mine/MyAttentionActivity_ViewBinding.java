/*
 * Binds MyAttentionActivity's pager, status spacer and two tabs, and sends clicks on both tabs and
 * the add view to its onClick method. unbind clears the fields, then detaches the three listeners
 * through references this class keeps for itself.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  private View tabAttention;

  private View tabFans;

  private View ivAdd;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // The decor view is the search root, so all ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // v_status is bound as a plain View, so no type cast or check is needed.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    // A tab is both a field and a click target, so it is found once as a View and then checked
    // with castView; a wrong type throws there.
    view = Utils.findRequiredView(source, R.id.tab_attention, "field 'tab_attention' and method 'onClick'");
    target.tab_attention = Utils.castView(view, R.id.tab_attention, "field 'tab_attention'", TextView.class);
    // Kept here as well, so the listener can still be removed after unbind has nulled the
    // activity's field.
    tabAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_fans, "field 'tab_fans' and method 'onClick'");
    target.tab_fans = Utils.castView(view, R.id.tab_fans, "field 'tab_fans'", TextView.class);
    tabFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAdd = view;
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
    MyAttentionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.v_status = null;
    target.tab_attention = null;
    target.tab_fans = null;

    tabAttention.setOnClickListener(null);
    tabAttention = null;
    tabFans.setOnClickListener(null);
    tabFans = null;
    ivAdd.setOnClickListener(null);
    ivAdd = null;
  }
}
