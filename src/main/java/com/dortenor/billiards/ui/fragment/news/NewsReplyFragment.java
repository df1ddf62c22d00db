/*
 * Shows one article comment passed in under "item": the commenter, the comment text, the reply and
 * like counts, and a paged list of replies below. Paging uses BaseListFragment's mCurrentPage, and
 * both onRefresh and onLoadMore ask NewsContentPresenter for the replies to this comment's id.
 * Taps on follow, like and reply go to the presenter, while the close tap goes to the hosting
 * ArticleDetailActivity. Success callbacks update the in-memory comment and redraw the counts
 * through showCounts. The NewsContract callbacks for article info, comment lists, like lists,
 * collecting and totals do nothing here.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.presenter.news.NewsContentPresenter;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.ArticleDetailActivity;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 文章评论的回复：评论者、回复列表，回复、点赞评论、关注评论者
 */
public class NewsReplyFragment extends BaseListFragment<NewsContentPresenter> implements NewsContract.INewsView {

    @BindView(R.id.iv_head_image_add_title)
    ImageView mHeadIv;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_fans_count)
    TextView mFansCountTv;
    @BindView(R.id.btn_attention)
    TextView mAttentionBtn;
    @BindView(R.id.tv_reply_count)
    TextView mReplyCountTv;

    /**
     * The comment being replied to, read from the arguments in initData. initView, the counts and
     * every request depend on it having been set first.
     */
    private NewsCommentItem comment;
    /**
     * Starts false and changes only when a follow or unfollow succeeds. onClick uses it to choose
     * which of the two requests to send.
     */
    private boolean isAttention;

    @Override
    protected NewsContentPresenter getPresenter() {
        return new NewsContentPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_news_reply, container, false);
    }

    @Override
    protected void initData() {
        comment = (NewsCommentItem) getArguments().getSerializable("item");
        // Replies reuse the comment row layout, with its reply-count view hidden.
        mAdapter = new BaseQuickAdapter<NewsReplyItem, BaseViewHolder>(R.layout.item_news_comment) {
            @Override
            protected void convert(BaseViewHolder helper, NewsReplyItem item) {
                ImageManager.getInstance().loadNet(item.getUserHeadImage(), (ImageView) helper.getView(R.id.iv_head),
                        new LoadOption().setIsCircle(true));
                helper.setText(R.id.tv_user_name, item.getUserName());
                helper.setText(R.id.tv_content, item.getReplyContent());
                helper.setText(R.id.tv_time, item.getCreated());
                helper.setGone(R.id.tv_reply_count, false);
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is filled from the comment read in initData.
        ImageManager.getInstance().loadNet(comment.getUserHeadImage(), mHeadIv, new LoadOption().setIsCircle(true));
        mUserNameTv.setText(comment.getUserName());
        ((TextView) mRoot.findViewById(R.id.tv_comment_content)).setText(comment.getContent());
        showCounts();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    private void showCounts() {
        // For example, 5 replies and 12 likes show "5条回复" and "12赞".
        mReplyCountTv.setText(comment.getReplyCount() + "条回复");
        ((TextView) mRoot.findViewById(R.id.btn_zan)).setText(comment.getAppreciateCount() + "赞");
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        mPresenter.getReplyList(comment.getId(), mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        mCurrentPage++;
        mPresenter.getReplyList(comment.getId(), mCurrentPage);
    }

    @OnClick({R.id.btn_attention, R.id.iv_title_2, R.id.discuss_tv1, R.id.btn_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_attention:
                if (isAttention) {
                    mPresenter.disattention(comment.getUserId());
                } else {
                    mPresenter.attention(comment.getUserId());
                }
                break;
            case R.id.iv_title_2:
                ((ArticleDetailActivity) getActivity()).hideReply();
                break;
            case R.id.discuss_tv1:
                // Opens the input with a hint, and the text the user submits is sent as a reply to
                // this comment.
                ArticleDetailActivity.showInput(getContext(), "写回复...", text -> mPresenter.reply(comment.getId(), text));
                break;
            case R.id.btn_zan:
                // Sends a like for this comment id. On success, showPraiseSuccess adds one to the
                // count locally.
                mPresenter.appreciate(comment.getId(), 6);
                break;
        }
    }

    @Override
    public void showReplyList(List<NewsReplyItem> list) {
        showPage(list);
    }

    @Override
    public void showCommentSuccess(String msg, String data) {
        ToastUtils.showToast(getContext(), msg);
        // The server's data string is parsed as one NewsReplyItem and appended to the end of the
        // list. The reply count is then raised by one and redrawn, with no reload.
        NewsReplyItem reply = new Gson().fromJson(data, NewsReplyItem.class);
        mAdapter.addData(Collections.singletonList(reply));
        comment.addReplCount();
        showCounts();
    }

    @Override
    public void showCommentFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showPraiseSuccess(String msg) {
        ToastUtils.showToast(getContext(), msg);
        // The like count goes up by one locally instead of being fetched again.
        comment.setAppreciateCount(comment.getAppreciateCount() + 1);
        showCounts();
    }

    @Override
    public void showPraiseFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showAttentionSuccess(String msg) {
        // A successful follow updates the button only; the message is toasted only on failure.
        isAttention = true;
        mAttentionBtn.setText("已关注");
    }

    @Override
    public void showAttentionFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showDisAttenttionSuccess(String msg) {
        isAttention = false;
        mAttentionBtn.setText("关注");
    }

    @Override
    public void showDisAttentionFailure(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showNewsInfo(VideoItem item) {
    }

    @Override
    public void showCommentList(List<NewsCommentItem> list) {
    }

    @Override
    public void showappreciateList(List<AppreciateUser> list) {
    }

    @Override
    public void showCollectSuccess(String msg) {
    }

    @Override
    public void showCollectFailure(String msg) {
    }

    @Override
    public void totalCount(int count) {
    }
}
