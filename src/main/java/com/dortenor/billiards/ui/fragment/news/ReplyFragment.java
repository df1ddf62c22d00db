/*
 * Shows one comment and a paged list of its replies, and lets the user reply, like the comment or
 * a reply, follow the comment's author and collect the video. initData reads the comment and video
 * id from the arguments and asks NewsContentPresenter for reply page 0 and the list of likers. The
 * presenter answers through the INewsView callbacks below. Three fields are shared state.
 * onLoadMore advances page, showReplyList uses it to replace or append, and showError rolls it
 * back. currentBizType records whether the pending like is for the comment (6) or a reply (7), so
 * showPraiseSuccess updates the right counter.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.dortenor.billiards.ui.adapter.ReplyListAdapter;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.CoverAdapter;
import com.dortenor.billiards.widget.CoverView;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseMvpFragment<NewsContentPresenter>
        implements NewsContract.INewsView, ObservableNestedScrollView.ScrollViewListener,
        OnLoadMoreListener, ReplyListAdapter.OnReplyListener {
    /**
     * Created in initView. It gets pages in showReplyList and new replies in showCommentSuccess,
     * and reports reply likes back through onAppreciate.
     */
    ReplyListAdapter   reply_Adapter;
    /**
     * Only while this is visible does onScrollChanged switch between the full and compact headers.
     */
    @BindView(R.id.ly_reply)
    FrameLayout        ly_reply;
    /**
     * Compact header shown once the scroll passes reply_iv_heard. onClick also reads its
     * visibility to gate the follow button.
     */
    @BindView(R.id.reply_heard)
    View               reply_heard;
    @BindView(R.id.reply_iv_heard)
    ImageView          reply_iv_heard;
    @BindView(R.id.iv_heard)
    ImageView          iv_heard;
    @BindView(R.id.tv_name)
    TextView           tv_name;
    @BindView(R.id.tv_gz)
    RoundTextView      tv_gz;
    /**
     * Bound to the comment_count id. It shows "N条回复" and is hidden while the compact header is
     * visible.
     */
    @BindView(R.id.comment_count)
    TextView           tv_reply_count;
    @BindView(R.id.tv_appreciate)
    TextView           tv_appreciate;
    @BindView(R.id.tv_duan)
    TextView           tv_duan;
    @BindView(R.id.tv_duan1)
    TextView           tv_duan1;
    @BindView(R.id.tv_fans)
    TextView           tv_fans;
    @BindView(R.id.tv_reply_create)
    TextView           tv_reply_create;
    @BindView(R.id.tv_reply_content)
    TextView           tv_reply_content;
    @BindView(R.id.tv_reply_name)
    TextView           tv_reply_name;
    /**
     * Author badges, shown or hidden together in initView from getIsAuthor().
     */
    @BindView(R.id.tv_zuozhe)
    RoundTextView      tv_zuozhe;
    @BindView(R.id.tv_zuozhe1)
    RoundTextView      tv_zuozhe1;
    @BindView(R.id.tv_louzhu)
    TextView           tv_louzhu;
    @BindView(R.id.tv_louzhu1)
    TextView           tv_louzhu1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_sc)
    LinearLayout       layout_sc;
    @BindView(R.id.btn_send)
    TextView           btn_send;
    @BindView(R.id.reply_scroll)
    ObservableNestedScrollView
                 reply_scroll;
    @BindView(R.id.reply_recycleView)
    protected RecyclerView reply_recycleView;
    @BindView(R.id.edit_comment)
    EditText   edit_comment;
    @BindView(R.id.layout_zanlist)
    LinearLayout layout_zanlist;
    /**
     * Inflated in showappreciateList to reach the CoverView that shows the likers' avatars.
     */
    @BindView(R.id.viewsub)
    ViewStub     mViewStub;
    @BindView(R.id.tv_zancount)
    TextView     tv_zancount;
    /**
     * Read from the arguments and used only for the collect request.
     */
    protected int videoId;
    /**
     * Starts false and changes only in the follow and unfollow success callbacks. It picks which
     * request the follow button sends.
     */
    protected boolean isAttention;
    /**
     * Zero-based reply page index. onLoadMore raises it before requesting and showError lowers it
     * again after a failed later page.
     */
    protected int     page  = 0;
    private   NewsCommentItem
                      commentItem;
    /**
     * The reply whose like request is pending. onAppreciate sets it and showPraiseSuccess reads
     * it.
     */
    private NewsReplyItem replyItem;
    public static final String TAG = "REPLY";

    @Override
    protected NewsContentPresenter getPresenter() {
        return new NewsContentPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_reply, viewGroup, false);
    }

    @Override
    protected void initData() {
        // The arguments carry the serialized comment under "item" and an int under "videoId".
        // Without a comment, no request is made.
        commentItem = (NewsCommentItem) getArguments().getSerializable("item");
        videoId = getArguments().getInt("videoId");
        if (commentItem != null) {
            mPresenter.getReplyList(commentItem.getId(), page);
            // Likers are always fetched from page 0 and are never paged further here.
            mPresenter.getAppreciateList(commentItem.getId(), 0);
        }
    }


    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reply_recycleView.setLayoutManager(linearLayoutManager);
        // The adapter needs the comment author's id, so commentItem must be non-null here even
        // though the lines below check for null.
        reply_Adapter = new ReplyListAdapter(commentItem.getUserId());
        reply_Adapter.setReplyListener(this);
        reply_recycleView.setAdapter(reply_Adapter);
        reply_scroll.setScrollViewListener(this);
        if (commentItem != null) {
            // The same avatar, name and duan text go into both the full and the compact header, so
            // either header is filled whichever is visible.
            ImageManager.getInstance().loadNet(commentItem.getUserHeadImage(), reply_iv_heard, new LoadOption().setIsCircle(true));
            tv_reply_name.setText(commentItem.getUserName());
            tv_duan.setText(commentItem.getDuan());
            tv_duan1.setText(commentItem.getDuan());
            tv_reply_content.setText(commentItem.getContent());
            tv_reply_create.setText(commentItem.getCreated());
            ImageManager.getInstance().loadNet(commentItem.getUserHeadImage(), iv_heard, new LoadOption().setIsCircle(true));
            tv_name.setText(commentItem.getUserName());
            // For example, a replyCount of 3 shows "3条回复".
            tv_reply_count.setText(commentItem.getReplyCount() + "条回复");
            tv_appreciate.setText(commentItem.getAppreciateCount() + "");
            commentItem.getIsAuthor();
            // A value of 0 shows both author badges, and any other value hides them.
            if (commentItem.getIsAuthor() == 0) {
                tv_zuozhe.setVisibility(View.VISIBLE);
                tv_zuozhe1.setVisibility(View.VISIBLE);
            } else {
                tv_zuozhe.setVisibility(View.GONE);
                tv_zuozhe1.setVisibility(View.GONE);
            }
            tv_louzhu.setVisibility(View.VISIBLE);
            tv_louzhu1.setVisibility(View.VISIBLE);
        }
        reply_recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, hides the soft keyboard and clears the
                // input's focus.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    InputMethodManager imm =
                            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                    edit_comment.clearFocus();
                }
            }
        });
        reply_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN the keyboard is hidden and true is returned, so the scroll view's
                // own onTouchEvent does not get that down event. Other actions return false and
                // pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                    edit_comment.clearFocus();
                    return true;
                }
                return false;
            }
        });
        // Each load-more gesture calls onLoadMore, which requests the next page.
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void showAttentionSuccess(String s) {
        isAttention = true;
        tv_gz.setText("已关注");
    }

    @Override
    public void showAttentionFailure(String s) {
        ToastUtils.showToast(s);
    }


    @Override
    public void showCommentSuccess(String message, String data) {
        // The count is raised locally without a refetch, for example 3 to "4条回复".
        if (commentItem != null) {
            // 视频回复的评论数量加1（在回复完成之后）
            commentItem.addReplCount();
            tv_reply_count.setText(commentItem.getReplyCount() + "条回复");
        }
        ToastUtils.showToast("回复成功");
        // data is the new reply as JSON. It is parsed with Gson and appended at the end of the
        // list.
        NewsReplyItem newsCommentItem = new Gson().fromJson(data, NewsReplyItem.class);
        reply_Adapter.addItemLast(newsCommentItem);
    }

    @Override
    public void showPraiseSuccess(String message) {
        // 7: reply praised, 6: comment praised
        if (currentBizType == 7 && replyItem != null) {
            // The count changes on the object given to onAppreciate, and notifyDataSetChanged
            // redraws the list so the new count shows.
            replyItem.setAppreciateCount(replyItem.getAppreciateCount() + 1);
            reply_Adapter.notifyDataSetChanged();
        } else if (currentBizType == 6) {
            // For a comment like, the count is raised on commentItem and the like label is
            // refreshed, for example 5 to "6".
            commentItem.setAppreciateCount(commentItem.getAppreciateCount() + 1);
            tv_appreciate.setText(commentItem.getAppreciateCount() + "");
        }
    }

    @Override
    public void showPraiseFailure(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * These callbacks have no effect in this view.
     */
    @Override
    public void showCommentList(List<NewsCommentItem> data) {
    }

    @Override
    public void showNewsInfo(VideoItem data) {
    }


    @Override
    public void showCommentFailure(String s) {
        ToastUtils.showToast(s);
    }


    @OnClick({R.id.tv_gz, R.id.btn_send, R.id.iv_sc, R.id.layout_zan, R.id.iv_close})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, one case for each id in @OnClick.
        switch (view.getId()) {
            case R.id.tv_gz:
                // Follow clicks are ignored while the compact header is gone.
                if (reply_heard.getVisibility() == View.GONE) {
                    return;
                }
                if (!isAttention) {
                    mPresenter.attention(commentItem.getUserId());
                } else {
                    mPresenter.disattention(commentItem.getUserId());
                }
                break;
            case R.id.iv_close:
                // Closing is passed to the parent CommentFragment. With any other parent, or none,
                // nothing happens.
                Fragment fragment = getParentFragment();
                if (fragment instanceof CommentFragment) {
                    ((CommentFragment) fragment).onHideReply();
                }
                break;
            case R.id.iv_sc:
                mPresenter.collect(videoId);
                break;
            case R.id.btn_send:
                // The trimmed text is sent and the input is cleared right away, without waiting
                // for the result.
                String content = edit_comment.getText().toString().trim();
                mPresenter.reply(commentItem.getId(), content);
                edit_comment.setText("");
                break;
            case R.id.layout_zan:
                // The type is set before the request so that showPraiseSuccess updates the
                // comment's counter and not a reply's.
                currentBizType = 6;
                // 点赞
                mPresenter.appreciate(commentItem.getId(), currentBizType);
                break;
        }
    }

    @Override
    public void totalCount(int count) {
    }

    public void showReplyList(List<NewsReplyItem> data) {
        // Page 0 replaces the whole list. Later pages append and stop the load-more spinner.
        if (page <= 0) {
            reply_Adapter.replaceAll(data);
        } else {
            mRefreshLayout.finishLoadMore();
            reply_Adapter.addAllLast(data);
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        //数据全部加载完毕
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        // A failed later page is undone. For example, if page 2 fails, page goes back to 1, so the
        // next load-more asks for 2 again. A failure on page 0 leaves page as it is.
        if (page > 0) {
            --page;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showDisAttenttionSuccess(String s) {
        isAttention = false;
        tv_gz.setText("关注");
    }

    @Override
    public void showDisAttentionFailure(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showCollectSuccess(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showCollectFailure(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showappreciateList(List<AppreciateUser> data) {
        // A null or empty list hides the likers row.
        if (data == null || data.isEmpty()) {
            layout_zanlist.setVisibility(View.GONE);
        } else {
            layout_zanlist.setVisibility(View.VISIBLE);
            // ViewStub.inflate replaces the stub and can run only once, so this branch expects one
            // non-empty liker list for each view.
            CoverView coverView = (CoverView) mViewStub.inflate().findViewById(R.id.coverView);
            coverView.setAdapter(new CoverAdapter<String>() {
                @Override
                public void onDisplayImage(Context context, ImageView imageView, String url) {
                    ImageManager.getInstance().loadNet(url, imageView);
                }
            });
            List<String> list = new ArrayList<>();
            // Avatar URLs are passed to the CoverView in list order.
            for (AppreciateUser userImge : data) {
                list.add(userImge.getUserHeadImage());
            }
            coverView.setData(list);
            // The count comes from commentItem, not from the size of data.
            tv_zancount.setText(commentItem.getAppreciateCount() + "人赞过");
        }

    }

    @Override
    public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (ly_reply.getVisibility() == View.VISIBLE) {
            // For example, with a header image 200px tall, y = 200 shows the compact header and
            // hides the count, while y = 199 reverses that.
            if (y >= reply_iv_heard.getMeasuredHeight()) {
                if (reply_heard.getVisibility() == View.GONE) {
                    reply_heard.setVisibility(View.VISIBLE);
                    tv_reply_count.setVisibility(View.GONE);
                }
            } else {
                reply_heard.setVisibility(View.GONE);
                tv_reply_count.setVisibility(View.VISIBLE);
            }
        }
    }

    public void softHide() {
        // softHide and softShow swap the collect bar and the send button, so only one of them is
        // ever visible.
        layout_sc.setVisibility(View.VISIBLE);
        btn_send.setVisibility(View.GONE);
    }

    public void softShow() {
        layout_sc.setVisibility(View.GONE);
        btn_send.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so that showReplyList appends. showError undoes the step if
        // the request fails.
        ++page;
        mPresenter.getReplyList(commentItem.getId(), page);
    }

    /**
     * 评论回复的点赞事件
     * @param item
     */
    @Override
    public void onAppreciate(NewsReplyItem item) {
        // Type 7 and the reply are stored before the request so that showPraiseSuccess updates
        // this reply.
        currentBizType = 7;
        replyItem = item;
        // 点赞
        mPresenter.appreciate(replyItem.getId(), currentBizType);
    }

    /**
     * Defaults to 6, the comment like.
     */
    private int currentBizType = 6;

}
