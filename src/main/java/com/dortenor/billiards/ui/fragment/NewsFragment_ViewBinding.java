/*
 * Binds the news fragment's indicator, pager, search box, status bar and title-left icon into its
 * fields, and sends clicks on the title-left icon and the contact icon to the fragment's onClick.
 * Construction and unbind follow the same order as the home binding. Required lookups throw on a
 * missing or mistyped view, and a single unbind then clears the fields and listeners.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view2131297224;

  private View view2131297143;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    // statusbar is taken as a plain View, so it is found but not cast.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'mTitleLeftIv' and method 'onClick'");
    target.mTitleLeftIv = Utils.castView(view, R.id.iv_title_left, "field 'mTitleLeftIv'", ImageView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_contact has no fragment field; view2131297143 is the only reference kept, and unbind uses
    // it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onClick'");
    view2131297143 = view;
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
    NewsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.statusbar = null;
    target.mTitleLeftIv = null;

    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
