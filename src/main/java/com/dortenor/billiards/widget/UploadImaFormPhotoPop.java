/*
 * A stateless singleton that shows a bottom dialog offering camera, album or cancel. Each showPop
 * call builds a new Dialog. The camera and album entries close the dialog and hand off to
 * SystemUtils with REQUEST_CAMERA or REQUEST_PHOTO, so the activity's onActivityResult tells the
 * two sources apart by request code.
 */
package com.dortenor.billiards.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.SystemUtils;

import java.io.File;

/**
 * 选择图片来源的底部弹窗：拍照（请求码 1，照片写入给定文件）或从相册选取（请求码 2），结果回到 activity 的
 * onActivityResult。
 */
public class UploadImaFormPhotoPop {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PHOTO = 2;

    private static final UploadImaFormPhotoPop INSTANCE = new UploadImaFormPhotoPop();

    public static UploadImaFormPhotoPop getInstance() {
        return INSTANCE;
    }

    /**
     * file is used only by the camera path, as the place the photo is written.
     */
    public void showPop(Activity activity, File file) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.pop_upload_image, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dialog.dismiss();
            SystemUtils.camera(activity, REQUEST_CAMERA, file);
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(v -> {
            dialog.dismiss();
            SystemUtils.photo(activity, REQUEST_PHOTO);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // Gravity BOTTOM with a MATCH_PARENT width pins the dialog to the bottom edge across the
        // full screen; the content view is set first, so the window already exists here.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.show();
    }
}
