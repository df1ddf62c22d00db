/*
 * Binds VideoItems to inline list players that show the author's avatar and name, the getDuan
 * text, and play and comment counts. Each holder keeps one GSYVideoOptionBuilder and one cover
 * ImageView and reconfigures both on every bind before building them onto its SampleCoverVideo. A
 * tap on the row opens either SmallVideoActivity or VideoActivity, depending on the item's
 * consultation type. The fullscreen button only acts when the adapter was created with isFull
 * true.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoActivity;
import com.dortenor.billiards.widget.video.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseRecyclerViewAdapter<VideoItem, VideoAdapter.ViewHolder> {

    /**
     * Play tag passed to every player this adapter builds.
     */
    public static final String TAG = "VideoView";
    /**
     * Stays true when the no-argument constructor is used; when false, the fullscreen button has
     * no effect.
     */
    private boolean isFull = true;

    public VideoAdapter() {
    }

    public VideoAdapter(boolean isFull) {
        this.isFull = isFull;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, VideoItem videoItem) {
        holder.onBind(position, videoItem);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.video_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView video_volume;
        ImageView iv_heard;
        TextView tv_name;
        TextView tv_duan;
        TextView tv_comment;
        SampleCoverVideo mVideoPlayer;
        GSYVideoOptionBuilder gsyVideoOption;
        ImageView coverImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            video_volume = (TextView) view.findViewById(R.id.video_volume);
            iv_heard = (ImageView) view.findViewById(R.id.iv_heard);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_duan = (TextView) view.findViewById(R.id.tv_duan);
            mVideoPlayer = (SampleCoverVideo) view.findViewById(R.id.nice_video_player);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            // Never added to the layout; it is handed to the builder as the thumbnail and receives
            // the cover on each bind.
            coverImage = new ImageView(view.getContext());

            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverImage.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // One builder per holder, reused across binds; each bind sets all of its options again
            // before build.
            gsyVideoOption = new GSYVideoOptionBuilder();
        }

        public void onBind(int position, VideoItem item) {
            tv_comment.setText(item.getRecommend() + "");
            video_volume.setText(item.getPlaySecond() + "次播放");
            // Made visible on each bind because pressing the start icon hides it, and the holder
            // may be reused for another item.
            video_volume.setVisibility(View.VISIBLE);
            ImageManager.getInstance().loadNet(item.getUserHeadImage(), iv_heard, new LoadOption().setIsCircle(true));
            tv_name.setText(item.getUserName());
            tv_duan.setText(item.getDuan());
            tv_comment.setText(item.getCommentCount() + "");
            mVideoPlayer.initUIState();
            //增加封面
            ImageManager.getInstance().loadNet(item.getConverImageAdd(), coverImage);

            // Touch gestures on the player are off, and the tag plus the position tie this player
            // to its row for the player library. The callback hides the play count once the start
            // icon is pressed.
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(coverImage)
                    .setUrl(item.getAddress())
                    .setVideoTitle(item.getTitle())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            super.onClickStartIcon(url, objects);
                            video_volume.setVisibility(View.GONE);
                        }
                    }).build(mVideoPlayer);
             // Consultation type 1 opens SmallVideoActivity with a one-item list, so the index
             // passed is always 0; any other type opens VideoActivity by the item's id.
             itemView.setOnClickListener((view) -> {
                 if(item.getConsultationType() == 1) {
                     List<VideoItem> dataList = new ArrayList<>();
                     dataList.add(item);
                     ListData listData = new ListData<>(dataList);
                     SmallVideoActivity.start(itemView.getContext(), listData, dataList.indexOf(item));
                 }else {
                     VideoActivity.launcher(itemView.getContext(),item.getId());
                 }
             });
            // The button's click handler is replaced on each bind; with isFull false a tap does
            // nothing.
            mVideoPlayer.getFullscreenButton().setOnClickListener((view)->{
                if (isFull) {
                    mVideoPlayer.startWindowFullscreen(itemView.getContext(), true, true);
                }
            });
        }
    }
}
