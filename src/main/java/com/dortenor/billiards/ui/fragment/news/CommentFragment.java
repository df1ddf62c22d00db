/*
 * Shows a video's author and info header above a paged comment list, and handles posting comments,
 * liking, collecting, following and sharing through NewsContentPresenter. initData reads the
 * "videoId" and "data" arguments and requests page 0. The presenter answers through the INewsView
 * callbacks, and load-more requests the next page. Before each like request the fragment records
 * what is being liked in currentBizType and currentComment, and showPraiseSuccess reads them to
 * decide which count to raise. A ReplyFragment child, found by REPLY_TAG, is opened from a
 * comment's reply action, and the host's keyboard show/hide calls are forwarded to it.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.presenter.news.NewsContentPresenter;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.news.CommentListAdapter;
import com.dortenor.billiards.ui.fragment.match.ShareDialog;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.List;

/**
 * 评论列表和评论回复Fragment
 */

public class CommentFragment extends BaseMvpFragment<NewsContentPresenter> implements NewsContract.INewsView, CommentListAdapter.CommentLitener, OnLoadMoreListener {
    public static final String TAG = "Comment";

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_playvolume)
    TextView tv_playvolume;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_duan)
    TextView tv_duan;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_gz)
    RoundTextView tv_gz;
    @BindView(R.id.tv_sc)
    TextView tv_sc;
    @BindView(R.id.layout_sc)
    LinearLayout layout_sc;
    @BindView(R.id.video_title)
    TextView video_title;


    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Created in initView; bindData calls setAuthorName on it, so bindData needs initView to have
     * run first.
     */
    CommentListAdapter mAdapter;

    private VideoItem item;

    /**
     * -1 when the arguments carry no "videoId".
     */
    private int videoId;
    //当前点赞的业务类型，视频点赞还是评论点赞
    private int currentBizType = 5;
    // 当前选中的评论
    private NewsCommentItem currentComment;
    private ReplyFragment fragment;
    /**
     * Written by softShow and softHide to track whether the soft keyboard is up.
     */
    boolean isSoftShow;
    /**
     * Zero-based comment page. Page 0 replaces the list and higher pages append to it.
     */
    private int page = 0;


    @Override
    protected NewsContentPresenter getPresenter() {
        // The presenter is given this fragment as the view it reports results to.
        return new NewsContentPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    protected void initData() {
        videoId = getArguments().getInt("videoId", -1);
        item = (VideoItem) getArguments().getSerializable("data");
        // The first request is always page 0, because page starts at 0.
        mPresenter.getNewsComment(videoId, page);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new CommentListAdapter();
        // The adapter routes reply and like taps on a comment back to onReply and onAppreciate.
        mAdapter.setCommentListener(this);
        mRecycleView.setAdapter(mAdapter);

        mRefreshLayout.setOnLoadMoreListener(this);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle scroll state, whether dragging or settling, hides the keyboard and
                // drops focus from the comment box.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                    edit_comment.clearFocus();
                }
            }
        });

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the down event, so the scroll view's own touch handling
                // does not see it. Later events return false and pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                    edit_comment.clearFocus();
                    return true;
                }
                return false;
            }
        });

        if(item != null) {
            bindData(item);
        }
    }

    @Override
    public void showAttentionSuccess(String message) {
        // Flipping the flag makes the next tv_gz tap call disattention instead of attention.
        item.setFollow(true);
        tv_gz.getDelegate().setStrokeColor(Color.parseColor("#F1A92A"));
        tv_gz.setTextColor(Color.parseColor("#F1A92A"));
        tv_gz.setText("已关注");
    }

    @Override
    public void showAttentionFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showCommentSuccess(String message, String json) {
        ToastUtils.showToast("评论成功");
        // The server returns the new comment as JSON. It is parsed and appended at the end of the
        // list without reloading.
        NewsCommentItem item = new Gson().fromJson(json, NewsCommentItem.class);
        mAdapter.addItemLast(item);
    }

    @Override
    public void showCommentFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showPraiseSuccess(String message) {
        // currentBizType 5 raises the video's count, e.g. 12 becomes 13 in tv_zan. A value of 6
        // raises the remembered comment's count and redraws the whole list. The toast shows even
        // if neither branch runs.
        if (currentBizType == 5 && item != null) {
            item.setPraiseCount(item.getPraiseCount() + 1);
            tv_zan.setText("" + (item.getPraiseCount()));
        } else if (currentBizType == 6) {
            if (currentComment != null) {
                currentComment.setAppreciateCount(currentComment.getAppreciateCount() + 1);
                mAdapter.notifyDataSetChanged();
            }
        }
        ToastUtils.showToast("点赞成功！");
    }

    @Override
    public void showPraiseFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showNewsInfo(VideoItem item) {

    }

    @Override
    public void showCommentList(List<NewsCommentItem> beans) {
        // A first-page result replaces the list without touching the load-more state. A later page
        // also ends the load-more spinner.
        if (page == 0) {
            mAdapter.replaceAll(beans);
        } else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAllLast(beans);
        }
    }

    @Override
    public void showEmpty() {
        // Marking no more data stops further load-more triggers, so page stops advancing.
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Rolls back the page that onLoadMore already advanced, so the next load-more retries it.
        // For example, a failed page 3 sets page back to 2, and the next load asks for 3 again. A
        // failure on page 0 changes nothing.
        if (page > 0) {
            page -= 1;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showReplyList(List<NewsReplyItem> beans) {

    }

    /**
     * The comment list shows no total, so the count is not used here.
     */
    @Override
    public void totalCount(int count) {
    }

    @Override
    public void showDisAttenttionSuccess(String message) {
        item.setFollow(false);
        tv_gz.getDelegate().setStrokeColor(Color.parseColor("#2DFFB5"));
        tv_gz.setTextColor(Color.parseColor("#2DFFB5"));
        tv_gz.setText("关注");
    }

    @Override
    public void showDisAttentionFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showCollectSuccess(String message) {
        if (item != null) {
            item.setCollectionsTotal(item.getCollectionsTotal() + 1);
            tv_sc.setText("" + item.getCollectionsTotal());
        }
        ToastUtils.showToast("收藏成功！");
    }

    @Override
    public void showCollectFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showappreciateList(List<AppreciateUser> beans) {

    }

    @Override
    public void onReply(NewsCommentItem item) {
        onShowReply(item);
    }

    @Override
    public void onAppreciate(NewsCommentItem commentItemBean) {
        // Type and comment are stored before the request so showPraiseSuccess knows which comment
        // to update.
        currentBizType = 6;
        currentComment = commentItemBean;
        mPresenter.appreciate(commentItemBean.getId(), currentBizType);
    }

    @OnClick({R.id.btn_send, R.id.iv_sc, R.id.iv_share, R.id.tv_zan, R.id.tv_sc, R.id.tv_share, R.id.tv_gz, R.id.iv_arrow})
    public void onClick(View view) {
        // Cases match by R.id; iv_sc and tv_sc both collect, iv_share and tv_share both share. An
        // id with no case is ignored.
        switch (view.getId()) {
            case R.id.iv_arrow:
                // Toggles the description: a hidden description is shown with arrow_bottom_icon,
                // and a shown one is hidden with arrow_bottom_top.
                if (tv_content.getVisibility() == View.GONE) {
                    iv_arrow.setImageResource(R.drawable.arrow_bottom_icon);
                    tv_content.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setImageResource(R.drawable.arrow_bottom_top);
                    tv_content.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_zan:
                // Type 5 marks a like on the video itself, identified by videoId.
                currentBizType = 5;
                mPresenter.appreciate(videoId, currentBizType);
                break;
            case R.id.btn_send:
                // The trimmed text is sent and the box is cleared at once, before the result of
                // the request is known.
                String content = edit_comment.getText().toString().trim();
                mPresenter.comment(videoId, content);
                edit_comment.setText("");
                break;
            case R.id.iv_sc:
            case R.id.tv_sc:
                mPresenter.collect(videoId);
                break;
            case R.id.tv_gz:
                // While a reply panel is open, follow taps are ignored.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(REPLY_TAG);
                if (fragment != null) {
                    return;
                }
                if(item != null) {
                    // The current follow flag decides the request: unfollowed calls attention,
                    // followed calls disattention.
                    if (!item.isFollow())
                        mPresenter.attention(item.getUserId());
                    else
                        mPresenter.disattention(item.getUserId());
                } else {
                    ToastUtils.showToast("数据初始化失败！");
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                if (item != null) {
                    // The share dialog is opened only when video data was supplied, using its
                    // title and address.
                    ShareDialog.of(item.getTitle(), item.getAddress()).show(getChildFragmentManager(), "share");
                }
                break;
        }
    }

    /**
     * Tag of the single ReplyFragment in the child manager. Its presence means a reply panel is
     * open.
     */
    private static final String REPLY_TAG = "REPLY";

    /**
     * Opens the reply panel for a comment, and does nothing if one is already open, so at most one
     * exists. The child receives the comment and videoId as arguments and slides in with
     * bottom_in. commitAllowingStateLoss avoids an exception after state is saved, at the cost
     * that the change can be lost on restore.
     */
    public void onShowReply(NewsCommentItem item) {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag(REPLY_TAG);
        if (fragment != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.bottom_in, 0);
        fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("videoId", videoId);
        fragment.setArguments(bundle);
        transaction.add(R.id.fly_reply, fragment, REPLY_TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes the open reply panel with the bottom_out animation. Returns true if a panel was
     * removed and false if none was open, so the caller can tell whether anything was closed.
     */
    public boolean onHideReply() {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag(REPLY_TAG);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(0, R.anim.bottom_out);
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Stores the video and fills the header views from it. It also passes the author's name to the
     * adapter.
     */
    public void bindData(VideoItem item) {
        this.item = item;
        mAdapter.setAuthorName(item.getUserName());
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), iv_heard, new LoadOption().setIsCircle(true));
        tv_name.setText(item.getUserName());
        video_title.setText(item.getTitle());
        tv_playvolume.setText("" + item.getPlaySecond());
        tv_createtime.setText(item.getCreated());
        tv_zan.setText("" + item.getPraiseCount());
        tv_content.setText(item.getContentInfo());
        tv_duan.setText(item.getDuan());
        // For example, a fans total of 120 is shown as "120粉丝".
        tv_fans.setText("" + item.getFansTotal() + "粉丝");
        tv_sc.setText("" + item.getCollectionsTotal());
        // Uses the same colours and labels as showAttentionSuccess and showDisAttenttionSuccess,
        // so the initial state matches later toggles.
        if (item.isFollow()) {
            tv_gz.getDelegate().setStrokeColor(Color.parseColor("#F1A92A"));
            tv_gz.setTextColor(Color.parseColor("#F1A92A"));
            tv_gz.setText("已关注");
        } else {
            tv_gz.getDelegate().setStrokeColor(Color.parseColor("#2DFFB5"));
            tv_gz.setTextColor(Color.parseColor("#2DFFB5"));
            tv_gz.setText("关注");
        }
    }

    /**
     * When the keyboard hides, the collect row returns and the send button disappears. The change
     * is forwarded to an open reply panel.
     */
    public void softHide() {
        isSoftShow = false;
        layout_sc.setVisibility(View.VISIBLE);
        btn_send.setVisibility(View.GONE);
        ReplyFragment fragment = (ReplyFragment) getChildFragmentManager().findFragmentByTag(REPLY_TAG);
        if (fragment != null) {
            fragment.softHide();
        }
    }

    /**
     * The reverse of softHide: while the keyboard is up, the send button replaces the collect row,
     * and any open reply panel is told as well.
     */
    public void softShow() {
        isSoftShow = true;
        layout_sc.setVisibility(View.GONE);
        btn_send.setVisibility(View.VISIBLE);
        ReplyFragment fragment = (ReplyFragment) getChildFragmentManager().findFragmentByTag(REPLY_TAG);
        if (fragment != null) {
            fragment.softShow();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is advanced before the request; showError steps it back if the request fails.
        page++;
        mPresenter.getNewsComment(videoId, page);
    }
}
