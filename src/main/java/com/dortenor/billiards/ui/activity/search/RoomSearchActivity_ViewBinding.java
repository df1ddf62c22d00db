/*
 * Binds RoomSearchActivity's search field and cancel button to views found under a root view, with
 * cancel clicks passed through a debouncing listener to the activity's onClick; unbind clears them
 * again and may run only once.
 */
package com.dortenor.billiards.ui.activity.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

public class RoomSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private RoomSearchActivity target;

  private View btnCancel;

  @UiThread
  public RoomSearchActivity_ViewBinding(RoomSearchActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSearchActivity_ViewBinding(final RoomSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RoomSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;

    // Removing the listener drops its reference to the activity.
    btnCancel.setOnClickListener(null);
    btnCancel = null;

    super.unbind();
  }
}
