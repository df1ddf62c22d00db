/*
 * Connects BattleResultActivity's view fields to the inflated layout and routes taps on the close
 * button to its onClick. The constructor looks up each id under the given root and throws if a
 * required view is absent or of the wrong class. It also keeps the close button so that unbind can
 * detach its listener later. unbind clears every field and the stored button, and may be called
 * only once per binding.
 */
package com.dortenor.billiards.ui.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.RadarMapView;

public class BattleResultActivity_ViewBinding implements Unbinder {
    private BattleResultActivity target;

    /**
     * Close button view, kept so that unbind can remove the click listener set in the constructor.
     */
    private View view2131296534;

    @UiThread
    public BattleResultActivity_ViewBinding(BattleResultActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BattleResultActivity_ViewBinding(final BattleResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup both finds and casts the view; the description string is the text of the
        // exception message when the view is missing.
        target.battleTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_battle_type, "field 'battleTypeTv'", TextView.class);
        target.rankIv = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'rankIv'", ImageView.class);
        target.userAtTv = Utils.findRequiredViewAsType(source, R.id.tv_user_at, "field 'userAtTv'", TextView.class);
        target.combatAddTv = Utils.findRequiredViewAsType(source, R.id.tv_combat_add, "field 'combatAddTv'", TextView.class);
        target.myCombatTv = Utils.findRequiredViewAsType(source, R.id.tv_my_combat, "field 'myCombatTv'", TextView.class);
        target.winPointTv = Utils.findRequiredViewAsType(source, R.id.tv_win_point, "field 'winPointTv'", TextView.class);
        target.modePointTv = Utils.findRequiredViewAsType(source, R.id.tv_mode_point, "field 'modePointTv'", TextView.class);
        target.winningPointTv = Utils.findRequiredViewAsType(source, R.id.tv_winning_point, "field 'winningPointTv'", TextView.class);
        target.allPointTv = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'allPointTv'", TextView.class);
        target.allAddPointTv = Utils.findRequiredViewAsType(source, R.id.tv_all_add_point, "field 'allAddPointTv'", TextView.class);
        target.allCombatTv = Utils.findRequiredViewAsType(source, R.id.tv_combat_all, "field 'allCombatTv'", TextView.class);
        target.userPointTv = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'userPointTv'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", RadarMapView.class);
        target.vrt = Utils.findRequiredViewAsType(source, R.id.vrt, "field 'vrt'", TextView.class);
        target.gongjili = Utils.findRequiredViewAsType(source, R.id.gongjili, "field 'gongjili'", TextView.class);
        target.cekongli = Utils.findRequiredViewAsType(source, R.id.cekongli, "field 'cekongli'", TextView.class);
        target.defenbi = Utils.findRequiredViewAsType(source, R.id.defenbi, "field 'defenbi'", TextView.class);
        target.juyongshi = Utils.findRequiredViewAsType(source, R.id.juyongshi, "field 'juyongshi'", TextView.class);
        target.danjuyongshi = Utils.findRequiredViewAsType(source, R.id.danjuyongshi, "field 'danjuyongshi'", TextView.class);
        // btn_close is found once as a plain View, so the same instance is cast into the field and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
        target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", TextView.class);
        view2131296534 = view;
        // DebouncingOnClickListener collapses rapid repeat taps into a single onClick call, for
        // example one order push instead of two.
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
        BattleResultActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.battleTypeTv = null;
        target.rankIv = null;
        target.userAtTv = null;
        target.combatAddTv = null;
        target.myCombatTv = null;
        target.winPointTv = null;
        target.modePointTv = null;
        target.winningPointTv = null;
        target.allPointTv = null;
        target.allAddPointTv = null;
        target.allCombatTv = null;
        target.userPointTv = null;
        target.chart = null;
        target.vrt = null;
        target.gongjili = null;
        target.cekongli = null;
        target.defenbi = null;
        target.juyongshi = null;
        target.danjuyongshi = null;
        target.btn_close = null;

        // Detaching the listener drops the reference to the activity held by the anonymous class.
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
    }
}
