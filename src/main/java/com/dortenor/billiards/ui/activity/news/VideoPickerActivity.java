/*
 * Lists the .mp4 files in the app's own external Movies folder, previews the one tapped, and on
 * next opens ReleaseVideoActivity with that file's path. The tapped path in selected is the state
 * the list and the buttons share.
 */
package com.dortenor.billiards.ui.activity.news;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.video.MyVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频：列出本应用视频目录里的视频，点一个预览，下一步去发布
 */
public class VideoPickerActivity extends BaseActivity {

    @BindView(R.id.video_player)
    MyVideoView detailPayer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String selected;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_picker);
        List<File> videos = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test ignores case, so clip.MP4 is listed and clip.mov is not.
                if (file.getName().toLowerCase().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        }
        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(android.R.layout.simple_list_item_1, videos) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(android.R.id.text1, item.getName());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Positions map straight into videos, the same list the adapter shows.
            File file = videos.get(position);
            // Each tap replaces the previous choice.
            selected = file.getPath();
            detailPayer.setUp(selected, false, file.getName());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("选择视频").showBack().show();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_next})
    public void onClick(View view) {
        // Both buttons close the picker. Pressing next without a selection shows a hint and keeps
        // the picker open.
        if (view.getId() == R.id.btn_next) {
            if (selected == null) {
                ToastUtils.showToast(this, "请选择视频");
                return;
            }
            startActivity(new Intent(this, ReleaseVideoActivity.class).putExtra("video", selected));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The preview player is freed before the base class tears down.
        detailPayer.release();
        super.onDestroy();
    }
}
