/*
 * Binds ReleaseGoodsActivity's view fields and click handling to a layout. The constructor looks
 * up each view in source, casts it to its field's type and assigns it into the target, and for
 * clickable views attaches a debouncing listener that forwards to target.onClick. Those clickable
 * views are also kept in private fields so unbind can later detach their listeners. unbind clears
 * every target field and listener once and marks the binding used; a second call throws.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private ReleaseGoodsActivity target;

    /**
     * Views that got a click listener, kept only so unbind can remove it; the two frames at the
     * end have no matching field in the activity.
     */
    private View rcManyImaView;
    private View llGoodsPriceView;
    private View sbPublishConfirmView;
    private View qiuganView;
    private View ganheView;
    private View qiuzhuoView;
    private View qitaView;
    private View youjiView;
    private View mianjiaoView;
    private View zitiView;
    private View flUpDoorHeaderView;
    private View flManyImaView;

    @UiThread
    public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseGoodsActivity_ViewBinding(final ReleaseGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and goes into the exception message
        // when the id is missing from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.rc_many_ima, "field 'manyImages' and method 'onClick'");
        target.manyImages = Utils.castView(view, R.id.rc_many_ima, "field 'manyImages'", RecyclerView.class);
        rcManyImaView = view;
        // The debouncing listener drops further clicks until the main thread has run the re-enable
        // it posts, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views with no click handler are found and cast in one step.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sale_scroll, "field 'scrollView'", ScrollView.class);
        target.tvUpDoorHeader = Utils.findRequiredViewAsType(source, R.id.tv_up_door_header, "field 'tvUpDoorHeader'", TextView.class);

        target.priceSale = Utils.findRequiredViewAsType(source, R.id.et_price_sale, "field 'priceSale'", EditText.class);
        target.priceBuy = Utils.findRequiredViewAsType(source, R.id.et_price_buy, "field 'priceBuy'", EditText.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_goodsName, "field 'etGoodsName'", EditText.class);
        target.etGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_goods_goodsRemark, "field 'etGoodsRemark'", EditText.class);

        // The price row is bound both as a field and as a click source forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.ll_goods_price, "field 'llGoodsPrice' and method 'onClick'");
        target.llGoodsPrice = Utils.castView(view, R.id.ll_goods_price, "field 'llGoodsPrice'", LinearLayout.class);
        llGoodsPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_publish_confirm, "field 'sbPublishConfirm' and method 'onClick'");
        target.sbPublishConfirm = Utils.castView(view, R.id.sb_publish_confirm, "field 'sbPublishConfirm'", StateButton.class);
        sbPublishConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The four category tags and three delivery tags below follow the same pattern; onClick
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_qiugan, "field 'qiugan' and method 'onClick'");
        target.qiugan = Utils.castView(view, R.id.tv_qiugan, "field 'qiugan'", TextView.class);
        qiuganView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ganhe, "field 'ganhe' and method 'onClick'");
        target.ganhe = Utils.castView(view, R.id.tv_ganhe, "field 'ganhe'", TextView.class);
        ganheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_qiuzhuo, "field 'qiuzhuo' and method 'onClick'");
        target.qiuzhuo = Utils.castView(view, R.id.tv_qiuzhuo, "field 'qiuzhuo'", TextView.class);
        qiuzhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_qita, "field 'qita' and method 'onClick'");
        target.qita = Utils.castView(view, R.id.tv_qita, "field 'qita'", TextView.class);
        qitaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_youji, "field 'youji' and method 'onClick'");
        target.youji = Utils.castView(view, R.id.tv_youji, "field 'youji'", TextView.class);
        youjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_mianjiao, "field 'mianjiao' and method 'onClick'");
        target.mianjiao = Utils.castView(view, R.id.tv_mianjiao, "field 'mianjiao'", TextView.class);
        mianjiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'ziti' and method 'onClick'");
        target.ziti = Utils.castView(view, R.id.tv_ziti, "field 'ziti'", TextView.class);
        zitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The frames are bound for clicks only; the activity reads their ids, not a field.
        view = Utils.findRequiredView(source, R.id.fl_up_door_header, "method 'onClick'");
        flUpDoorHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_many_ima, "method 'onClick'");
        flManyImaView = view;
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
        // The field is read into a local and checked first, so any later unbind sees null and
        // throws.
        ReleaseGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before touching any view, so the binding counts as cleared even if a step below
        // fails.
        this.target = null;

        // Clearing the fields leaves the activity holding no bound views.
        target.manyImages = null;
        target.scrollView = null;
        target.tvUpDoorHeader = null;

        target.priceSale = null;
        target.priceBuy = null;
        target.etGoodsName = null;
        target.etGoodsRemark = null;

        target.llGoodsPrice = null;
        target.sbPublishConfirm = null;
        target.qiugan = null;
        target.ganhe = null;
        target.qiuzhuo = null;
        target.qita = null;
        target.youji = null;
        target.mianjiao = null;
        target.ziti = null;

        // Removes each listener so the views no longer call into the activity, then drops the
        // reference.
        rcManyImaView.setOnClickListener(null);
        rcManyImaView = null;

        llGoodsPriceView.setOnClickListener(null);
        llGoodsPriceView = null;

        sbPublishConfirmView.setOnClickListener(null);
        sbPublishConfirmView = null;

        qiuganView.setOnClickListener(null);
        qiuganView = null;

        ganheView.setOnClickListener(null);
        ganheView = null;

        qiuzhuoView.setOnClickListener(null);
        qiuzhuoView = null;

        qitaView.setOnClickListener(null);
        qitaView = null;

        youjiView.setOnClickListener(null);
        youjiView = null;

        mianjiaoView.setOnClickListener(null);
        mianjiaoView = null;

        zitiView.setOnClickListener(null);
        zitiView = null;

        // The frames had no target field to clear, only these listeners.
        flUpDoorHeaderView.setOnClickListener(null);
        flUpDoorHeaderView = null;

        flManyImaView.setOnClickListener(null);
        flManyImaView = null;

    }

}
