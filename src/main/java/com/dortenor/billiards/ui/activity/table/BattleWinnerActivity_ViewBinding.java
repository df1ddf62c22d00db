/*
 * Binds BattleWinnerActivity's score row and prompt label, and sends taps on the send and back
 * buttons to its single onClick, which tells them apart by view id. Both buttons are kept so that
 * unbind can detach their listeners. unbind then clears the fields and throws if it is called a
 * second time.
 */
package com.dortenor.billiards.ui.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class BattleWinnerActivity_ViewBinding implements Unbinder {
    private BattleWinnerActivity target;

    /**
     * Send button, kept for removing its listener in unbind.
     */
    private View view2131296584;
    /**
     * Back button, kept for the same reason.
     */
    private View view2131297225;

    @UiThread
    public BattleWinnerActivity_ViewBinding(BattleWinnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BattleWinnerActivity_ViewBinding(final BattleWinnerActivity target, View source) {
        this.target = target;

        View view;
        target.pointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'pointLayout'", LinearLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        // The buttons are looked up as plain views because the activity keeps no field for them,
        // only the onClick method.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'onClick'");
        view2131297225 = view;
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
        BattleWinnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pointLayout = null;
        target.tvOther = null;

        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
    }
}
