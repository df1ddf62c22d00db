/*
 * Fills each VideoItem row with its cover image, title, heat value and play count. A tap opens
 * VideoActivity with only that item's id, so no list is passed on as in the small-video adapter.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.VideoActivity;

/**
 * Binds each VideoItem's cover, title, heat and plays into the adapter_business_video layout; a tap
 * opens that video.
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
        holder.tv_title.setText(pojo.getTitle());
        // The "" concatenation turns the number into text; a plain int would be taken by setText
        // as a string resource id.
        holder.tv_hot.setText("" + pojo.getHotValue());
        // getPlaySecond is shown as a count followed by the "plays" suffix, for example 120 gives
        // "120次播放".
        holder.tv_bfl.setText(pojo.getPlaySecond() + "次播放");
        ImageManager.getInstance().loadNet(pojo.getConverImageAdd(), holder.iv_cover);
        holder.itemView.setOnClickListener(v -> VideoActivity.launcher(holder.itemView.getContext(), pojo.getId()));
    }


    /**
     * Holds the views onBindData fills.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hot;
        TextView tv_title;
        TextView tv_bfl;
        ImageView iv_cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
