package com.dortenor.billiards.ui.adapter.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.VideoItem;

/**
 * Binds nothing per row. Each VideoItem just shows the adapter_business_video layout as inflated.
 */
public class BusinessVideoAdapter extends BaseRecyclerViewAdapter<VideoItem, BusinessVideoAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_business_video;
    }

    @Override
    protected void onBindData(ViewHolder holder, final int position, final VideoItem pojo) {
    }


    /**
     * Holds no view references because onBindData reads none.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
