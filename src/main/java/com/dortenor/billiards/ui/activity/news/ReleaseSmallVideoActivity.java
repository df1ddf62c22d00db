/*
 * Publishes a short video chosen elsewhere. The screen shows the video's thumbnail and uploads
 * both the video (index 0) and the thumbnail, saved as a JPEG (index 1). It also loads tags for
 * the user to toggle. The presenter reports back through the show callbacks, which store the
 * uploaded URLs and the selected tag marks in fields. The publish button reads those fields once
 * the title and tags pass their checks.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hld.recordlibrary.PreviewVideoActivity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.mvp.presenter.news.ReleasePresenter;
import com.dortenor.billiards.pojo.Tag;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.BitmapUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.VideoUtils;
import com.dortenor.billiards.utils.log.LogUtil;
import com.dortenor.billiards.widget.TagLayout;

import java.util.List;

public class ReleaseSmallVideoActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseContract.IReleaseView {

    @BindView(R.id.detail_player)
    ImageView imageView;

    @BindView(R.id.et_title)
    EditText mTitleEt;

    @BindView(R.id.tag_layout)
    TagLayout tagLayout;

    /**
     * Local path of the video, read from the "video" intent extra in initData and used by initView
     * and the preview screen.
     */
    String video;
    /**
     * URL of the uploaded thumbnail, set when the index 1 upload succeeds.
     */
    String cover;
    /**
     * URL of the uploaded video, set when the index 0 upload succeeds.
     */
    String address;
    /**
     * Comma-joined marks of the selected tags. It is null until a tag is tapped and becomes empty
     * once every tag is deselected.
     */
    String tags;

    /**
     * The list last passed to showTags; tag taps flip selection flags on its elements.
     */
    List<Tag> tagList;


    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("发布视频")
                .setLeftText("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String title = mTitleEt.getText().toString();

                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showToast(getContext(), "请输入标题");
                            return;
                        }

                        // TextUtils.isEmpty covers both the untouched null value and the empty
                        // string left after deselecting everything.
                        if (TextUtils.isEmpty(tags)) {
                            ToastUtils.showToast(getContext(), "请选择标签");
                            return;
                        }

                        // address and cover are whatever showUploadSuccess has stored by the time
                        // of the tap; each stays null until its upload callback arrives.
                        getPresenter().releaseNews(1, 0L, address, cover, "", title, tags);
                    }
                })
                .showDivider()
                .show();

        getTitleBar().getRightTitleTv().setTextColor(getResourceColor(R.color.text_color_6));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_realease_small_video);

        // Index 0 marks this as the video upload, so showUploadSuccess routes its URL into
        // address; the progress callback ignores its values.
        getPresenter().upload(video, 0, (total, current, isSuccess) -> {});


        // 获取视频标签
        getPresenter().getTags();


        // 获取视频预览图
        Bitmap bitmap = VideoUtils.getVideoThumb(video);

        // Shows the locally extracted frame at once; it is replaced by the network copy after the
        // cover upload succeeds.
        imageView.setImageBitmap(bitmap);

        // 保存视频缩略图
        BitmapUtils.saveBitmapFile(bitmap, FileUtils.getCacheDir(this) + "videoCoverTemp.jpeg");

        // 上传视频预览图
        getPresenter().upload(FileUtils.getCacheDir(this) + "videoCoverTemp.jpeg", 1, null);

    }

    @Override
    protected void initData() {
        video = getIntent().getStringExtra("video");
    }

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter(this);
    }

    @OnClick(R.id.detail_player)
    public void onClick(View view) {
        // Only the player view is bound to this handler, but the id is checked before opening the
        // preview.
        if (view.getId() == R.id.detail_player) {
            Intent intent = new Intent(getContext(), PreviewVideoActivity.class);
            intent.putExtra("filePath", video);
            intent.putExtra("isFromRelease", true);
            startActivity(intent);
        }
    }

    /**
     * On success the screen closes; on failure it stays open with the entered title and tags so
     * publishing can be retried.
     */
    @Override
    public void showReleaseSuccess(String result) {
        ToastUtils.showToast(this, result);
        finish();
    }

    @Override
    public void showReleaseFailure(String result) {
        ToastUtils.showToast(this, result);
    }

    @Override
    public void showUploadSuccess(UploadResult result) {
        // The index given to upload comes back here: 0 for the video, anything else for the cover.
        if (result.getIndex() == 0) {
            address = result.getUrl();
            LogUtil.e("IM", address);
        } else {
            cover = result.getUrl();
            ImageManager.getInstance().loadNet(cover, imageView);
        }
    }

    @Override
    public void showUploadFailure(int index) {
        if (index == 0) {
            ToastUtils.showToast(this, "视频上传失败");
        } else {
            ToastUtils.showToast(this, "封面上传失败");
        }
    }

    @Override
    public void showTags(List<Tag> tagList) {
        // The whole layout is rebuilt on every call, including the call each tag tap makes, so old
        // views never stay behind.
        tagLayout.removeAllViews();
        this.tagList = tagList;

        for (int i = 0; i < this.tagList.size(); i++) {
            int margins = SizeUtils.dp2px(this, 5);

            TextView textView = new TextView(this);
            ViewGroup.MarginLayoutParams layoutParams1 =
                    new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Each tag is a 60x22 dp text view with 5 dp margins on every side, wrapped in its own
            // vertical LinearLayout.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    SizeUtils.dp2px(this, 60), SizeUtils.dp2px(this, 22));
            layoutParams.setMargins(margins, margins, margins, margins);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.bg_tag_comment_negative);
            textView.setGravity(Gravity.CENTER);
            textView.setText(this.tagList.get(i).getTagName());
            linearLayout.addView(textView);

            // Captured at build time. Each tap rebuilds all tags, so every listener always sees
            // the state that is currently drawn.
            final boolean isSelect = this.tagList.get(i).isSelected();

            if (this.tagList.get(i).isSelected()) {
                textView.setBackgroundResource(R.drawable.bg_tag_comment_positive);
            } else {
                textView.setBackgroundResource(R.drawable.bg_tag_comment_negative);
            }

            final int finalI = i;

            textView.setOnClickListener(l -> {
                String tag = "";
                this.tagList.get(finalI).setSelected(!isSelect);

                // Redrawing first is harmless because the tags string below is recomputed from the
                // list, not from the views.
                showTags(this.tagList);

                for (int i1 = 0; i1 < this.tagList.size(); i1++) {
                    if (this.tagList.get(i1).isSelected()) {
                        // For selected marks 3 and 7 this builds "3,7,"; the trailing comma is cut
                        // below to give "3,7".
                        tag += this.tagList.get(i1).getMark() + ",";
                    }
                }

                if (TextUtils.isEmpty(tag)) {
                    tags = "";
                } else {
                    tags = tag.substring(0, tag.lastIndexOf(","));
                }
            });

            tagLayout.addView(linearLayout);
        }
    }
}
