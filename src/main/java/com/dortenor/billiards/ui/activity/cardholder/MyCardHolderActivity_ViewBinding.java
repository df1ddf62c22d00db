/*
 * Binds MyCardHolderActivity's recyclerView and layoutPtr on top of the bindings its base class
 * sets up, and clears them again. The base binding runs first in the constructor, and unbind()
 * clears this class's fields before handing over to the base.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCardHolderActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyCardHolderActivity target;

  @UiThread
  public MyCardHolderActivity_ViewBinding(MyCardHolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardHolderActivity_ViewBinding(MyCardHolderActivity target, View source) {
    // The base class binding is built first, against the same source view.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'layoutPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyCardHolderActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutPtr = null;

    // Called last, so the base binding is released after this class's fields.
    super.unbind();
  }
}
