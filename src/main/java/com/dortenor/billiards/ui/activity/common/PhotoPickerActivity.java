/*
 * Builds one list of image paths, gallery first and then the app's picture folder, shows it in a
 * three-column grid and lets the user toggle picks up to a limit. mPicked is the shared state: the
 * adapter reads it to draw each checkbox, the item click edits it, and the title's done button
 * returns it. The path list is read once in initView, so images added later appear only when the
 * screen is opened again.
 */
package com.dortenor.billiards.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：相册与本应用图片目录里的图片，最多选 max 张；完成时以 "result" 返回所选路径。
 */
public class PhotoPickerActivity extends BaseActivity {

    /**
     * Pick limit from the caller; 9 when the extra is missing.
     */
    private int mMax;
    /**
     * Paths in the order they were tapped, which is the order returned.
     */
    private final ArrayList<String> mPicked = new ArrayList<>();

    /**
     * A max of 0 or less lets nothing be picked, since size() < mMax never holds.
     */
    public static void launcher(Activity activity, int requestCode, int max) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        mMax = getIntent().getIntExtra("max", 9);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_photo_picker);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_pick, photos()) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                // The checkbox is drawn from mPicked, so notifyItemChanged after a tap shows the
                // new state.
                ImageManager.getInstance().loadFile(new File(path), helper.getView(R.id.iv_photo), null);
                ((CheckBox) helper.getView(R.id.cb_pick)).setChecked(mPicked.contains(path));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String path = adapter.getItem(position);
            // Unpicking works even at the limit; a new path is added only while fewer than mMax
            // are picked, e.g. with max 3 and three picked, a fourth tap toasts and changes
            // nothing.
            if (mPicked.contains(path)) {
                mPicked.remove(path);
            } else if (mPicked.size() < mMax) {
                mPicked.add(path);
            } else {
                ToastUtils.showToast("最多只能选择" + mMax + "张图片");
            }
            // Redraws just the tapped cell.
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("选择图片").showBack().setRightText("完成", v -> {
            // An empty selection keeps the screen open.
            if (mPicked.isEmpty()) {
                ToastUtils.showToast("请选择图片");
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", mPicked));
            finish();
        }).show();
    }

    /**
     * Gallery images first, then the app's own pictures (camera shots).
     */
    private List<String> photos() {
        List<String> photos = new ArrayList<>();
        // Newest images first by DATE_ADDED; a null cursor ends the loop at once, and a
        // RuntimeException such as SecurityException without storage permission leaves only the
        // app's files.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No gallery to read: the app's own pictures remain.
        }
        // getExternalFilesDir gives null when external storage is unavailable, and listFiles can
        // also return null, hence both checks.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null ? null
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased so IMG.JPG passes; only jpg, jpeg and png names directly in the
                // folder are added, not files in subfolders.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    photos.add(file.getAbsolutePath());
                }
            }
        }
        return photos;
    }
}
