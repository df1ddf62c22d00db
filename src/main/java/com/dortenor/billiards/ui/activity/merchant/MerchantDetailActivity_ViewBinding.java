/*
 * Wires MerchantDetailActivity's view fields and click handlers to the views of its layout, and
 * later releases them. The constructor first lets the base refresh-activity binding bind its own
 * fields. It then looks up each required view by id, assigns it into the activity, and attaches a
 * debouncing listener to five views that forwards every click to the activity's single
 * onClick(View). The click views are kept in fields so unbind can detach their listeners. Unbind
 * clears this class's fields before delegating to the base unbind, and it may run only once.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshActivity_ViewBinding;
import com.dortenor.billiards.widget.ObservableNestedScrollView;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class MerchantDetailActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MerchantDetailActivity target;

  /**
   * Views whose click listeners this binding installed, held only so unbind can remove those
   * listeners again.
   */
  private View facilitiesView;

  private View commentView;

  private View imagesView;

  private View callView;

  private View mapShopView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before this class's lookups
    // start.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // the layout or the view has another type, so a layout change fails here rather than as a
    // later null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableNestedScrollView.class);
    target.mReserveLayout = Utils.findRequiredViewAsType(source, R.id.ll_reserve, "field 'mReserveLayout'", LinearLayout.class);
    target.mActiveLayout = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'mActiveLayout'", LinearLayout.class);
    target.mCommentLayut = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mCommentLayut'", LinearLayout.class);
    // ll_facilities is both a field and a click target, so it is found once untyped, cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_facilities, "field 'mFacilitiesLayout' and method 'onClick'");
    target.mFacilitiesLayout = Utils.castView(view, R.id.ll_facilities, "field 'mFacilitiesLayout'", LinearLayout.class);
    facilitiesView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the clicked view to
    // onClick, which has to tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarLayout'", LinearLayout.class);
    target.mReserveTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_reserve, "field 'mReserveTabLayout'", MagicIndicator.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mllroom = Utils.findRequiredViewAsType(source, R.id.ll_room_desc, "field 'mllroom'", LinearLayout.class);
    target.mReserveContainer = Utils.findRequiredViewAsType(source, R.id.container_reserve, "field 'mReserveContainer'", LinearLayout.class);
    target.mBilliardsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_billiards_name, "field 'mBilliardsNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mBusinessTv = Utils.findRequiredViewAsType(source, R.id.tv_business_date, "field 'mBusinessTv'", TextView.class);
    target.mBusinessStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'mBusinessStatusTv'", TextView.class);
    target.mBusinessStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_business_status, "field 'mBusinessStatusIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mLevelTextTv = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'mLevelTextTv'", TextView.class);
    target.mPhotoCountTv = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'mPhotoCountTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    // These four views are only click targets; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.images, "method 'onClick'");
    imagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_shop, "method 'onClick'");
    mapShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // Clearing target before anything else makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mScrollView = null;
    target.mReserveLayout = null;
    target.mActiveLayout = null;
    target.mCommentLayut = null;
    target.mFacilitiesLayout = null;
    target.mStarLayout = null;
    target.mReserveTabLayout = null;
    target.mAppbarLayout = null;
    target.mllroom = null;
    target.mReserveContainer = null;
    target.mBilliardsNameTv = null;
    target.mLocationTv = null;
    target.mDistanceTv = null;
    target.mBusinessTv = null;
    target.mBusinessStatusTv = null;
    target.mBusinessStatusIv = null;
    target.mLevelTv = null;
    target.mLevelTextTv = null;
    target.mPhotoCountTv = null;
    target.mBanner = null;

    // The listeners are anonymous objects that reference target, so detaching them drops that
    // reference from the views.
    facilitiesView.setOnClickListener(null);
    facilitiesView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    imagesView.setOnClickListener(null);
    imagesView = null;
    callView.setOnClickListener(null);
    callView = null;
    mapShopView.setOnClickListener(null);
    mapShopView = null;

    // Base fields are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
