/*
 * Binds the comment screen's rating bars, labels, text input and tag layout to fields of a
 * MerchantCommentActivity and wires its commit button to the activity's onClick. The constructor
 * looks up every view by id under one source view and assigns it to the target. It keeps the
 * button so unbind can later detach its listener. unbind must run at most once, because a second
 * call throws.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.RatingBar;
import com.dortenor.billiards.widget.TagLayout;

public class MerchantCommentActivity_ViewBinding implements Unbinder {
  private MerchantCommentActivity target;

  /**
   * Held only so unbind can clear the button's click listener; null after unbind.
   */
  private View btnCommitView;

  @UiThread
  public MerchantCommentActivity_ViewBinding(MerchantCommentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCommentActivity_ViewBinding(final MerchantCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RatingBar; the quoted
    // string names the field in that error.
    target.mTotalRb = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'mTotalRb'", RatingBar.class);
    target.mLocationRb = Utils.findRequiredViewAsType(source, R.id.rb_location, "field 'mLocationRb'", RatingBar.class);
    target.mServiceRb = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'mServiceRb'", RatingBar.class);
    target.mHygieneRb = Utils.findRequiredViewAsType(source, R.id.rb_hygiene, "field 'mHygieneRb'", RatingBar.class);
    target.mFacilitiesRb = Utils.findRequiredViewAsType(source, R.id.rb_facilities, "field 'mFacilitiesRb'", RatingBar.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
    target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mServiceTv'", TextView.class);
    target.mHygieneTv = Utils.findRequiredViewAsType(source, R.id.tv_hygiene, "field 'mHygieneTv'", TextView.class);
    target.mFacilitiesTv = Utils.findRequiredViewAsType(source, R.id.tv_facilities, "field 'mFacilitiesTv'", TextView.class);
    target.messageInfoEt = Utils.findRequiredViewAsType(source, R.id.et_advice_content, "field 'messageInfoEt'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    // The debouncing listener forwards a click to doClick but drops rapid repeats, so a fast
    // double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCommentActivity target = this.target;
    // Reading and then nulling target before any field is cleared makes a repeated unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalRb = null;
    target.mLocationRb = null;
    target.mServiceRb = null;
    target.mHygieneRb = null;
    target.mFacilitiesRb = null;
    target.mTotalTv = null;
    target.mLocationTv = null;
    target.mServiceTv = null;
    target.mHygieneTv = null;
    target.mFacilitiesTv = null;
    target.messageInfoEt = null;
    target.mTagLayout = null;

    // Removing the listener drops the button's hold on the anonymous listener, which references
    // the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
