/*
 * Binds MyHeadListActivity's two annotated fields after the base list bindings: the constructor
 * looks up recycler_view and layout_ptr in the source view and stores them in the activity, and
 * unbind clears them before clearing the base bindings.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyHeadListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyHeadListActivity target;

  @UiThread
  public MyHeadListActivity_ViewBinding(MyHeadListActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHeadListActivity_ViewBinding(MyHeadListActivity target, View source) {
    super(target, source);

    this.target = target;

    // These lookups are required, so ButterKnife throws if either id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'layoutPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyHeadListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutPtr = null;

    // The base bindings are released only after this class's own fields.
    super.unbind();
  }
}
