/*
 * Binds the views of a MapActivity layout to the activity's fields and sends clicks on the guide
 * button and the submit view to its OnClick method. The constructor finds each required view in
 * the source view and keeps the two clickable views so that unbind can detach their listeners.
 * Unbind then clears every field, and it may run only once per binding.
 */
package com.dortenor.billiards.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view2131296548;

    private View view2131297960;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        // With no source given, lookups run against the window's decor view, so the activity's
        // content must already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.mRountLayout = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'mRountLayout'", LinearLayout.class);
        // This view is both assigned to a field and given a listener, so it is found untyped first
        // and then cast to StateButton.
        view = Utils.findRequiredView(source, R.id.btn_guide, "field 'mGuideBtn' and method 'OnClick'");
        target.mGuideBtn = Utils.castView(view, R.id.btn_guide, "field 'mGuideBtn'", StateButton.class);
        view2131296548 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.flChooseInMap = Utils.findRequiredViewAsType(source, R.id.rl_choose_add_map, "field 'flChooseInMap'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
        target.tvTargetLocation = Utils.findRequiredViewAsType(source, R.id.tv_target_location, "field 'tvTargetLocation'", TextView.class);
        // No field holds this view; it is kept here only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.sb_submmit, "method 'OnClick'");
        view2131297960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mRountLayout = null;
        target.mGuideBtn = null;
        target.flChooseInMap = null;
        target.tvAddress = null;
        target.tvMyLocation = null;
        target.tvTargetLocation = null;

        // Removing the listeners stops these views from keeping references to the activity after
        // unbinding.
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
        view2131297960.setOnClickListener(null);
        view2131297960 = null;
    }
}
