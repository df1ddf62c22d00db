/*
 * Binds a MarketActivity to its layout. The constructor first lets the base binding attach its own
 * views, then stores eight looked-up views into fields of the activity and gives eight more views
 * a click listener that forwards to the activity's onClick. unbind undoes this in reverse order:
 * it clears the activity fields, detaches every listener, and calls the base unbind last. Because
 * target is cleared on the first unbind, unbind can succeed only once.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

public class MarketActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Holds the bound activity; null after unbind, which is how a second unbind is detected.
   */
  private MarketActivity target;

  /**
   * Each click-bound view is kept in a field like this one so unbind can detach its listener
   * later.
   */
  private View llSortNearbyView;

  private View llSortPriceView;

  private View llFilterView;

  private View tvGanView;

  private View tvHeView;

  private View tvZhuoView;

  private View tvOtherView;

  private View btnReleaseView;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    // The base binding runs first, so inherited fields are in place before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is absent or the view is
    // of another type, so a missing view fails here rather than later as a null field.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mSortParentLayout = Utils.findRequiredViewAsType(source, R.id.ll_sort_parent, "field 'mSortParentLayout'", LinearLayout.class);
    target.mDistanceSortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort_distance, "field 'mDistanceSortTv'", TextView.class);
    target.mPriceSortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort_price, "field 'mPriceSortTv'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mDistanceSortIv = Utils.findRequiredViewAsType(source, R.id.iv_sort_distance, "field 'mDistanceSortIv'", ImageView.class);
    target.mPriceSortIv = Utils.findRequiredViewAsType(source, R.id.iv_sort_price, "field 'mPriceSortIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    // The shared local view is reused for each click binding; only the per-view fields keep
    // references.
    view = Utils.findRequiredView(source, R.id.ll_sort_nearby, "method 'onClick'");
    llSortNearbyView = view;
    // DebouncingOnClickListener from ButterKnife suppresses rapid repeat clicks, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views feed the same onClick, so the activity has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "method 'onClick'");
    llSortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gan, "method 'onClick'");
    tvGanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_he, "method 'onClick'");
    tvHeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuo, "method 'onClick'");
    tvZhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    // Calling unbind a second time ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure below leaves this binding marked as
    // cleared.
    this.target = null;

    target.mAppbarLayout = null;
    target.mSortParentLayout = null;
    target.mDistanceSortTv = null;
    target.mPriceSortTv = null;
    target.tvFilter = null;
    target.mDistanceSortIv = null;
    target.mPriceSortIv = null;
    target.mSearchEt = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    llSortNearbyView.setOnClickListener(null);
    llSortNearbyView = null;
    llSortPriceView.setOnClickListener(null);
    llSortPriceView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvGanView.setOnClickListener(null);
    tvGanView = null;
    tvHeView.setOnClickListener(null);
    tvHeView = null;
    tvZhuoView.setOnClickListener(null);
    tvZhuoView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
