/*
 * Connects PromotionDialog's annotated fields and its close-icon handler to views in an inflated
 * layout, and undoes that on unbind. The constructor assigns each field from the source view,
 * failing when a required view is absent or of another type, and routes close clicks through a
 * debouncing listener to target.onClick. unbind clears the fields and the click listener, and it
 * can succeed only once.
 */
package com.dortenor.billiards.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

public class PromotionDialog_ViewBinding implements Unbinder {
  private PromotionDialog target;

  /**
   * Kept so that unbind can detach the click listener from the close icon.
   */
  private View view2131297139;

  @UiThread
  public PromotionDialog_ViewBinding(PromotionDialog target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RadioGroup.class);
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", RadioButton.class);
    target.tues = Utils.findRequiredViewAsType(source, R.id.tues, "field 'tues'", RadioButton.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", RadioButton.class);
    target.thur = Utils.findRequiredViewAsType(source, R.id.thur, "field 'thur'", RadioButton.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", RadioButton.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", RadioButton.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MaxHeightRecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131297139 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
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
    PromotionDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.mon = null;
    target.tues = null;
    target.wed = null;
    target.thur = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.recyclerView = null;
    target.tv_price = null;

    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
