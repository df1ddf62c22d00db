/*
 * Binds a RecommendMerchantFragment's widgets from a root view. The constructor looks up each
 * required view by id and stores it in a field of the fragment. Clicks on the level-sort,
 * nearby-sort and filter layouts and on both back-to-top images go to the fragment's single
 * onClick through debouncing listeners. The binding keeps its own references to those five
 * clickable views so that unbind can remove their listeners later. unbind may run only once after
 * construction: it clears the fragment's fields, detaches the listeners, then calls the base
 * binding's unbind.
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment_ViewBinding;

public class RecommendMerchantFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * unbind sets this to null, which is how a second call to unbind is detected.
   */
  private RecommendMerchantFragment target;

  /**
   * These five fields each hold one clickable view, kept only so unbind can detach its listener.
   */
  private View view2131297453;

  private View view2131297454;

  private View view2131297405;

  private View view2131297120;

  private View view2131297121;

  @UiThread
  public RecommendMerchantFragment_ViewBinding(final RecommendMerchantFragment target, View source) {
    // The base binding runs first, so its own views are bound before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_sort_level, "field 'mLevelSortLayout' and method 'onClick'");
    target.mLevelSortLayout = Utils.castView(view, R.id.ll_sort_level, "field 'mLevelSortLayout'", LinearLayout.class);
    view2131297453 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five targets call the same onClick, so the fragment must tell them apart by the id
        // of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_nearby, "field 'mNearbySortLayout' and method 'onClick'");
    target.mNearbySortLayout = Utils.castView(view, R.id.ll_sort_nearby, "field 'mNearbySortLayout'", LinearLayout.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout' and method 'onClick'");
    target.mFilterLayout = Utils.castView(view, R.id.ll_filter, "field 'mFilterLayout'", LinearLayout.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'mBackToTopIv' and method 'onClick'");
    target.mBackToTopIv = Utils.castView(view, R.id.iv_back_to_top, "field 'mBackToTopIv'", ImageView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_to_top2, "field 'mBackToTopIv2' and method 'onClick'");
    target.mBackToTopIv2 = Utils.castView(view, R.id.iv_back_to_top2, "field 'mBackToTopIv2'", ImageView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views are bound as fields only and get no click handling, so unbind needs no
    // retained reference for them.
    target.mSortParentLayout = Utils.findRequiredViewAsType(source, R.id.ll_sort_parent, "field 'mSortParentLayout'", LinearLayout.class);
    target.mDistanceSortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort_distance, "field 'mDistanceSortTv'", TextView.class);
    target.mLevelSortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort_level, "field 'mLevelSortTv'", TextView.class);
    target.mDistanceSortIv = Utils.findRequiredViewAsType(source, R.id.iv_sort_distance, "field 'mDistanceSortIv'", ImageView.class);
    target.mLevelSortIv = Utils.findRequiredViewAsType(source, R.id.iv_sort_level, "field 'mLevelSortIv'", ImageView.class);
    target.viewShape = Utils.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
  }

  @Override
  public void unbind() {
    RecommendMerchantFragment target = this.target;
    // A repeated unbind fails fast here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelSortLayout = null;
    target.mNearbySortLayout = null;
    target.mFilterLayout = null;
    target.mBackToTopIv = null;
    target.mBackToTopIv2 = null;
    target.mSortParentLayout = null;
    target.mDistanceSortTv = null;
    target.mLevelSortTv = null;
    target.mDistanceSortIv = null;
    target.mLevelSortIv = null;
    target.viewShape = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment through target.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;

    // The base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
