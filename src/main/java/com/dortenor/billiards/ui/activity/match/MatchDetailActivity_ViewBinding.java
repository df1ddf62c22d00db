/*
 * Binds views from a layout root onto fields of a MatchDetailActivity and routes clicks on three
 * views to its onClick, then undoes all of it on unbind. The constructor first lets the base
 * refresh binding handle its own fields, then looks up each view by id, failing at once if one is
 * missing or of the wrong type. Views that get listeners are also kept here so unbind can detach
 * them. unbind may run only once: it clears the activity's fields, removes the listeners, then
 * hands off to the base.
 */
package com.dortenor.billiards.ui.activity.match;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshActivity_ViewBinding;
import com.dortenor.billiards.widget.ObservableNestedScrollView;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class MatchDetailActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MatchDetailActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity's btState field pointing at the
   * same view is nulled first.
   */
  private View btConfirmView;
  private View llCallView;
  private View llMapShopView;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
    // The base binding sets its own fields before this class touches any.
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup so the view can be both cast into a field and given a
    // listener.
    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MagicIndicator.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableNestedScrollView.class);
    target.mSupportLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_support, "field 'mSupportLayout'", LinearLayout.class);
    target.mKnownsLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_knows, "field 'mKnownsLayout'", LinearLayout.class);
    target.mRulesLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_rules, "field 'mRulesLayout'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_flow, "field 'mFlowLayout'", LinearLayout.class);
    target.mBonusLayout = Utils.findRequiredViewAsType(source, R.id.ll_bonus, "field 'mBonusLayout'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.mMatchNameTv = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'mMatchNameTv'", TextView.class);
    target.mMatchMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.tv_match_merchant, "field 'mMatchMerchantNameTv'", TextView.class);
    target.mMatchAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_match_address, "field 'mMatchAddressTv'", TextView.class);
    target.mMatchDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_match_distance, "field 'mMatchDistanceTv'", TextView.class);
    target.mMatchTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_match_date, "field 'mMatchTimeTv'", TextView.class);
    target.mMatchEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_end_time, "field 'mMatchEndTimeTv'", TextView.class);
    target.mDayDiffTv = Utils.findRequiredViewAsType(source, R.id.tv_day_diff, "field 'mDayDiffTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mPayPriceTv'", TextView.class);
    // One lookup serves both the btState field and the click listener, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btState' and method 'onClick'");
    target.btState = Utils.castView(view, R.id.btn_confirm, "field 'btState'", TextView.class);
    btConfirmView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not stored on the activity; only its clicks are routed, so onClick must tell the three views
    // apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_shop, "method 'onClick'");
    llMapShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once; the base part runs last.
   */
  @Override
  public void unbind() {
    MatchDetailActivity target = this.target;
    // A second call fails loudly rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSupportLayout = null;
    target.mKnownsLayout = null;
    target.mRulesLayout = null;
    target.mFlowLayout = null;
    target.mBonusLayout = null;
    target.mAppbarLayout = null;
    target.banner = null;
    target.mMatchNameTv = null;
    target.mMatchMerchantNameTv = null;
    target.mMatchAddressTv = null;
    target.mMatchDistanceTv = null;
    target.mMatchTimeTv = null;
    target.mMatchEndTimeTv = null;
    target.mDayDiffTv = null;
    target.progressBar = null;
    target.mPayPriceTv = null;
    target.btState = null;

    // Listeners are removed so these views stop holding listener objects that reference the
    // activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llMapShopView.setOnClickListener(null);
    llMapShopView = null;

    // Lets the base binding clear its own fields after this class's fields are released.
    super.unbind();
  }
}
