/*
 * Connects RankActivity to its layout. The constructor looks up ten views by id and stores them in
 * the activity's fields. It attaches debounced click listeners to the address, check-rank and back
 * buttons, all forwarding to the one onClick. The button views are kept here only so unbind can
 * detach their listeners and then release every reference.
 */
package com.dortenor.billiards.ui.activity.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View ivCheckAddress;

  private View checkRank;

  private View ivBack;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given field description if the id is missing or the view has the
    // wrong type.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.rank_text = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rank_text'", ImageView.class);
    target.rank_title = Utils.findRequiredViewAsType(source, R.id.rank_title, "field 'rank_title'", LinearLayout.class);
    target.radio_country = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radio_country'", RadioButton.class);
    target.raido_province = Utils.findRequiredViewAsType(source, R.id.raido_province, "field 'raido_province'", RadioButton.class);
    target.radio_city = Utils.findRequiredViewAsType(source, R.id.radio_city, "field 'radio_city'", RadioButton.class);
    target.radio_area = Utils.findRequiredViewAsType(source, R.id.radio_area, "field 'radio_area'", RadioButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // All three buttons share target.onClick, which branches on the view id. Each view is stored
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_check_address, "method 'onClick'");
    ivCheckAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_rank, "method 'onClick'");
    checkRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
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
    RankActivity target = this.target;
    // A second call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.rank_text = null;
    target.rank_title = null;
    target.radio_country = null;
    target.raido_province = null;
    target.radio_city = null;
    target.radio_area = null;
    target.tv_title = null;

    // Removing the listeners means the button views no longer refer back to the activity through
    // the forwarding code; the references are then dropped.
    ivCheckAddress.setOnClickListener(null);
    ivCheckAddress = null;
    checkRank.setOnClickListener(null);
    checkRank = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
