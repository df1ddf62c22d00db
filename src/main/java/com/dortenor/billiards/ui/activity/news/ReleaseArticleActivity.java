/*
 * Collects a title, a rich-text body and tag choices and sends them to ReleasePresenter as one
 * article. The presenter fetches the tag list on start and reports release success, which closes
 * the screen, or failure, which shows a toast. The tag chips and the comma-joined selection come
 * from the static helpers in ReleaseVideoActivity.
 */
package com.dortenor.billiards.ui.activity.news;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.chinalwb.are.AREditText;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.mvp.presenter.news.ReleasePresenter;
import com.dortenor.billiards.pojo.Tag;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.TagLayout;
import com.dortenor.billiards.widget.richtext.LinearToolBar;

import java.util.List;

/**
 * 发布文章：标题、富文本正文（以 HTML 发送）、标签
 */
public class ReleaseArticleActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseContract.IReleaseView {

    @BindView(R.id.tool_bar)
    LinearToolBar mToolbar;
    @BindView(R.id.areditor)
    AREditText mRichEditor;
    @BindView(R.id.et_title)
    EditText mTitleEt;
    @BindView(R.id.tag_layout)
    TagLayout tagLayout;

    private List<Tag> tagList;

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_release_article);
        // The formatting toolbar acts on this editor's text.
        mToolbar.setEditor(mRichEditor);
        mPresenter.getTags();
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("发布文章")
                .setLeftText("取消", v -> finish())
                .setRightText("发布", v -> {
                    // The title is checked before the body, so when both are empty only the title
                    // prompt appears.
                    String title = mTitleEt.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast(this, "请输入标题");
                        return;
                    }
                    if (TextUtils.isEmpty(mRichEditor.getText().toString().trim())) {
                        ToastUtils.showToast(this, "请输入正文");
                        return;
                    }
                    // The styled editor text is turned into HTML only after both checks pass. The
                    // emptiness check above looks at plain text only.
                    String content = Html.toHtml(mRichEditor.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
                    // This call passes 0 and empty strings for address and cover, where the video
                    // screen passes 2, an address and a cover. If the tags never arrived, tagList
                    // is still null and no marks are sent.
                    mPresenter.releaseNews(0, 0L, "", "", content, title, ReleaseVideoActivity.selectedMarks(tagList));
                })
                .showDivider()
                .show();
    }

    @Override
    public void showTags(List<Tag> tagList) {
        this.tagList = tagList;
        ReleaseVideoActivity.showTags(tagLayout, tagList);
    }

    @Override
    public void showReleaseSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void showReleaseFailure(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
