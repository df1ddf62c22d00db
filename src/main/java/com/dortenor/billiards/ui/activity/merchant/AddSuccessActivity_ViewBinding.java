/*
 * Binds AddSuccessActivity's confirm StateButton, found under the given root or the window's decor
 * view, and sends its clicks through a debouncing listener to the activity's no-argument onClick.
 * unbind clears the field and removes the listener, and it throws if the binding was already
 * cleared.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

public class AddSuccessActivity_ViewBinding implements Unbinder {
    private AddSuccessActivity target;

    private View sbConfirmTimeView;

    @UiThread
    public AddSuccessActivity_ViewBinding(AddSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSuccessActivity_ViewBinding(final AddSuccessActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; a missing id throws.
        view = Utils.findRequiredView(source, R.id.sb_confirm_time, "field 'sbConfirmTime' and method 'onClick'");
        target.sbConfirmTime = Utils.castView(view, R.id.sb_confirm_time, "field 'sbConfirmTime'", StateButton.class);
        sbConfirmTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbConfirmTime = null;

        sbConfirmTimeView.setOnClickListener(null);
        sbConfirmTimeView = null;
    }
}
