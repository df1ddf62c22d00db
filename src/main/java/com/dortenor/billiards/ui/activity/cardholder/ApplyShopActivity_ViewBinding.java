/*
 * Binds ApplyShopActivity's recyclerView and layoutPtr fields on top of the base list binding, and
 * clears them on unbind. The superclass binds first in the constructor and unbinds last, so this
 * class's fields are set after the base's and cleared before them.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ApplyShopActivity_ViewBinding extends BaseListActivity_ViewBinding {
	private ApplyShopActivity target;

	@UiThread
	public ApplyShopActivity_ViewBinding(ApplyShopActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public ApplyShopActivity_ViewBinding(ApplyShopActivity target, View source) {
		super(target, source);

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.layoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'layoutPtr'", PtrClassicFrameLayout.class);
	}

	@Override
	public void unbind() {
		ApplyShopActivity target = this.target;
		// A second unbind throws here, before the base binding is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.layoutPtr = null;

		super.unbind();
	}
}
