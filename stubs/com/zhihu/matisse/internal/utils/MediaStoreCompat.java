// Stand-in for Matisse 0.5.x MediaStoreCompat: asks the system camera for a photo into a new file shared through a FileProvider.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera for a result, with the output set to a new file under the app's Pictures
 * directory. When no camera app answers the intent nothing starts.
 */
public class MediaStoreCompat {

    private final WeakReference<Activity> mContext;
    private CaptureStrategy mCaptureStrategy;
    private Uri mCurrentPhotoUri;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        Activity activity = mContext.get();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (activity == null || captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile = createImageFile(activity);
        if (photoFile == null) {
            return;
        }
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        mCurrentPhotoUri = FileProvider.getUriForFile(activity, mCaptureStrategy.authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(captureIntent, requestCode);
    }

    private File createImageFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (mCaptureStrategy.directory != null) {
            storageDir = new File(storageDir, mCaptureStrategy.directory);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        return new File(storageDir, String.format("JPEG_%s.jpg", timeStamp));
    }

    public Uri getCurrentPhotoUri() {
        return mCurrentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}
