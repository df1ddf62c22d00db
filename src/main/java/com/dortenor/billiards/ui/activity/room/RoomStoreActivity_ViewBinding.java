/*
 * Connects RoomStoreActivity to its layout on top of the base list binding. After the superclass
 * binds its own views, the constructor stores seven views in the activity's fields and routes
 * clicks from five views to the activity's onClick. The cart overlay and the next button are both
 * fields and click sources, so each found view is cast to its field type and also kept for
 * listener removal. unbind undoes all this once, clearing this class's fields and listeners before
 * handing on to the superclass.
 */
package com.dortenor.billiards.ui.activity.room;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;
import com.dortenor.billiards.widget.StateButton;

public class RoomStoreActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Nulled in unbind, which uses the null state to detect a second call.
   */
  private RoomStoreActivity target;

  private View shoppingCarView;
  private View nextBtnView;
  private View carView;
  private View backView;
  private View clearView;

  @UiThread
  public RoomStoreActivity_ViewBinding(RoomStoreActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomStoreActivity_ViewBinding(final RoomStoreActivity target, View source) {
    // The base binding runs first, so the views it binds are in place before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.dropFake = Utils.findRequiredViewAsType(source, R.id.unread_number_tip, "field 'dropFake'", DropFake.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_shopping, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_shopping_car, "field 'shoppingCar' and method 'onClick'");
    // findRequiredView has already checked that the id exists. castView then throws if that view
    // is not a FrameLayout.
    target.shoppingCar = Utils.castView(view, R.id.fl_shopping_car, "field 'shoppingCar'", FrameLayout.class);
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'goodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", StateButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'typeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_car, "method 'onClick'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomStoreActivity target = this.target;
    // A second unbind fails here, before it reaches the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropFake = null;
    target.totalMoney = null;
    target.recyclerView = null;
    target.shoppingCar = null;
    target.goodsCount = null;
    target.nextBtn = null;
    target.typeLayout = null;

    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    carView.setOnClickListener(null);
    carView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    // The superclass is unbound last, after this class has cleared its own references and
    // listeners.
    super.unbind();
  }
}
