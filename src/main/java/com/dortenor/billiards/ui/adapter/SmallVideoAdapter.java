/*
 * Binds each VideoItem to a full-page player item with follow, like, comment, collect and share
 * controls, and forwards every tap to one SmallVideoListener set by the host. The base adapter
 * inflates the layout from childLayoutId, createViewHolder looks up the views once, and onBindData
 * hands each item to ViewHolder.bindData, which loads the cover, sets up a looping player and
 * rewires the click handlers. Handlers read mListener when tapped, not when bound, so a listener
 * set after binding still receives events, and a null listener turns every tap into a no-op.
 */
package com.dortenor.billiards.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.widget.video.EmptyControlVideo;

public class SmallVideoAdapter extends BaseRecyclerViewAdapter<VideoItem, SmallVideoAdapter.ViewHolder> {
    /**
     * Receives the taps from every holder; it may stay null, in which case each click handler does
     * nothing.
     */
    private SmallVideoListener   mListener;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, VideoItem item) {
        holder.bindData(position, item);
    }

    public void setSmallVideoListener(SmallVideoListener listener) {
        mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.activity_small_video_detail;
    }

    /**
     * Callbacks for the item controls; the item-specific ones receive the VideoItem bound to the
     * tapped holder, while clickWindow and onFinish carry no item because they come from the
     * content area and the back button.
     */
    public interface SmallVideoListener {
        void comment(VideoItem item);

        void collect(VideoItem item);

        void share(VideoItem item);

        void like(VideoItem item);

        void attention(VideoItem item);

        void clickWindow();

        void onFinish();
    }

    /**
     * Inner, non-static class, so its click handlers can read the adapter's current mListener at
     * tap time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private EmptyControlVideo videoPlay;

        private TextView discuss_tv;

        private RoundTextView btn_attention;

        private TextView btn_zan;

        private TextView btn_comment;

        private TextView btn_collect;

        private TextView btn_share;

        private ImageView iv_back;

        private RelativeLayout rly_content;

        ImageView coverImage;

        public ViewHolder(@NonNull View view) {
            super(view);

            videoPlay = (EmptyControlVideo) view.findViewById(R.id.video_player);

            discuss_tv = (TextView) view.findViewById(R.id.discuss_tv);

            btn_attention = (RoundTextView) view.findViewById(R.id.btn_attention);

            btn_zan = (TextView) view.findViewById(R.id.btn_zan);

            btn_comment = (TextView) view.findViewById(R.id.btn_comment);

            btn_collect = (TextView) view.findViewById(R.id.btn_collect);

            btn_share = (TextView) view.findViewById(R.id.btn_share);

            rly_content = (RelativeLayout) view.findViewById(R.id.rly_content);

            iv_back = (ImageView) view.findViewById(R.id.iv_back);

            // Built in code and never added to the inflated layout; bindData loads the cover into
            // it and hands it to the player as the thumbnail, so one ImageView serves every item
            // this holder shows.
            coverImage = new ImageView(view.getContext());

            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverImage.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Runs on every bind, including when a recycled holder gets a new item, so all view state
         * and click handlers are set here rather than in the constructor; the lambdas capture this
         * call's item, replacing handlers that still pointed at the previous one.
         */
        public void bindData(int position, VideoItem item) {
            ImageManager.getInstance().loadNet(item.getConverImageAdd(), coverImage);
            videoPlay.setUp(item.getAddress(), true, "");
            videoPlay.setLooping(true);
            videoPlay.setThumbImageView(coverImage);
            // Called on GSYVideoType itself rather than on this player, so it is a shared setting,
            // and it is applied again on each bind.
            GSYVideoType.setShowType(4);
            // The follow state chooses the outline colour, text colour and label together, so a
            // recycled holder never keeps the previous item's styling.
            if (item.isFollow()) {
                btn_attention.getDelegate().setStrokeColor(Color.parseColor("#F1A92A"));
                btn_attention.setTextColor(Color.parseColor("#F1A92A"));
                btn_attention.setText("已关注");
            } else {
                btn_attention.getDelegate().setStrokeColor(Color.parseColor("#2DFFB5"));
                btn_attention.setTextColor(Color.parseColor("#2DFFB5"));
                btn_attention.setText("关注");
            }

            // Concatenating with an empty string turns the count into text; a bare int passed to
            // setText would be taken as a string resource id.
            btn_zan.setText("" + item.getPraiseCount());

            btn_comment.setText("" + item.getCommentCount());

            // This text and btn_comment both report comment for the same item.
            discuss_tv.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.comment(item);
                }
            });
            btn_attention.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.attention(item);
                }
            });

            btn_zan.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.like(item);
                }
            });

            btn_comment.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.comment(item);
                }
            });

            btn_collect.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.collect(item);
                }
            });

            btn_share.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.share(item);
                }
            });

            // The content area and the back button report no item, so the host decides what those
            // taps mean.
            rly_content.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.clickWindow();
                }
            });

            iv_back.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onFinish();
                }
            });
        }
    }
}
