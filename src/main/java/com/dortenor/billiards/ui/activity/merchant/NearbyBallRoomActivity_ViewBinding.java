/*
 * Binds NearbyBallRoomActivity's annotated fields to views in its layout and routes taps on the
 * three sort headers and the back button to its onClick(View). The constructor looks up each
 * required view by id under the given root and installs a debouncing listener on the four click
 * views, keeping those views in fields. Unbind may run only once; it nulls the activity's fields
 * and removes those listeners.
 */
package com.dortenor.billiards.ui.activity.merchant;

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

public class NearbyBallRoomActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private NearbyBallRoomActivity target;

  private View distanceView;

  private View priceView;

  private View dateView;

  private View backView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity window are found.
   */
  @UiThread
  public NearbyBallRoomActivity_ViewBinding(NearbyBallRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBallRoomActivity_ViewBinding(final NearbyBallRoomActivity target, View source) {
    this.target = target;

    View view;
    // statusbar is taken as a plain View, so only its presence is checked; the other fields must
    // also match the declared type, or the lookup throws with the quoted field name.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.group_tab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'group_tab'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.arrow_distance = Utils.findRequiredViewAsType(source, R.id.arrow_distance, "field 'arrow_distance'", ImageView.class);
    target.arrow_price = Utils.findRequiredViewAsType(source, R.id.arrow_price, "field 'arrow_price'", ImageView.class);
    target.arrow_date = Utils.findRequiredViewAsType(source, R.id.arrow_date, "field 'arrow_date'", ImageView.class);
    target.radio_distance = Utils.findRequiredViewAsType(source, R.id.radio_distance, "field 'radio_distance'", TextView.class);
    target.radio_price = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radio_price'", TextView.class);
    target.radio_date = Utils.findRequiredViewAsType(source, R.id.radio_date, "field 'radio_date'", TextView.class);
    // The header layouts, not the arrow or text views inside them, receive the clicks, and onClick
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onClick'");
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearbyBallRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.group_tab = null;
    target.mViewPager = null;
    target.arrow_distance = null;
    target.arrow_price = null;
    target.arrow_date = null;
    target.radio_distance = null;
    target.radio_price = null;
    target.radio_date = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener objects.
    distanceView.setOnClickListener(null);
    distanceView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
