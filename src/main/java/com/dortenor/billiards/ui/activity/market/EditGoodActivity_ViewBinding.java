/*
 * Wires EditGoodActivity's annotated fields to the views found under a root view, and attaches
 * click listeners that forward to its onClick for the five ids named in its @OnClick. The
 * constructor does all the lookups, and unbind clears the fields and listeners. A second call to
 * unbind throws.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class EditGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EditGoodActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener,
   * including views that have no field on the activity.
   */
  private View view2131297178;

  private View view2131298275;

  private View view2131297119;

  private View view2131297310;

  private View view2131298681;

  @UiThread
  public EditGoodActivity_ViewBinding(EditGoodActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodActivity_ViewBinding(final EditGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is not found in the layout, so
    // a layout missing one of these ids fails here.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    view = Utils.findRequiredView(source, R.id.iv_main, "field 'iv_main' and method 'onClick'");
    target.iv_main = Utils.castView(view, R.id.iv_main, "field 'iv_main'", ImageView.class);
    view2131297178 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle_photo = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recycle_photo'", RecyclerView.class);
    target.tv_sellPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_sellPrice'", TextView.class);
    target.tv_startPrice = Utils.findRequiredViewAsType(source, R.id.tv_rs, "field 'tv_startPrice'", TextView.class);
    target.tv_discuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.raido_type = Utils.findRequiredViewAsType(source, R.id.raido_type, "field 'raido_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radio_transactiontype = Utils.findRequiredViewAsType(source, R.id.radio_transactiontype, "field 'radio_transactiontype'", RadioGroup.class);
    target.view_title = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'view_title'", TextView.class);
    // layout_price is bound only for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "method 'onClick'");
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297119 = view;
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
    EditGoodActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released after unbinding.
    target.statusbar = null;
    target.iv_main = null;
    target.recycle_photo = null;
    target.tv_sellPrice = null;
    target.tv_startPrice = null;
    target.tv_discuss = null;
    target.edit_title = null;
    target.edit_remark = null;
    target.raido_type = null;
    target.tv_address = null;
    target.radio_transactiontype = null;
    target.view_title = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
