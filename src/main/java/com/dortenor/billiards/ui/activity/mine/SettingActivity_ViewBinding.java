/*
 * Connects SettingActivity to its layout. The constructor looks up the three annotated views into
 * the activity's fields and hooks nine rows, so that each tap calls the activity's OnClick with
 * the tapped view. Each hooked view is kept in a field so that unbind can later remove its
 * listener and drop the references. After the first unbind, a second call fails.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds one tappable row, kept only so that unbind can remove its
     * listener.
     */
    private View view2131297955;
    private View view2131297400;
    private View view2131297358;
    private View view2131297383;
    private View view2131297425;
    private View view2131297440;
    private View view2131297404;
    private View view2131297389;
    private View view2131297426;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the id is missing or the view has another type, rather than
        // leaving a null field.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvCache'", TextView.class);
        target.pushCheck = Utils.findRequiredViewAsType(source, R.id.check_push, "field 'pushCheck'", CheckBox.class);
        target.videoCheck = Utils.findRequiredViewAsType(source, R.id.check_video, "field 'videoCheck'", CheckBox.class);
        // The description string only appears in the error raised when this row is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.sb_loginout, "method 'OnClick'");
        view2131297955 = view;
        // The listener is debounced, so taps that arrive before clicks are re-enabled on the main
        // thread are dropped. Every row forwards to the same OnClick, which tells the rows apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit_data, "method 'OnClick'");
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_information, "method 'OnClick'");
        view2131297358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'OnClick'");
        view2131297383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_not_wifi_remind, "method 'OnClick'");
        view2131297425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_push_notice, "method 'OnClick'");
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'OnClick'");
        view2131297404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'OnClick'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_now_version, "method 'OnClick'");
        view2131297426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields, and below it the listeners that each hold the final
        // target, lets the activity be released.
        target.tvCache = null;
        target.pushCheck = null;
        target.videoCheck = null;

        // Each listener is detached before its field is nulled, since the field is the only handle
        // left to the view.
        view2131297955.setOnClickListener(null);
        view2131297955 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
        view2131297425.setOnClickListener(null);
        view2131297425 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297404.setOnClickListener(null);
        view2131297404 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297426.setOnClickListener(null);
        view2131297426 = null;
    }
}
