/*
 * Binds the views of a nearby-merchant screen to fields of its activity and routes clicks on seven
 * views to the activity's single onClick handler. The constructor looks up each view by id in a
 * root view and fails fast if one is missing or has the wrong type. It keeps the clickable views
 * so that unbind can later detach their listeners. Calling unbind nulls every bound field and
 * listener reference, and a second call throws.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.NoScrollViewPager;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class NearbyMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings have already been
   * released.
   */
  private NearbyMerchantActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also given to the activity
   * as tvCityName.
   */
  private View btnCity;

  private View flAuth;

  private View flSave;

  private View flRank;

  private View flCoach;

  private View ivMap;

  private View ivBack;

  @UiThread
  public NearbyMerchantActivity_ViewBinding(NearbyMerchantActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyMerchantActivity_ViewBinding(final NearbyMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted text names the field in that
    // error. The typed variant also fails if the view is not an instance of the given class.
    target.mHeaderView = Utils.findRequiredView(source, R.id.v_header, "field 'mHeaderView'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mHeaderLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mRecommendTopicLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_topic, "field 'mRecommendTopicLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mCollToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollToolBarLayout'", CollapsingToolbarLayout.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.v_status_view, "field 'mStatusView'");
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    // btn_city is bound twice, as a TextView field and as a click source, so the layout must
    // declare it as a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'tvCityName' and method 'onClick'");
    target.tvCityName = Utils.castView(view, R.id.btn_city, "field 'tvCityName'", TextView.class);
    btnCity = view;
    // The debouncing listener drops clicks repeated in quick succession. All seven handlers call
    // the same onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_auth, "method 'onClick'");
    flAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    flSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rank, "method 'onClick'");
    flRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_coach, "method 'onClick'");
    flCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onClick'");
    ivMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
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
    NearbyMerchantActivity target = this.target;
    // Guards against a second unbind. Target is nulled before the fields are cleared, so a repeat
    // call reaches this check instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mHeaderLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppbarLayout = null;
    target.mRecommendTopicLayout = null;
    target.mSearchLayout = null;
    target.mCollToolBarLayout = null;
    target.mStatusView = null;
    target.mSearchEt = null;
    target.tvCityName = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    btnCity.setOnClickListener(null);
    btnCity = null;
    flAuth.setOnClickListener(null);
    flAuth = null;
    flSave.setOnClickListener(null);
    flSave = null;
    flRank.setOnClickListener(null);
    flRank = null;
    flCoach.setOnClickListener(null);
    flCoach = null;
    ivMap.setOnClickListener(null);
    ivMap = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
