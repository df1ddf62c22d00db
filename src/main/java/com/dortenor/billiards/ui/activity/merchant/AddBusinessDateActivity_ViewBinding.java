/*
 * Connects AddBusinessDateActivity's six view fields and two click methods to views found by id in
 * the activity's window, and undoes all of this in unbind. Four ids lead to onClick and seven
 * weekday ids lead to onWeekDayClick. Each goes through its own debouncing listener, which passes
 * the tapped view on so the handler can switch on its id. Every view that gets a listener is kept
 * in a field so that unbind can detach the listener later.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class AddBusinessDateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null in unbind. A null value means the bindings were
   * already cleared.
   */
  private AddBusinessDateActivity target;

  /**
   * This field and the next three hold the views wired to onClick, in the order rl_business_hour,
   * ll_business_all_day, sb_confirm_time and ll_add_business_time.
   */
  private View view7f0904f1;

  private View view7f0904a1;

  private View view7f090536;

  private View view7f09009f;

  /**
   * These seven fields hold tv_week_day1 to tv_week_day7, all of which are wired to
   * onWeekDayClick.
   */
  private View view7f0906a7;

  private View view7f0906a8;

  private View view7f0906a9;

  private View view7f0906aa;

  private View view7f0906ab;

  private View view7f0906ac;

  private View view7f0906ad;

  @UiThread
  public AddBusinessDateActivity_ViewBinding(AddBusinessDateActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessDateActivity_ViewBinding(final AddBusinessDateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing from the
    // layout or the view has a different type.
    target.llAddTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_time_layout, "field 'llAddTimeLayout'", LinearLayout.class);
    target.tvChooseStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_busniess_time, "field 'tvChooseStartEndTime'", TextView.class);
    target.ivAddTime = Utils.findRequiredViewAsType(source, R.id.iv_add_business_time, "field 'ivAddTime'", ImageView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_business_time, "field 'tvAddTime'", TextView.class);
    target.ivAllDay = Utils.findRequiredViewAsType(source, R.id.iv_ischeck_all_day, "field 'ivAllDay'", ImageView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_ischeck_all_day, "field 'tvAllDay'", TextView.class);
    // The same local variable is reused for every lookup. Its value is stored in a field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_business_hour, "method 'onClick'");
    view7f0904f1 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_all_day, "method 'onClick'");
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_confirm_time, "method 'onClick'");
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_business_time, "method 'onClick'");
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All seven weekday labels go to onWeekDayClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_week_day1, "method 'onWeekDayClick'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day2, "method 'onWeekDayClick'");
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day3, "method 'onWeekDayClick'");
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day4, "method 'onWeekDayClick'");
    view7f0906aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day5, "method 'onWeekDayClick'");
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day6, "method 'onWeekDayClick'");
    view7f0906ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_day7, "method 'onWeekDayClick'");
    view7f0906ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekDayClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBusinessDateActivity target = this.target;
    // Calling unbind twice throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the bound views.
    target.llAddTimeLayout = null;
    target.tvChooseStartEndTime = null;
    target.ivAddTime = null;
    target.tvAddTime = null;
    target.ivAllDay = null;
    target.tvAllDay = null;

    // The listener is removed from every kept view, so no view still refers to a listener that
    // calls back into the released activity.
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
    view7f0906ad.setOnClickListener(null);
    view7f0906ad = null;
  }
}
