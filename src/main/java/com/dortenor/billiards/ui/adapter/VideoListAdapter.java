/*
 * Lists VideoItems as cover cards with title, hot value and play count, and routes a tap by the
 * queryType given to the constructor. With queryType 1 the play icon is hidden, and a tap opens
 * SmallVideoActivity with the whole adapter list, starting at the tapped item. Any other value
 * shows the icon, and a tap opens VideoActivity for the item's id.
 */
package com.dortenor.billiards.ui.adapter;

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
import com.dortenor.billiards.ui.activity.news.VideoActivity;

public class VideoListAdapter extends BaseRecyclerViewAdapter<VideoItem, VideoListAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; 1 selects the SmallVideoActivity path in onBindData.
     */
    private int     queryType;

    public VideoListAdapter(int queryType) {
        this.queryType = queryType;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, VideoItem item) {
        // Visibility is set in both branches so a recycled holder never keeps a stale value.
        if (queryType == 1) {
            holder.iv_play.setVisibility(View.GONE);
        }
        else {
            holder.iv_play.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(item.getTitle());
        holder.tv_hot.setText(""+item.getHotValue());
        holder.tv_bfl.setText(item.getPlaySecond()+"次播放");
        ImageManager.getInstance().loadNet(item.getConverImageAdd(), holder.iv_cover);
        holder.itemView.setOnClickListener(v -> {
            if (queryType == 1) {
                // The screen receives every item, with the tapped one's index as the start;
                // indexOf returns the first equal item, so with duplicates it starts at the first
                // copy.
                ListData listData = new ListData<>(mListObject);
                SmallVideoActivity.start(holder.itemView.getContext(), listData, mListObject.indexOf(item));
            }
            else {
                VideoActivity.launcher(holder.itemView.getContext(), item.getId());
            }
        });
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_video_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated card and reused when the holder is rebound.
         */
        TextView  tv_hot, tv_title, tv_bfl, tv_zan;
        ImageView iv_cover, iv_play;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_hot = (TextView) view.findViewById(R.id.tv_hot);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_bfl = (TextView) view.findViewById(R.id.tv_bfl);
            tv_zan = (TextView) view.findViewById(R.id.tv_zan);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
        }
    }
}
