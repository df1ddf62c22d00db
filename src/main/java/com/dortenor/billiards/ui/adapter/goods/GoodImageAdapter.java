/*
 * Shows a list of image URL strings, one image per row: each row's ViewHolder finds its ImageView
 * once, and onBindData hands that row's URL to the shared ImageManager to load into it.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;

public class GoodImageAdapter extends BaseRecyclerViewAdapter<String, GoodImageAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, String item) {
        ImageManager.getInstance().loadUrl(item, holder.imageview);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_image_item;
    }

    /**
     * Caches the row's ImageView so binding a recycled row does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);

        }
    }
}
