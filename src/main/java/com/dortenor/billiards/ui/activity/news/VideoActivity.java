/*
 * Shows one video item with a player on top and a comment fragment below. The item id arrives as
 * the "id" extra from launcher, and initData passes it to the presenter. The presenter calls back
 * showNewsInfo, and bindData then sets up the player with the cover image and address and hands
 * the item to the comment fragment. The fields orientationUtils, isPlay and isPause are shared
 * between the player callbacks and the lifecycle methods: rotation is enabled only after the video
 * is prepared, and rotations reach the player only while it plays unpaused. Keyboard events go to
 * the fragment, and finish lets the fragment close an open reply first.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.SoftHideKeyBoardUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.presenter.news.NewsContentPresenter;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.fragment.news.CommentFragment;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.video.MyVideoView;

import java.util.List;

public class VideoActivity extends BaseMvpActivity<NewsContentPresenter> implements NewsContract.INewsView, SoftHideKeyBoardUtil.SoftHideKeyBoardListener {
    /**
     * Item id read from the "id" extra, or 0 when the extra is absent; it is also handed to a new
     * comment fragment as its "videoId" argument.
     */
    private int videoId;
    @BindView(R.id.detail_player)
    MyVideoView detail_player;
    private CommentFragment fragment;

    /**
     * The key "id" written here must match the one initData reads back.
     */
    public static void launcher(Context context, int id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected NewsContentPresenter getPresenter() {
        return new NewsContentPresenter(this);
    }

    @Override
    protected void initData() {
        videoId = getIntent().getIntExtra("id", 0);
        mPresenter.getNewsInfo(String.valueOf(videoId));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_videodetail);
        mStatusBar.setVisibility(View.GONE);
        initVideoView();
        // After a recreate the restored comment fragment is reused rather than stacked.
        fragment = (CommentFragment) getSupportFragmentManager().findFragmentById(R.id.fly_comment);
        // Only a newly created fragment gets the videoId argument; a restored one keeps the
        // arguments it was saved with.
        if (fragment == null) {
            fragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("videoId", videoId);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fly_comment, fragment).commit();
        }
        // Hooks the keyboard helper to this activity, which implements its listener through
        // softHide and softShow.
        new SoftHideKeyBoardUtil().assistActivity(this);
    }

    /**
     * Created with rotation disabled; onPrepared enables it, so the screen cannot rotate or go
     * full screen before playback has started.
     */
    OrientationUtils orientationUtils;
    /**
     * Becomes true in onPrepared; onDestroy releases the player only when it is true, and
     * onConfigurationChanged needs it.
     */
    boolean isPlay;
    /**
     * True between onPause and onResume, so rotations that happen while paused are ignored by
     * onConfigurationChanged.
     */
    boolean isPause;

    private void initVideoView() {
        orientationUtils = new OrientationUtils(this, detail_player);
        orientationUtils.setEnable(false);

        // The full-screen button first lets OrientationUtils settle the orientation, then opens
        // the player in window full screen with action and status bars hidden.
        detail_player.getFullscreenButton().setOnClickListener(view -> {
            orientationUtils.resolveByClick();
            detail_player.startWindowFullscreen(VideoActivity.this, true, true);
        });
        detail_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                // If the player was in window full screen, this tap only leaves full screen; the
                // screen is closed only when there was none to leave.
                if (GSYVideoManager.backFromWindowFull(VideoActivity.this.getContext())) {
                    return;
                }
                // Marks the exit as deliberate so finish skips the fragment's reply check and
                // closes at once.
                isfinish = true;
                finish();
            }
        });
    }

    @Override
    public void showNewsInfo(VideoItem videoInfo) {
        bindData(videoInfo);
    }

    private void bindData(VideoItem videoItem) {
        // The cover is a full-width, 220dp-high, centre-cropped ImageView loaded from the item's
        // cover address and used as the player's thumbnail.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(this, 220.0F));
        imageView.setLayoutParams(lp);
        ImageManager.getInstance().loadNet(videoItem.getConverImageAdd(), imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, automatic rotation and landscape lock are off, playback does not
        // cache, and the title is left empty.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbImageView(imageView)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoItem.getAddress())
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Set here rather than when playback is requested, so a video that never
                        // got prepared is not released in onDestroy.
                        isPlay = true;
                    }
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(detail_player);
        // fragment is null only when this runs before initView has created it; the item then does
        // not reach the comment list.
        if (fragment != null)
            fragment.bindData(videoItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getCurrentPlayer returns the player now in use, inline or full screen, so the right one
        // is resumed.
        detail_player.getCurrentPlayer().onVideoResume(false);
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        detail_player.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        // A player that was never prepared is not released.
        if (isPlay) {
            detail_player.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Back first leaves full screen; only when there is none does the activity handle back
        // normally, which ends in finish.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Lets the player enter or leave full screen to match the new orientation, with action
            // and status bars hidden.
            detail_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void softHide() {
        // Keyboard events are passed straight to the comment fragment, which must exist by the
        // time the keyboard changes.
        fragment.softHide();
    }

    @Override
    public void softShow() {
        fragment.softShow();
    }

    /**
     * The contract callbacks below are required by NewsContract.INewsView and do nothing here;
     * only showNewsInfo acts on presenter results.
     */
    @Override
    public void showCommentSuccess(String reply, String response) {

    }

    @Override
    public void showCommentFailure(String error) {

    }

    @Override
    public void showCommentList(List<NewsCommentItem> commentList) {

    }

    @Override
    public void showReplyList(List<NewsReplyItem> replyList) {
    }

    @Override
    public void showappreciateList(List<AppreciateUser> appreciateUsers) {
    }

    @Override
    public void showPraiseSuccess(String message) {

    }

    @Override
    public void showPraiseFailure(String error) {

    }

    @Override
    public void showAttentionSuccess(String message) {

    }

    @Override
    public void showAttentionFailure(String error) {

    }

    @Override
    public void showDisAttenttionSuccess(String message) {

    }

    @Override
    public void showDisAttentionFailure(String error) {

    }

    @Override
    public void showCollectSuccess(String message) {

    }

    @Override
    public void showCollectFailure(String error) {

    }

    @Override
    public void totalCount(int totalCount) {

    }

    /**
     * Set only by the player's back button; system back reaches finish with it still false.
     */
    boolean isfinish;

    @Override
    public void finish() {
        if (isfinish) {
            super.finish();
            return;
        }
        // Otherwise the fragment goes first: when onHideReply returns true, this call only closes
        // the open reply and the activity stays.
        if (!fragment.onHideReply())
            super.finish();
    }
}
