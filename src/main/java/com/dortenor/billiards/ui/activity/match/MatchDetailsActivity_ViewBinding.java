/*
 * Connects `MatchDetailsActivity`'s annotated fields and its click handler to views in the layout.
 * The constructor looks each id up in a source view, stores the view in the activity's
 * package-private field, and wraps the six clickable views in debouncing listeners that all
 * forward to `target.onClick`. `unbind` reverses this: it clears the fields, detaches the
 * listeners and drops the target, and it may succeed only once.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`. Its null state is how `unbind` detects a second
     * call.
     */
    private MatchDetailsActivity target;

    /**
     * Kept only so `unbind` can detach their listeners, since some of these views have no field in
     * the activity.
     */
    private View ivBackView;
    private View ivCollectView;
    private View ivShareView;
    private View tvTelView;
    private View tvMapView;
    private View tvPayView;

    @UiThread
    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchDetailsActivity_ViewBinding(final MatchDetailsActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws `IllegalStateException` if the id is absent, and the quoted
        // description names the field in that message. A layout missing any of these ids therefore
        // fails at bind time.
        target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
        // The typed variant also casts the view and fails with a message naming the field when the
        // view is of another class.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.tv_ballroom_name = Utils.findRequiredViewAsType(source, R.id.tv_ballroom_name, "field 'tv_ballroom_name'", TextView.class);
        target.tv_room_create = Utils.findRequiredViewAsType(source, R.id.tv_room_create, "field 'tv_room_create'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_businessdate = Utils.findRequiredViewAsType(source, R.id.tv_businessdate, "field 'tv_businessdate'", TextView.class);
        target.tv_match_ad = Utils.findRequiredViewAsType(source, R.id.tv_match_ad, "field 'tv_match_ad'", TextView.class);
        target.tv_match_distance = Utils.findRequiredViewAsType(source, R.id.tv_match_distance, "field 'tv_match_distance'", TextView.class);
        target.tv_registery_fee = Utils.findRequiredViewAsType(source, R.id.tv_registery_fee, "field 'tv_registery_fee'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_total_bonus = Utils.findRequiredViewAsType(source, R.id.tv_total_bonus, "field 'tv_total_bonus'", TextView.class);
        target.tv_matchname = Utils.findRequiredViewAsType(source, R.id.tv_matchname, "field 'tv_matchname'", TextView.class);
        target.tv_matchlocation = Utils.findRequiredViewAsType(source, R.id.tv_matchlocation, "field 'tv_matchlocation'", TextView.class);
        target.tv_room_address = Utils.findRequiredViewAsType(source, R.id.tv_room_address, "field 'tv_room_address'", TextView.class);
        target.tv_match_project = Utils.findRequiredViewAsType(source, R.id.tv_match_project, "field 'tv_match_project'", TextView.class);
        target.tv_match_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_match_time'", TextView.class);
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
        target.tv_totalbonus = Utils.findRequiredViewAsType(source, R.id.tv_totalbonus, "field 'tv_totalbonus'", TextView.class);
        target.tv_sinup = Utils.findRequiredViewAsType(source, R.id.tv_sinup, "field 'tv_sinup'", TextView.class);
        target.layout_guan = Utils.findRequiredViewAsType(source, R.id.layout_guan, "field 'layout_guan'", LinearLayout.class);
        target.layout_ya = Utils.findRequiredViewAsType(source, R.id.layout_ya, "field 'layout_ya'", LinearLayout.class);
        target.layout_ji = Utils.findRequiredViewAsType(source, R.id.layout_ji, "field 'layout_ji'", LinearLayout.class);
        target.layout_dian = Utils.findRequiredViewAsType(source, R.id.layout_dian, "field 'layout_dian'", LinearLayout.class);
        target.tvfree_guan = Utils.findRequiredViewAsType(source, R.id.tvfree_guan, "field 'tvfree_guan'", TextView.class);
        target.tvfree_ya = Utils.findRequiredViewAsType(source, R.id.tvfree_ya, "field 'tvfree_ya'", TextView.class);
        target.tvfree_ji = Utils.findRequiredViewAsType(source, R.id.tvfree_ji, "field 'tvfree_ji'", TextView.class);
        target.tvfree_dian = Utils.findRequiredViewAsType(source, R.id.tvfree_dian, "field 'tvfree_dian'", TextView.class);
        target.tv_guan_free = Utils.findRequiredViewAsType(source, R.id.tv_guan_free, "field 'tv_guan_free'", TextView.class);
        target.tv_ya_free = Utils.findRequiredViewAsType(source, R.id.tv_ya_free, "field 'tv_ya_free'", TextView.class);
        target.tv_ji_free = Utils.findRequiredViewAsType(source, R.id.tv_ji_free, "field 'tv_ji_free'", TextView.class);
        target.tv_dian_free = Utils.findRequiredViewAsType(source, R.id.tv_dian_free, "field 'tv_dian_free'", TextView.class);
        // `tv_pay` is both a field and a click source, so it is looked up once, cast for the
        // field, and kept as the listener's view.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        // `DebouncingOnClickListener` drops a further click that arrives before the previous one's
        // re-enable has been posted back to the main thread. This stops double taps from, for
        // example, opening the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_two_free = Utils.findRequiredViewAsType(source, R.id.tv_two_free, "field 'tv_two_free'", TextView.class);
        target.tv_ladyfree = Utils.findRequiredViewAsType(source, R.id.tv_ladyfree, "field 'tv_ladyfree'", TextView.class);
        target.tv_presion = Utils.findRequiredViewAsType(source, R.id.tv_presion, "field 'tv_presion'", TextView.class);
        target.tv_tabnum = Utils.findRequiredViewAsType(source, R.id.tv_tabnum, "field 'tv_tabnum'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // `iv_collect` is bound only for its click, not stored in a field, so its view is kept
        // here for `unbind`.
        view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tel and map clicks depend on shop data that the activity fills after loading. These
        // listeners are attached anyway, and the activity's handler guards against missing data.
        view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
        tvTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map, "method 'onClick'");
        tvMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the bound state ends even if a later step fails.
        this.target = null;

        // Nulling every field releases the activity's references to views of a layout that may be
        // going away.
        target.statusbar = null;
        target.mBanner = null;
        target.tv_ballroom_name = null;
        target.tv_room_create = null;
        target.tv_address = null;
        target.tv_distance = null;
        target.tv_businessdate = null;
        target.tv_match_ad = null;
        target.tv_match_distance = null;
        target.tv_registery_fee = null;
        target.tv_start_time = null;
        target.tv_total_bonus = null;
        target.tv_matchname = null;
        target.tv_matchlocation = null;
        target.tv_room_address = null;
        target.tv_match_project = null;
        target.tv_match_time = null;
        target.tv_free = null;
        target.tv_totalbonus = null;
        target.tv_sinup = null;
        target.layout_guan = null;
        target.layout_ya = null;
        target.layout_ji = null;
        target.layout_dian = null;
        target.tvfree_guan = null;
        target.tvfree_ya = null;
        target.tvfree_ji = null;
        target.tvfree_dian = null;
        target.tv_guan_free = null;
        target.tv_ya_free = null;
        target.tv_ji_free = null;
        target.tv_dian_free = null;
        target.tv_pay = null;
        target.tv_two_free = null;
        target.tv_ladyfree = null;
        target.tv_presion = null;
        target.tv_tabnum = null;
        target.smartRefreshLayout = null;

        // Each anonymous listener captures `target`. Detaching them stops these views from keeping
        // the activity reachable after `unbind`.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTelView.setOnClickListener(null);
        tvTelView = null;
        tvMapView.setOnClickListener(null);
        tvMapView = null;
    }
}
