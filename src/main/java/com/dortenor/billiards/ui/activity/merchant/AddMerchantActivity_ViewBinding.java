/*
 * Binds AddMerchantActivity's annotated view fields to views found under a root and sends clicks
 * on five views to its single onClick, which tells them apart by view id. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required, so a missing id
 * throws during binding. Clicks go through DebouncingOnClickListener. unbind reverses every step
 * and can run only once.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dortenor.billiards.R;

public class AddMerchantActivity_ViewBinding implements Unbinder {
    private AddMerchantActivity target;

    /**
     * These references exist only so unbind can detach the click listeners.
     */
    private View flUpDoorHeadView;
    private View llAddBusinessDateView;
    private View btnCommitView;
    private View llOpenChooseTimeView;
    private View llChooseCityView;

    @UiThread
    public AddMerchantActivity_ViewBinding(AddMerchantActivity target) {
        // Uses the whole window as the search root for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMerchantActivity_ViewBinding(final AddMerchantActivity target, View source) {
        this.target = target;

        View view;
        target.llAddTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_time_layout, "field 'llAddTimeLayout'", LinearLayout.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        target.etMapAddress = Utils.findRequiredViewAsType(source, R.id.et_map_address, "field 'etMapAddress'", EditText.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etShopNum = Utils.findRequiredViewAsType(source, R.id.et_shop_num, "field 'etShopNum'", EditText.class);
        target.chooseCityAMapView = Utils.findRequiredViewAsType(source, R.id.chooseCityAMapView, "field 'chooseCityAMapView'", MapView.class);
        // rl_up_door_head is both a field and a click target, so it is found once and then cast to
        // FrameLayout.
        view = Utils.findRequiredView(source, R.id.rl_up_door_head, "field 'flUpDoorHead' and method 'onClick'");
        target.flUpDoorHead = Utils.castView(view, R.id.rl_up_door_head, "field 'flUpDoorHead'", FrameLayout.class);
        flUpDoorHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This view has a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_add_business_date, "method 'onClick'");
        llAddBusinessDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_open_choose_time, "method 'onClick'");
        llOpenChooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'onClick'");
        llChooseCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMerchantActivity target = this.target;
        // A second unbind throws, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views.
        target.llAddTimeLayout = null;
        target.tvCityName = null;
        target.tvOpenTime = null;
        target.etMapAddress = null;
        target.etShopName = null;
        target.etShopNum = null;
        target.chooseCityAMapView = null;
        target.flUpDoorHead = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        flUpDoorHeadView.setOnClickListener(null);
        flUpDoorHeadView = null;
        llAddBusinessDateView.setOnClickListener(null);
        llAddBusinessDateView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llOpenChooseTimeView.setOnClickListener(null);
        llOpenChooseTimeView = null;
        llChooseCityView.setOnClickListener(null);
        llChooseCityView = null;
    }
}
