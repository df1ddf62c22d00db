/*
 * Shows short videos as vertical full-screen pages, starting at the index passed to start, playing
 * the page that comes into view and releasing the one leaving it. initView uses the newsItems and
 * position that initData reads from the intent, so initData has to run first. Each time a page
 * starts playing, its header views are looked up again and the presenter is asked for that item's
 * details, which showNewsInfo paints and passes on to any open CommentFragment. Follow, like,
 * collect and share actions from the adapter go through the presenter, and the follow and praise
 * callbacks update both currentItem and currentNewsItem. The comment panel is a fragment added
 * under a fixed tag, and finish closes it before leaving the screen.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.netease.nim.uikit.common.util.SoftUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.presenter.news.NewsContentPresenter;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.SmallVideoAdapter;
import com.dortenor.billiards.ui.fragment.match.ShareDialog;
import com.dortenor.billiards.ui.fragment.news.CommentFragment;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.OnViewPagerListener;
import com.dortenor.billiards.widget.PagerLayoutManager;
import com.dortenor.billiards.widget.video.EmptyControlVideo;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoActivity extends BaseMvpActivity<NewsContentPresenter> implements NewsContract.INewsView, SoftUtil.SoftHideKeyBoardListener
        , OnViewPagerListener, SmallVideoAdapter.SmallVideoListener {

    /**
     * The list and start index travel under the keys "data" and "position", which initData reads
     * back; the list is read with getSerializableExtra.
     */
    public static void start(Context context, ListData<VideoItem> videoItemListData, int position) {
        Intent intent = new Intent(context, SmallVideoActivity.class);
        intent.putExtra("data", videoItemListData);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;

    private PagerLayoutManager videoLayout;
    private List<VideoItem> newsItems;
    private SmallVideoAdapter mAdapter;
    private EmptyControlVideo videoPlay;

    /**
     * currentItem is the adapter entry of the page that last started playing, while
     * currentNewsItem is the detail object the presenter last returned; follow and praise changes
     * are written to both so they agree.
     */
    private VideoItem currentItem;
    private VideoItem currentNewsItem;

    /**
     * These point at the header views inside the page that last went through playVideo, and they
     * stay null until the first page plays.
     */
    ImageView mHeadIv;
    TextView tv_name;
    TextView tv_duan;
    RoundTextView attentionBtn;
    TextView btn_zan;
    TextView btn_comment;

    /**
     * Set only by onFinish, so that finish skips the comment-panel check and leaves at once.
     */
    boolean isfinish;
    private int position;

    @Override
    protected NewsContentPresenter getPresenter() {
        // Each call builds a new presenter bound to this view.
        return new NewsContentPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_small_video);

        mStatusBar.setVisibility(View.GONE);
        // Vertical paging, not reversed, with this activity receiving the page callbacks.
        videoLayout = new PagerLayoutManager(this, OrientationHelper.VERTICAL, false);
        videoLayout.setOnViewPagerListener(this);

        mAdapter = new SmallVideoAdapter();
        mAdapter.setSmallVideoListener(this);

        recycleView.setLayoutManager(videoLayout);
        recycleView.setAdapter(mAdapter);

        // newsItems must already be filled by initData; with no intent data it is an empty list
        // and position stays 0.
        mAdapter.replaceAll(newsItems);
        recycleView.scrollToPosition(position);

        new SoftUtil().assistActivity(this, layout_comment);
    }

    @Override
    protected void initData() {
        // If the extra is missing, newsItems remains a new empty list and position keeps its
        // default of 0.
        ListData<VideoItem> data = (ListData<VideoItem>) getIntent().getSerializableExtra("data");
        newsItems = new ArrayList<>();
        if (data != null) {
            newsItems = data.getDataList();
            position = getIntent().getIntExtra("position", 0);
        }
    }

    /**
     * Tracks whether the soft keyboard is up; clickWindow ignores taps while it is true.
     */
    private boolean softShow;

    @Override
    public void softHide() {
        softShow = false;
        // The keyboard change is only forwarded when the comment panel is currently added.
        CommentFragment contentViewFragment = (CommentFragment) getSupportFragmentManager()
                .findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            contentViewFragment.softHide();
        }
    }

    @Override
    public void softShow() {
        softShow = true;
        CommentFragment contentViewFragment = (CommentFragment) getSupportFragmentManager()
                .findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            contentViewFragment.softShow();
        }
    }

    @Override
    public void showAttentionSuccess(String msg) {
        // Flipping both objects makes the next attention call send disattention and keeps the
        // adapter entry in step with the details.
        currentItem.setFollow(true);
        currentNewsItem.setFollow(true);
        attentionBtn.getDelegate().setStrokeColor(Color.parseColor("#F1A92A"));
        attentionBtn.setTextColor(Color.parseColor("#F1A92A"));
        attentionBtn.setText("已关注");
    }


    @Override
    public void showAttentionFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showPraiseSuccess(String msg) {
        // The count is bumped locally instead of being fetched again, for example 12 becomes 13 on
        // both objects and the label shows 13.
        currentItem.setPraiseCount(currentItem.getPraiseCount() + 1);
        currentNewsItem.setPraiseCount(currentNewsItem.getPraiseCount() + 1);
        btn_zan.setText("" + currentItem.getPraiseCount());
        ToastUtils.showToast("点赞成功！");
    }

    @Override
    public void showPraiseFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showappreciateList(List<AppreciateUser> datalist) {

    }

    @Override
    public void showNewsInfo(VideoItem newsItem) {
        // The header views written below are the ones found by the last playVideo, so the reply
        // fills whichever page most recently started playing.
        currentNewsItem = newsItem;

        ImageManager.getInstance().loadNet(newsItem.getUserHeadImage(), mHeadIv, new LoadOption().setIsCircle(true));
        tv_name.setText(newsItem.getUserName());
        tv_duan.setText(newsItem.getDuan());
        btn_zan.setText("" + newsItem.getPraiseCount());
        btn_comment.setText("" + newsItem.getCommentCount());

        // The same two label and stroke styles are set by the follow and unfollow success
        // callbacks.
        if (newsItem.isFollow()) {
            attentionBtn.getDelegate().setStrokeColor(Color.parseColor("#F1A92A"));
            attentionBtn.setTextColor(Color.parseColor("#F1A92A"));
            attentionBtn.setText("已关注");
        } else {
            attentionBtn.getDelegate().setStrokeColor(Color.parseColor("#2DFFB5"));
            attentionBtn.setTextColor(Color.parseColor("#2DFFB5"));
            attentionBtn.setText("关注");
        }

        // An open comment panel is given the new details as well.
        final CommentFragment contentViewFragment = (CommentFragment) getSupportFragmentManager()
                .findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            contentViewFragment.bindData(newsItem);
        }
    }

    @Override
    public void showDisAttenttionSuccess(String msg) {
        currentItem.setFollow(false);
        currentNewsItem.setFollow(false);
        attentionBtn.getDelegate().setStrokeColor(Color.parseColor("#2DFFB5"));
        attentionBtn.setTextColor(Color.parseColor("#2DFFB5"));
        attentionBtn.setText("关注");
    }

    @Override
    public void showDisAttentionFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showCollectSuccess(String msg) {
        ToastUtils.showToast("收藏成功！");
    }

    @Override
    public void showCollectFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showCommentSuccess(String msg, String content) {

    }

    @Override
    public void showCommentFailure(String msg) {

    }

    @Override
    public void showReplyList(List<NewsReplyItem> replyItems) {

    }

    @Override
    public void totalCount(int totalCount) {

    }

    @Override
    public void showCommentList(List<NewsCommentItem> newsItems) {

    }

    @Override
    public void onInitComplete(View rootView) {
        // Uses the position field from the intent, the page scrolled to in initView, not an index
        // taken from rootView.
        playVideo(position, rootView);
    }

    @Override
    public void onPageRelease(boolean isNext, int position, View rootView) {
        // Only the page leaving the screen is released; the videoPlay field is left alone.
        releanseVideo(rootView);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom, View rootView) {
        playVideo(position, rootView);
    }

    /**
     * Header views are reassigned even when the player is already playing; in that case the early
     * return skips starting playback and the detail request, whose reply would otherwise arrive in
     * showNewsInfo.
     */
    private void playVideo(int position, View rootView) {
        if (rootView != null) {
            // A page without a video_player leaves the header fields reassigned but starts
            // nothing.
            videoPlay = (EmptyControlVideo) rootView.findViewById(R.id.video_player);

            mHeadIv = rootView.findViewById(R.id.iv_head);
            tv_name = rootView.findViewById(R.id.tv_name);
            tv_duan = rootView.findViewById(R.id.tv_duan);
            attentionBtn = rootView.findViewById(R.id.btn_attention);
            btn_zan = rootView.findViewById(R.id.btn_zan);
            btn_comment = rootView.findViewById(R.id.btn_comment);

            if (videoPlay != null) {
                if (videoPlay.isInPlayingState()) {
                    return;
                }
                videoPlay.startPlayLogic();

                // The item is taken from the adapter by the page index, and its id is sent to the
                // presenter as a string.
                currentItem = mAdapter.getItemPostion(position);
                mPresenter.getNewsInfo(currentItem.getId() + "");
            }
        }
    }


    private void releanseVideo(View rootView) {
        if (rootView != null) {
            // A local variable is used so the videoPlay field keeps pointing at the page that last
            // started.
            EmptyControlVideo videoPlay = (EmptyControlVideo) rootView.findViewById(R.id.video_player);
            if (videoPlay != null) videoPlay.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming act on the player of the page that last started playing.
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null)
            videoPlay.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null)
            videoPlay.getCurrentPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null) {
            // Callbacks are cleared after releasing, and releaseAllVideos then stops any other
            // players still held by GSYVideoManager.
            videoPlay.getCurrentPlayer().release();
            videoPlay.getCurrentPlayer().setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void comment(VideoItem videoItem) {
        onShowReply(videoItem);
    }

    @Override
    public void like(VideoItem videoItem) {
        getPresenter().appreciate(videoItem.getId(), 5);
    }

    @Override
    public void share(VideoItem videoItem) {
        // Shares the video's title and address through a dialog tagged "share".
        ShareDialog.of(videoItem.getTitle(), videoItem.getAddress()).show(getSupportFragmentManager(), "share");
    }

    @Override
    public void collect(VideoItem videoItem) {
        getPresenter().collect(videoItem.getId());
    }

    @Override
    public void attention(VideoItem videoItem) {
        // Acts on the loaded details rather than the passed item, does nothing until the first
        // details arrive, and toggles between follow and unfollow based on the current flag.
        if (currentNewsItem != null) {
            if (!currentNewsItem.isFollow()) {
                getPresenter().attention(currentNewsItem.getUserId());
            } else {
                getPresenter().disattention(currentNewsItem.getUserId());
            }
        }
    }

    @Override
    public void clickWindow() {
        // A tap while the keyboard is up is ignored, so the panel stays open.
        if (softShow) return;

        onHideReply();
    }

    @Override
    public void onFinish() {
        isfinish = true;
        finish();
    }

    /**
     * At most one panel exists at a time, so a call while one is added returns at once. videoId is
     * always passed, while the details go in only once they have loaded.
     */
    public void onShowReply(VideoItem videoItem) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment contentViewFragment = fm.findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.bottom_in, 0);
        contentViewFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoItem.getId());
        if (currentNewsItem != null)
            bundle.putSerializable("data", currentNewsItem);
        contentViewFragment.setArguments(bundle);
        transaction.add(R.id.layout_container, contentViewFragment, CommentFragment.TAG);
        // commitAllowingStateLoss lets the panel be added even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns true when a panel was found and its removal was committed, and false when there was
     * none.
     */
    public boolean onHideReply() {
        FragmentManager fm = getSupportFragmentManager();
        final Fragment contentViewFragment = fm
                .findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(0, R.anim.bottom_out);
            transaction.remove(contentViewFragment);
            transaction.commitAllowingStateLoss();

            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        if (isfinish) {
            super.finish();
            return;
        }

        // An open comment panel is closed first instead of leaving the screen
        FragmentManager fm = getSupportFragmentManager();
        final CommentFragment contentViewFragment = (CommentFragment) fm
                .findFragmentByTag(CommentFragment.TAG);
        if (contentViewFragment != null) {
            // The fragment's own onHideReply is tried first; the activity's onHideReply runs only
            // when that returns false, and the screen closes only when both return false.
            if (!contentViewFragment.onHideReply() && !onHideReply()) {
                super.finish();
            }
            return;
        }
        super.finish();
    }
}
