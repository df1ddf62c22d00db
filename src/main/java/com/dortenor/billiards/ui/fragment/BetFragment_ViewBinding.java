/*
 * Connects BetFragment's fields and click handler to views inside source. Each required view is
 * looked up by id and cast where a typed field needs it. The two tabs and the back button get a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are also kept in
 * fields so that unbind can detach their listeners. unbind clears everything once and throws if it
 * is called again.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class BetFragment_ViewBinding implements Unbinder {
    private BetFragment target;

    private View view7f080076;
    private View view7f080072;
    private View view7f0800da;

    @UiThread
    public BetFragment_ViewBinding(final BetFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the layout lacks the id or the
        // type does not match.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
        // A single lookup serves both the scanBattle field and its click listener.
        view = Utils.findRequiredView(source, R.id.tab_scan_battle, "field 'scanBattle' and method 'onClick'");
        target.scanBattle = Utils.castView(view, R.id.tab_scan_battle, "field 'scanBattle'", TextView.class);
        // The view is kept so its listener can be removed in unbind.
        view7f080072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_face_battle, "field 'faceBattle' and method 'onClick'");
        target.faceBattle = Utils.castView(view, R.id.tab_face_battle, "field 'faceBattle'", TextView.class);
        view7f080076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is only used for clicks, so no field on the target is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800da = view;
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
        BetFragment target = this.target;
        // The target is nulled first, so a second unbind reaches this check and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.statusbar = null;
        target.scanBattle = null;
        target.faceBattle = null;

        // The listeners capture target, so they are removed to stop the views from keeping the
        // fragment reachable.
        view7f080072.setOnClickListener(null);
        view7f080072 = null;
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
        view7f0800da.setOnClickListener(null);
        view7f0800da = null;
    }
}
