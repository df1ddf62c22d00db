/*
 * Prepares and publishes a video chosen earlier. initView previews the file, starts uploading the
 * video and a cover frame taken from it, and fetches the tag list. Upload results arrive in
 * showUploadSuccess keyed by index and fill address and cover, and publishing is refused until
 * address is set. The two static helpers build tag chips and join the selected tag marks, and
 * ReleaseArticleActivity reuses both.
 */
package com.dortenor.billiards.ui.activity.news;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.mvp.presenter.news.ReleasePresenter;
import com.dortenor.billiards.pojo.Tag;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.BitmapUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.VideoUtils;
import com.dortenor.billiards.widget.TagLayout;
import com.dortenor.billiards.widget.video.MyVideoView;

import java.util.List;

/**
 * 发布视频：预览选中的视频，上传视频和封面，填标题、简介，选标签后发布
 */
public class ReleaseVideoActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseContract.IReleaseView {

    @BindView(R.id.detail_player)
    MyVideoView player;
    @BindView(R.id.et_title)
    EditText mTitleEt;
    @BindView(R.id.et_desc)
    EditText mDescEt;
    @BindView(R.id.tag_layout)
    TagLayout tagLayout;

    /**
     * Local path of the chosen video, from the "video" extra that VideoPickerActivity sets.
     */
    private String video;
    /**
     * Server URL of the uploaded video. It stays null until the index 0 upload succeeds, and
     * publishing waits for it.
     */
    private String address;
    /**
     * Server URL of the cover. It stays null if no thumbnail could be taken or its upload has not
     * succeeded, and it is sent as it stands.
     */
    private String cover;
    private List<Tag> tagList;

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void initData() {
        video = getIntent().getStringExtra("video");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_release_video);
        player.setUp(video, false, "");
        // Upload index 0 is the video, 1 its cover.
        mPresenter.upload(video, 0, null);
        // The cover is written under a fixed cache file name, so each run overwrites the previous
        // temporary cover.
        Bitmap bitmap = VideoUtils.getVideoThumb(video);
        if (bitmap != null) {
            String coverPath = FileUtils.getCacheDir(this) + "videoCoverTemp.jpeg";
            BitmapUtils.saveBitmapFile(bitmap, coverPath);
            mPresenter.upload(coverPath, 1, null);
        }
        mPresenter.getTags();
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("发布视频")
                .setLeftText("取消", v -> finish())
                .setRightText("发布", v -> {
                    String title = mTitleEt.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast(this, "请输入标题");
                        return;
                    }
                    // Publishing waits only for the video upload; the cover is not required.
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showToast(this, "视频上传中，请稍候");
                        return;
                    }
                    // This call passes 2 where the article screen passes 0, together with the
                    // uploaded address, the cover and the trimmed description as content.
                    mPresenter.releaseNews(2, 0L, address, cover, mDescEt.getText().toString().trim(), title,
                            selectedMarks(tagList));
                })
                .showDivider()
                .show();
    }

    @Override
    public void showUploadSuccess(UploadResult result) {
        // Every index other than 0 is taken as the cover.
        if (result.getIndex() == 0) {
            address = result.getUrl();
        } else {
            cover = result.getUrl();
        }
    }

    @Override
    public void showUploadFailure(int index) {
        ToastUtils.showToast(this, index == 0 ? "视频上传失败" : "封面上传失败");
    }

    @Override
    public void showTags(List<Tag> tagList) {
        this.tagList = tagList;
        showTags(tagLayout, tagList);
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

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown runs.
        player.release();
        super.onDestroy();
    }

    /**
     * One chip per tag; a tap selects or unselects it.
     */
    static void showTags(TagLayout tagLayout, List<Tag> tagList) {
        // Old chips are cleared first so that a repeated call does not add the tags twice.
        tagLayout.removeAllViews();
        int margin = SizeUtils.dp2px(tagLayout.getContext(), 5);
        for (Tag tag : tagList) {
            TextView textView = new TextView(tagLayout.getContext());
            // Each chip is 60 by 22 dp with a 5 dp margin on every side, converted to pixels for
            // this screen.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(SizeUtils.dp2px(tagLayout.getContext(), 60),
                    SizeUtils.dp2px(tagLayout.getContext(), 22));
            lp.setMargins(margin, margin, margin, margin);
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tag.getTagName());
            // Selection lives in the Tag objects. Chips start in their stored state, and
            // selectedMarks later reads the same flags.
            textView.setBackgroundResource(tag.isSelected() ? R.drawable.bg_tag_comment_positive : R.drawable.bg_tag_comment_negative);
            textView.setOnClickListener(v -> {
                tag.setSelected(!tag.isSelected());
                v.setBackgroundResource(tag.isSelected() ? R.drawable.bg_tag_comment_positive : R.drawable.bg_tag_comment_negative);
            });
            tagLayout.addView(textView);
        }
    }

    /**
     * Marks of the selected tags joined by commas, "" when none.
     */
    static String selectedMarks(List<Tag> tagList) {
        // A comma goes before every mark except the first, e.g. selecting a and c out of a, b, c
        // gives "a,c". No selection, or a null list, gives "".
        StringBuilder marks = new StringBuilder();
        if (tagList != null) {
            for (Tag tag : tagList) {
                if (tag.isSelected()) {
                    marks.append(marks.length() == 0 ? "" : ",").append(tag.getMark());
                }
            }
        }
        return marks.toString();
    }
}
