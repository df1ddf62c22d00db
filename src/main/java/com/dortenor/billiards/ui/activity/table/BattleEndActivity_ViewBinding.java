/*
 * Connects the win, lose and back views of BattleEndActivity to its onClick handler, and removes
 * those listeners again on unbind. The constructor stores each view it gives a listener. unbind
 * relies on those fields being set and clears the target first, so calling it twice throws.
 */
package com.dortenor.billiards.ui.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class BattleEndActivity_ViewBinding implements Unbinder {
    private BattleEndActivity target;

    private View viewLose;

    private View viewWin;

    private View viewTitleLeft;

    /**
     * Searches the whole decor view, so the layout must already be set.
     */
    @UiThread
    public BattleEndActivity_ViewBinding(BattleEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BattleEndActivity_ViewBinding(final BattleEndActivity target, View source) {
        this.target = target;

        View view;
        // No activity fields are filled. Each view is found only to attach a debounced listener
        // that forwards to onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_win, "method 'onClick'");
        viewWin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lose, "method 'onClick'");
        viewLose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'onClick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Removing the listeners drops the anonymous classes that capture the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        BattleEndActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewWin.setOnClickListener(null);
        viewWin = null;
        viewLose.setOnClickListener(null);
        viewLose = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
