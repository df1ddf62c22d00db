/*
 * Binds AlbumActivity's RecyclerView and pull-to-refresh layout on top of
 * BaseListActivity_ViewBinding. The superclass binds its own fields first, and unbind clears this
 * class's fields before calling super.unbind. The subclass keeps its own target reference so it
 * can detect a repeated unbind itself.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AlbumActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private AlbumActivity target;

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
        // The parent bindings are made before the fields below are set.
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutPtr = Utils.findRequiredViewAsType(source, R.id.layout_ptr, "field 'layoutPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        AlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutPtr = null;

        // The parent is cleared last, after the subclass has cleared its own fields.
        super.unbind();
    }
}
