package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

/**
 * Attaches BallRoomShopActivity's onClick to four views found by id, and detaches the listeners on
 * unbind. Each view is kept in a field only so that unbind can reach it later.
 */
public class BallRoomShopActivity_ViewBinding implements Unbinder {
    private BallRoomShopActivity target;

    private View jiushuiView;
    private View huiyuanView;
    private View callView;
    private View zizhuView;

    @UiThread
    public BallRoomShopActivity_ViewBinding(BallRoomShopActivity target) {
        // Searches from the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BallRoomShopActivity_ViewBinding(final BallRoomShopActivity target, View source) {
        this.target = target;

        View view;
        // Each required view throws if it is missing. Its listener passes the clicked view itself,
        // so onClick can switch on getId. The same pattern repeats for huiyuan, call and zizhu.
        view = Utils.findRequiredView(source, R.id.jiushui, "method 'onClick'");
        jiushuiView = view;
        // Butter Knife's debouncing listener ignores a second click that arrives right after the
        // first, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.huiyuan, "method 'onClick'");
        huiyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zizhu, "method 'onClick'");
        zizhuView = view;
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
        // Unbinding twice throws; target is cleared before the listeners, so the binding already
        // reads as unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the anonymous classes that hold the activity, so the views
        // no longer keep it alive.
        jiushuiView.setOnClickListener(null);
        jiushuiView = null;
        huiyuanView.setOnClickListener(null);
        huiyuanView = null;
        callView.setOnClickListener(null);
        callView = null;
        zizhuView.setOnClickListener(null);
        zizhuView = null;
    }
}
