/*
 * Shows a list of VideoItem entries as small-video cards with a cover, title, heat value and play
 * count. Each card shows the delete icon and hides the play icon. Tapping a card opens
 * SmallVideoActivity with the adapter's whole mListObject list and the tapped item's index in it,
 * so the viewer starts at that video with the others around it.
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
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;

public class BusinessSmallVideoListAdapter extends BaseRecyclerViewAdapter<VideoItem, BusinessSmallVideoListAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_video_item;
    }

    @Override
    protected void onBindData(ViewHolder holder, final int position, final VideoItem item) {
        holder.iv_play.setVisibility(View.GONE);
        holder.tv_title.setText(item.getTitle());
        // The "" prefix makes a String, so setText does not treat the number as a resource id.
        holder.tv_hot.setText("" + item.getHotValue());
        holder.tv_bfl.setText(item.getPlaySecond() + "次播放");
        ImageManager.getInstance().loadNet(item.getConverImageAdd(), holder.iv_cover);
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener((v -> {
            // indexOf matches by equals and returns the first match, so if two equal items are in
            // the list, the viewer opens at the earlier one.
            ListData listdata = new ListData(mListObject);
            SmallVideoActivity.start(holder.itemView.getContext(), listdata, mListObject.indexOf(item));
        }));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hot;
        TextView tv_title;
        TextView tv_bfl;
        TextView tv_zan;
        ImageView iv_cover;
        ImageView iv_play;
        private ImageView iv_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_del = itemView.findViewById(R.id.iv_del);
            iv_play = itemView.findViewById(R.id.iv_play);
        }
    }
}
