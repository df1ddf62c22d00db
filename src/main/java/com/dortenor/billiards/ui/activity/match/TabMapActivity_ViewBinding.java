/*
 * Wires TabMapActivity's view fields and its click handler to views found by id in the activity's
 * window, and clears them again in unbind. The back and guide buttons both call target.onClick
 * through a debouncing listener, and onClick tells them apart by view id.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dortenor.billiards.R;

public class TabMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null target means the bindings were already cleared.
   */
  private TabMapActivity target;

  /**
   * Keeps the iv_back view so that unbind can detach its listener, and the next field does the
   * same for btn_guide.
   */
  private View view7f090126;

  private View view7f090294;

  @UiThread
  public TabMapActivity_ViewBinding(TabMapActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabMapActivity_ViewBinding(final TabMapActivity target, View source) {
    this.target = target;

    View view;
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.tv_target_location = Utils.findRequiredViewAsType(source, R.id.tv_target_location, "field 'tv_target_location'", TextView.class);
    target.tv_my_location = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tv_my_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide, "method 'onClick'");
    view7f090294 = view;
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
    TabMapActivity target = this.target;
    // A second call to unbind throws instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mMapView = null;
    target.tv_target_location = null;
    target.tv_my_location = null;

    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
  }
}
