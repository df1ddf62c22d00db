/*
 * Connects MatchNearbyActivity's view fields and click handler to views found under a source view,
 * and undoes that in unbind. The constructor assigns each field by resource id through the Utils
 * required lookups, which fail instead of returning null when a view is missing or has the wrong
 * type. It then gives each clickable id a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps each such view in a field so unbind can detach it. unbind clears the
 * target first, so a second call throws.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MatchNearbyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MatchNearbyActivity target;

  /**
   * This field and the four after it hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297285;

  private View view2131297310;

  private View view2131297282;

  private View view2131297119;

  private View view2131297273;

  @UiThread
  public MatchNearbyActivity_ViewBinding(MatchNearbyActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // has been set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchNearbyActivity_ViewBinding(final MatchNearbyActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    // statusbar is looked up as a plain View because its field is declared as View; the rest are
    // cast to their declared widget types.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.group_tab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'group_tab'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.arrow_distance = Utils.findRequiredViewAsType(source, R.id.arrow_distance, "field 'arrow_distance'", ImageView.class);
    target.arrow_price = Utils.findRequiredViewAsType(source, R.id.arrow_price, "field 'arrow_price'", ImageView.class);
    target.arrow_date = Utils.findRequiredViewAsType(source, R.id.arrow_date, "field 'arrow_date'", ImageView.class);
    target.radio_distance = Utils.findRequiredViewAsType(source, R.id.radio_distance, "field 'radio_distance'", TextView.class);
    target.radio_price = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radio_price'", TextView.class);
    target.radio_date = Utils.findRequiredViewAsType(source, R.id.radio_date, "field 'radio_date'", TextView.class);
    target.radio_bonus = Utils.findRequiredViewAsType(source, R.id.radio_bonus, "field 'radio_bonus'", TextView.class);
    target.arrow_bonus = Utils.findRequiredViewAsType(source, R.id.arrow_bonus, "field 'arrow_bonus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onClick'");
    view2131297285 = view;
    // All five listeners forward to the same onClick, which tells them apart by view id. The
    // debouncing listener drops a click that arrives too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow goes through the same onClick; its case there calls finish.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bonus, "method 'onClick'");
    view2131297273 = view;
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
    // The field is cleared before anything else so that a repeated unbind reaches the throw.
    MatchNearbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views it no longer owns.
    target.statusbar = null;
    target.group_tab = null;
    target.mViewPager = null;
    target.arrow_distance = null;
    target.arrow_price = null;
    target.arrow_date = null;
    target.radio_distance = null;
    target.radio_price = null;
    target.radio_date = null;
    target.radio_bonus = null;
    target.arrow_bonus = null;

    // Each listener is removed before its field is cleared; otherwise the view would still hold a
    // listener that refers to the activity.
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
  }
}
