/*
 * Shows one article with a paged list of comments below it. The body appears first from the HTML
 * passed in the launch intent, and the full record (title, author, time, counts, follow state)
 * fills in when the presenter answers getNewsInfo. The loaded VideoItem in item is shared state:
 * the follow buttons read it, and the comment and like counters update it locally without
 * reloading. Tapping a comment stacks a reply fragment over the page, and the back key removes
 * that fragment before the activity itself closes.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinalwb.are.android.inner.Html;
import com.google.gson.Gson;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.presenter.news.NewsContentPresenter;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.news.NewsCommentAdapter;
import com.dortenor.billiards.ui.fragment.news.NewsReplyFragment;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 文章详情：作者、正文、评论列表；评论、收藏、点赞、关注作者，点评论看回复
 */
public class ArticleDetailActivity extends BaseListActivity<NewsContentPresenter> implements NewsContract.INewsView {

    @BindView(R.id.app_bar)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.toolbar_open)
    RelativeLayout mToolbarOpenLayout;
    @BindView(R.id.toolbar_close)
    RelativeLayout mToolbarCloseLayout;
    /**
     * The avatar, name and follow button each exist twice, once in the full header and once in the
     * compact bar, and every update writes both copies.
     */
    @BindView(R.id.iv_head_image_add_title)
    ImageView headIv;
    @BindView(R.id.iv_head_image_add)
    ImageView headIv1;
    @BindView(R.id.tv_user)
    TextView userTv;
    @BindView(R.id.tv_user_name)
    TextView userTv1;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_title1)
    TextView titleTv;
    @BindView(R.id.btn_attention)
    TextView attionBtn;
    @BindView(R.id.btn_attention1)
    TextView attionBtn1;

    private static final String REPLY_TAG = "REPLY";

    /**
     * Article id from the launch intent, 0 when the extra is missing. It is used for the info,
     * comment, collect and like requests.
     */
    private int id;
    /**
     * Null until showNewsInfo runs. While it is null, follow clicks are ignored and the counters
     * are not bumped.
     */
    private VideoItem item;
    private TextView contentTv;

    /**
     * The id and the HTML body travel as extras, read back in initData and initView, so the body
     * can show before the network answer arrives.
     */
    public static void launch(Context context, int id, String contentInfo) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("contentInfo", contentInfo);
        context.startActivity(intent);
    }

    /**
     * A dialog with one line of input; send hands on the trimmed text.
     */
    public static void showInput(Context context, String hint, Input input) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        new AlertDialog.Builder(context)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> input.onInput(editText.getText().toString().trim()))
                .show();
    }

    public interface Input {
        void onInput(String text);
    }

    @Override
    protected NewsContentPresenter getPresenter() {
        return new NewsContentPresenter(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        mAdapter = new NewsCommentAdapter();
    }

    @Override
    protected void initView() {
        // The layout is inflated first so that the tv_content lookup below finds its view.
        setContentView(R.layout.activity_article_detail);
        super.initView();
        contentTv = findViewById(R.id.tv_content);
        // The intent's HTML shows at once, and showNewsInfo later replaces it with the body from
        // the server.
        showContent(getIntent().getStringExtra("contentInfo"));
        // Once the article head has scrolled away, the small author bar stands in for it.
        mAppbarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> mToolbarCloseLayout.setVisibility(
                offset < 0 && -offset >= mToolbarOpenLayout.getHeight() ? View.VISIBLE : View.GONE));
        // Example for the offset listener above: with an open bar 200 px tall, offset -150 keeps
        // the compact bar hidden and offset -200 shows it. Offset 0, fully expanded, always hides
        // it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> showReply((NewsCommentItem) adapter.getItem(position)));
        // Article details and the first comment page are separate requests, and their answers may
        // arrive in either order.
        mPresenter.getNewsInfo(String.valueOf(id));
        onRefresh();
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("文章详情").showBack().showDivider().show();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        mPresenter.getNewsComment(id, mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        // The page number is raised before the request, so after a refresh (page 0) the first
        // load-more asks for page 1.
        mCurrentPage++;
        mPresenter.getNewsComment(id, mCurrentPage);
    }

    private void showContent(String contentInfo) {
        // Null or empty content gives an empty text instead of going to the HTML parser.
        contentTv.setText(TextUtils.isEmpty(contentInfo) ? "" : Html.fromHtml(contentInfo));
    }

    @OnClick({R.id.btn_attention, R.id.btn_attention1, R.id.discuss_tv1, R.id.btn_comment, R.id.btn_collect, R.id.btn_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_attention:
            case R.id.btn_attention1:
                // Before the article record arrives there is no author id or follow state to act
                // on.
                if (item == null) {
                    return;
                }
                // Follow or unfollow is chosen from the cached flag. The button labels change only
                // when the matching success callback updates that flag.
                if (item.isFollow()) {
                    mPresenter.disattention(item.getUserId());
                } else {
                    mPresenter.attention(item.getUserId());
                }
                break;
            case R.id.discuss_tv1:
                showInput(this, "写评论...", text -> mPresenter.comment(id, text));
                break;
            case R.id.btn_comment:
                // Collapsing the header and jumping to the first row brings the comment list into
                // view.
                mAppbarLayout.setExpanded(false);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.btn_collect:
                mPresenter.collect(id);
                break;
            case R.id.btn_zan:
                mPresenter.appreciate(id, 5);
                break;
        }
    }

    /**
     * The replies of a comment open over the article; back closes them first.
     */
    private void showReply(NewsCommentItem comment) {
        // A second tap while replies are open is ignored, so at most one fragment exists under
        // REPLY_TAG.
        if (getSupportFragmentManager().findFragmentByTag(REPLY_TAG) != null) {
            return;
        }
        NewsReplyFragment fragment = new NewsReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", comment);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fly_reply, fragment, REPLY_TAG).commitAllowingStateLoss();
    }

    public void hideReply() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(REPLY_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag(REPLY_TAG) != null) {
            hideReply();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showNewsInfo(VideoItem item) {
        this.item = item;
        titleTv.setText(item.getTitle());
        userTv.setText(item.getUserName());
        userTv1.setText(item.getUserName());
        timeTv.setText(DateUtils.converTime(item.getCreated()));
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), headIv, new LoadOption().setIsCircle(true));
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), headIv1, new LoadOption().setIsCircle(true));
        showContent(item.getContentInfo());
        showFollow();
        showCounts();
    }

    private void showFollow() {
        String text = item.isFollow() ? "已关注" : "关注";
        attionBtn.setText(text);
        attionBtn1.setText(text);
    }

    /**
     * Each counter is written as a number followed by its label, e.g. 12 comments become "12评论".
     */
    private void showCounts() {
        ((TextView) findViewById(R.id.btn_comment)).setText(item.getCommentCount() + "评论");
        ((TextView) findViewById(R.id.btn_zan)).setText(item.getPraiseCount() + "赞");
    }

    @Override
    public void showCommentList(List<NewsCommentItem> list) {
        showPage(list);
    }

    @Override
    public void showCommentSuccess(String msg, String data) {
        ToastUtils.showToast(this, msg);
        // data holds the new comment as JSON. It is parsed and appended after the rows already
        // loaded.
        NewsCommentItem comment = new Gson().fromJson(data, NewsCommentItem.class);
        mAdapter.addData(Collections.singletonList(comment));
        if (item != null) {
            // The count is raised locally instead of refetched, e.g. 12 becomes 13 and the
            // counters are rewritten.
            item.setCommentCount(item.getCommentCount() + 1);
            showCounts();
        }
    }

    @Override
    public void showCommentFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showPraiseSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        if (item != null) {
            item.setPraiseCount(item.getPraiseCount() + 1);
            showCounts();
        }
    }

    @Override
    public void showPraiseFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showCollectSuccess(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showCollectFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showAttentionSuccess(String msg) {
        // The click handler sends follow requests only after checking item, so item is set here.
        // The label change is the only feedback.
        item.setFollow(true);
        showFollow();
    }

    @Override
    public void showAttentionFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showDisAttenttionSuccess(String msg) {
        item.setFollow(false);
        showFollow();
    }

    @Override
    public void showDisAttentionFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showReplyList(List<NewsReplyItem> list) {
    }

    @Override
    public void showappreciateList(List<AppreciateUser> list) {
    }

    @Override
    public void totalCount(int count) {
    }
}
