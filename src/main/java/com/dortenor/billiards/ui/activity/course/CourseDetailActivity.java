/*
 * Loads one course by the id from the intent, then shows its title, text, cover and a video player
 * built from its address. Praise and collect both go through the presenter and both answers land
 * in showCollectSuccess, so the praising flag, set just before each request, decides which success
 * text is shown. The player is paused with the activity and released on destroy.
 */
package com.dortenor.billiards.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.course.CourseDetailContract;
import com.dortenor.billiards.mvp.presenter.course.CourseDetailPresenter;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * 课程详情：播放课程视频，点赞、收藏
 */
public class CourseDetailActivity extends BaseMvpActivity<CourseDetailPresenter> implements CourseDetailContract.ICourseDetailView {

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_info)
    TextView infoTv;
    @BindView(R.id.iv_cover)
    ImageView coverIv;

    /**
     * 0 when the intent lacks id; it is still sent to the presenter.
     */
    private int courseId;
    /** Which action showCollectSuccess answers: praise or collect. */
    private boolean praising;

    /**
     * type is the kind of course entry (0: 课程).
     */
    public static void launcher(Context context, int courseId, int type) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected CourseDetailPresenter getPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_course_detail);
        // The request runs as soon as the layout is set; the reply arrives in showCourseInfo.
        mPresenter.getCourseInfo(courseId);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("课程详情").showBack()
                .setRightText("收藏", v -> {
                    // Set before the request so its reply is labelled as a collect; if a praise
                    // and a collect are both pending, the later tap's flag labels both replies.
                    praising = false;
                    mPresenter.collect(courseId);
                })
                .showDivider()
                .show();
    }

    @Override
    public void showCourseInfo(KOListPojo pojo) {
        // Replaces the fixed title with the course's own.
        getTitleBar().setTitle(pojo.getTitle());
        infoTv.setText(pojo.getInfo());
        ImageManager.getInstance().loadNet(pojo.getImageAdd(), coverIv);
        // setCacheWithPlay(false) plays the stream without keeping a local cache copy.
        new GSYVideoOptionBuilder()
                .setUrl(pojo.getAddress())
                .setVideoTitle(pojo.getTitle())
                .setCacheWithPlay(false)
                .build(detailPlayer);
    }

    /**
     * Gets the reply code on success, the error message when a praise fails.
     */
    @Override
    public void showCollectSuccess(String data) {
        // Any string other than RespObserver.SUCCESS is shown as the toast text itself.
        if (RespObserver.SUCCESS.equals(data)) {
            ToastUtils.showToast(this, praising ? "点赞成功" : "收藏成功");
        } else {
            ToastUtils.showToast(this, data);
        }
    }

    @OnClick(R.id.btn_zan)
    public void onClick(View view) {
        // Marks the pending reply as a praise before the request, mirroring the collect button.
        praising = true;
        mPresenter.appreciate(courseId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity itself is torn down.
        detailPlayer.release();
        super.onDestroy();
    }
}
