/*
 * Wires TablePayActivity to its layout. The constructor looks up 23 views into the activity's
 * fields and attaches one debounced listener to each of eight clickable views. Every listener
 * forwards to the activity's single onClick(View), and the three payment-method buttons get a
 * listener but no field. References to the views that carry listeners are kept here so unbind()
 * can detach them. unbind() clears both the fields and the listeners and may run only once per
 * binding.
 */
package com.dortenor.billiards.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

public class TablePayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, so null here means the bindings were already
   * cleared.
   */
  private TablePayActivity target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind() can remove that
   * listener later.
   */
  private View tvTotalSurplusView;

  private View btnPayView;

  private View cardShopView;

  private View tvMergeTableView;

  private View cardMergeView;

  /**
   * The wx, ali and member pay buttons have no activity field, so these are their only references.
   */
  private View btnWxPayView;

  private View btnAliPayView;

  private View btnMemberPayView;

  @UiThread
  public TablePayActivity_ViewBinding(TablePayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TablePayActivity_ViewBinding(final TablePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not the given class; the quoted description only feeds that error message.
    target.wxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'wxCheck'", ImageView.class);
    target.aliCheck = Utils.findRequiredViewAsType(source, R.id.iv_ali_check, "field 'aliCheck'", ImageView.class);
    // Unlike wxCheck and aliCheck, this one must be a CheckBox in the layout, or the cast check
    // throws.
    target.memberCheck = Utils.findRequiredViewAsType(source, R.id.iv_member_check, "field 'memberCheck'", CheckBox.class);
    // Views that are both a field and a click target are looked up once, cast, stored in the
    // activity, saved for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_total_surplus, "field 'tvTotalSurplus' and method 'onClick'");
    target.tvTotalSurplus = Utils.castView(view, R.id.tv_total_surplus, "field 'tvTotalSurplus'", TextView.class);
    tvTotalSurplusView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick(View), so the activity must tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    target.tvShiChang = Utils.findRequiredViewAsType(source, R.id.shichang, "field 'tvShiChang'", TextView.class);
    target.tablename = Utils.findRequiredViewAsType(source, R.id.tablename, "field 'tablename'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", StateButton.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_deposit = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'layout_deposit'", LinearLayout.class);
    target.tv_tabtype = Utils.findRequiredViewAsType(source, R.id.tv_tabtype, "field 'tv_tabtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_shopView, "field 'card_shopView' and method 'onClick'");
    target.card_shopView = Utils.castView(view, R.id.card_shopView, "field 'card_shopView'", CardView.class);
    cardShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_tab_price = Utils.findRequiredViewAsType(source, R.id.tv_tab_price, "field 'tv_tab_price'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_merge_table, "field 'tv_merge_table' and method 'onClick'");
    target.tv_merge_table = Utils.castView(view, R.id.tv_merge_table, "field 'tv_merge_table'", RoundTextView.class);
    tvMergeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_merge, "field 'card_merge' and method 'onClick'");
    target.card_merge = Utils.castView(view, R.id.card_merge, "field 'card_merge'", CardView.class);
    cardMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_merge_price = Utils.findRequiredViewAsType(source, R.id.tv_merge_price, "field 'tv_merge_price'", TextView.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    // Listener only: no field is assigned, so the activity can reach this button only through the
    // view passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "method 'onClick'");
    btnWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_pay, "method 'onClick'");
    btnAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_pay, "method 'onClick'");
    btnMemberPayView = view;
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
    TablePayActivity target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    // After this, any use of these activity fields gets null.
    target.wxCheck = null;
    target.aliCheck = null;
    target.memberCheck = null;
    target.tvTotalSurplus = null;
    target.tvShiChang = null;
    target.tablename = null;
    target.paymoney = null;
    target.order = null;
    target.date = null;
    target.position = null;
    target.btn_pay = null;
    target.layout_deposit = null;
    target.tv_tabtype = null;
    target.card_shopView = null;
    target.tv_shop_count = null;
    target.tv_shop_price = null;
    target.tv_tab_price = null;
    target.tv_vip = null;
    target.tv_deposit = null;
    target.tv_merge_table = null;
    target.card_merge = null;
    target.tv_merge_price = null;
    target.zhekou = null;

    // Listeners capture the activity, so they are removed too; otherwise a tap after unbind would
    // still call onClick while its fields are null.
    tvTotalSurplusView.setOnClickListener(null);
    tvTotalSurplusView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    cardShopView.setOnClickListener(null);
    cardShopView = null;
    tvMergeTableView.setOnClickListener(null);
    tvMergeTableView = null;
    cardMergeView.setOnClickListener(null);
    cardMergeView = null;
    btnWxPayView.setOnClickListener(null);
    btnWxPayView = null;
    btnAliPayView.setOnClickListener(null);
    btnAliPayView = null;
    btnMemberPayView.setOnClickListener(null);
    btnMemberPayView = null;
  }
}
