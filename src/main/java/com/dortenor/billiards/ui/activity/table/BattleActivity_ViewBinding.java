/*
 * Connects a BattleActivity's views to its fields and sends taps on ten views to its single
 * onClick handler. The constructor looks up each view by id under a root view, which is the
 * window's decor view by default, and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field so that unbind can later detach the listener. unbind must
 * come after construction and may run only once: it drops the target, nulls the activity's view
 * fields and clears every stored listener.
 */
package com.dortenor.billiards.ui.activity.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.RoundAngleImageView;

/**
 * 对战桌
 *
 */
public class BattleActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private BattleActivity target;

    /**
     * This field and the nine that follow hold only the views that were given a click listener, so
     * that unbind can remove it. Views that only fill an activity field are not kept here.
     */
    private View viewAddFriends;

    private View viewCardShop;

    private View viewCardMerge;

    private View viewEndBattle;

    private View viewBack;

    private View viewTable;

    private View viewShop;

    private View viewUserHeadIv2;

    private View viewRoom;

    private View viewVip;

    /**
     * Uses the whole window's decor view as the search root, so the activity's content view must
     * already be set or the required lookups below throw.
     */
    @UiThread
    public BattleActivity_ViewBinding(BattleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BattleActivity_ViewBinding(final BattleActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw found view so that the view can be cast
        // into the field and also given a listener.
        View view;
        target.battleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_battle_name, "field 'battleNameTv'", TextView.class);
        target.userHeadIv1 = Utils.findRequiredViewAsType(source, R.id.iv_head_user1, "field 'userHeadIv1'", RoundAngleImageView.class);
        // The second player's avatar is both a field and a tap target, so it is looked up once,
        // cast into the field and then stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_head_user2, "field 'userHeadIv2' and method 'onClick'");
        target.userHeadIv2 = Utils.castView(view, R.id.iv_head_user2, "field 'userHeadIv2'", RoundAngleImageView.class);
        viewUserHeadIv2 = view;
        // DebouncingOnClickListener ignores taps that arrive before the previously accepted one
        // has been released on the main thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to the same onClick, so that method must tell the
                // views apart by their id.
                target.onClick(v);
            }
        });
        target.userNameTv1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'userNameTv1'", TextView.class);
        target.userNameTv2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'userNameTv2'", TextView.class);
        target.userAtTv1 = Utils.findRequiredViewAsType(source, R.id.tv_user_at1, "field 'userAtTv1'", TextView.class);
        target.userAtTv2 = Utils.findRequiredViewAsType(source, R.id.tv_user_at2, "field 'userAtTv2'", TextView.class);
        target.tableNameTv = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tableNameTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
        target.userLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_user2, "field 'userLayout2'", LinearLayout.class);
        target.pointLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_point2, "field 'pointLayout2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_friends, "field 'iv_add_friends' and method 'onClick'");
        target.iv_add_friends = Utils.castView(view, R.id.iv_add_friends, "field 'iv_add_friends'", ImageView.class);
        viewAddFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_button = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layout_button'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardView_shop, "field 'cardView_shop' and method 'onClick'");
        target.cardView_shop = Utils.castView(view, R.id.cardView_shop, "field 'cardView_shop'", CardView.class);
        viewCardShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tv_hide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tv_hide'", TextView.class);
        target.fly_user2 = Utils.findRequiredViewAsType(source, R.id.fly_user2, "field 'fly_user2'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_end_battle, "field 'btn_end_battle' and method 'onClick'");
        target.btn_end_battle = Utils.castView(view, R.id.btn_end_battle, "field 'btn_end_battle'", TextView.class);
        viewEndBattle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardView_merge, "field 'cardView_merge' and method 'onClick'");
        target.cardView_merge = Utils.castView(view, R.id.cardView_merge, "field 'cardView_merge'", CardView.class);
        viewCardMerge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_merge_price = Utils.findRequiredViewAsType(source, R.id.tv_merge_price, "field 'tv_merge_price'", TextView.class);
        // From here on the views only get a click handler and fill no activity field, so the local
        // field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onClick'");
        viewShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_room, "method 'onClick'");
        viewRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip, "method 'onClick'");
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_table, "method 'onClick'");
        viewTable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * First drops target so that a repeat call fails fast, then nulls the activity's view fields,
     * then removes each listener. This releases the views held by the activity and the activity
     * held by the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        BattleActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was set to null
        // on the first pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.battleNameTv = null;
        target.userHeadIv1 = null;
        target.userHeadIv2 = null;
        target.userNameTv1 = null;
        target.userNameTv2 = null;
        target.userAtTv1 = null;
        target.userAtTv2 = null;
        target.tableNameTv = null;
        target.durationTv = null;
        target.userLayout2 = null;
        target.pointLayout2 = null;
        target.iv_add_friends = null;
        target.layout_button = null;
        target.tv_price = null;
        target.cardView_shop = null;
        target.tv_shop_price = null;
        target.recycleView = null;
        target.tv_hide = null;
        target.fly_user2 = null;
        target.btn_end_battle = null;
        target.cardView_merge = null;
        target.tv_merge_price = null;

        // Removing the listener drops the anonymous class that captured the final target, so this
        // view no longer references the activity. Nulling the field afterwards releases the view
        // itself.
        viewUserHeadIv2.setOnClickListener(null);
        viewUserHeadIv2 = null;
        viewAddFriends.setOnClickListener(null);
        viewAddFriends = null;
        viewCardShop.setOnClickListener(null);
        viewCardShop = null;
        viewEndBattle.setOnClickListener(null);
        viewEndBattle = null;
        viewCardMerge.setOnClickListener(null);
        viewCardMerge = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShop.setOnClickListener(null);
        viewShop = null;
        viewRoom.setOnClickListener(null);
        viewRoom = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewTable.setOnClickListener(null);
        viewTable = null;
    }
}
