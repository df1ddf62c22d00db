/*
 * Launches the Matisse media picker or the system camera from an Activity or a support Fragment,
 * asking for runtime permissions first through RxPermissions. Each picker method requests the
 * camera permission and both storage permissions in one call, and opens the picker only when all
 * of them are granted; a denial does nothing. Each launchCamera method needs only the camera
 * permission. It dispatches the capture intent at once if that permission is already held, and
 * otherwise waits for the user's answer. Every capture path uses the FILE_PROVIDER authority, and
 * results come back through onActivityResult under the caller's requestCode.
 */
package com.dortenor.billiards.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dortenor.billiards.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.lang.ref.WeakReference;
import java.util.Set;

public class MatisseUtil {

    /**
     * FileProvider authority handed to every CaptureStrategy; it has to equal the authority of the
     * provider declared in the manifest, or the camera cannot be given a content URI to write the
     * photo to.
     */
    public static final String FILE_PROVIDER = "com.dortenor.billiards.fileprovider";

    /**
     * Lint's CheckResult is suppressed because the Disposable from subscribe is dropped; the
     * request runs until the user answers, and nothing here cancels it.
     */
    @SuppressLint("CheckResult")
    public static void choosePicture(Activity activity, Set<MimeType> mimeTypes, int maxSelectable, int requestCode){
        WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        // With several permissions, RxPermissions.request emits a single boolean that is true only
        // when every one of them is granted.
        new RxPermissions(activityWeak.get())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Picker setup: numbered selection badges, a camera tile in the grid, at
                        // most maxSelectable items, the GifSizeFilter limits, grid cells of about
                        // 120 dp converted to pixels, portrait only, thumbnails at 0.85 scale,
                        // XGlideEngine for image loading and the BaseMyMatisse theme; the chosen
                        // items are delivered for requestCode.
                        Matisse.from(activityWeak.get())
                                .choose(mimeTypes, false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, FILE_PROVIDER))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(SizeUtils.dp2px(activity, 120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new XGlideEngine())
                                .theme(R.style.BaseMyMatisse)
                                .forResult(requestCode);
                    }
                });
    }

    /**
     * Same picker as the Activity version, but permissions are asked through the host activity
     * while Matisse.from(fragment) routes the result to the fragment; the fragment must be
     * attached, since getActivity() is called right away.
     */
    @SuppressLint("CheckResult")
    public static void choosePicture(Fragment fragment, Set<MimeType> mimeTypes, int maxSelectable, int requestCode){
        WeakReference<Fragment> fragmentWeak = new WeakReference<>(fragment);
        new RxPermissions(fragmentWeak.get().getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(fragmentWeak.get())
                                .choose(mimeTypes, false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, FILE_PROVIDER))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(SizeUtils.dp2px(fragment.getContext(), 120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new XGlideEngine())
                                .theme(R.style.BaseMyMatisse)
                                .forResult(requestCode);
                    }
                });
    }

    /**
     * Opens the camera, asking for the camera permission only if it is not already held. The
     * MediaStoreCompat is returned at once, before any permission answer, so the caller holds the
     * same instance that dispatched, or will dispatch, the capture intent.
     */
    @SuppressLint("CheckResult")
    public static MediaStoreCompat launchCamera(Activity activity, int requestCode) {
        WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        RxPermissions permissions = new RxPermissions(activityWeak.get());
        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(activityWeak.get());
        // The strategy must be set before dispatchCaptureIntent so the photo file is exposed
        // through FILE_PROVIDER.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, FILE_PROVIDER));

        if (permissions.isGranted(Manifest.permission.CAMERA)) {
            mediaStoreCompat.dispatchCaptureIntent(activityWeak.get(), requestCode);
        }else {

            permissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            mediaStoreCompat.dispatchCaptureIntent(activity, requestCode);
                        } else {
                            // A denial shows a short no-permission toast, and no intent is sent.
                            ToastUtils.showToast("没有权限");
                        }
                    });
        }

        return mediaStoreCompat;
    }

    /**
     * Fragment variant of launchCamera: the permission checks, the MediaStoreCompat and both
     * dispatches all use the fragment's host activity, which is read again inside the callback.
     */
    @SuppressLint("CheckResult")
    public static MediaStoreCompat launchCamera(Fragment fragment, int requestCode) {
        WeakReference<Fragment> fragmentWeak = new WeakReference<>(fragment);
        RxPermissions permissions = new RxPermissions(fragmentWeak.get().getActivity());
        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(fragmentWeak.get().getActivity());
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, FILE_PROVIDER));

        if (permissions.isGranted(Manifest.permission.CAMERA)) {
            mediaStoreCompat.dispatchCaptureIntent(fragmentWeak.get().getActivity(), requestCode);
        }else {

            permissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            mediaStoreCompat.dispatchCaptureIntent(fragmentWeak.get().getActivity(), requestCode);
                        } else {
                            ToastUtils.showToast("没有权限");
                        }
                    });
        }

        return mediaStoreCompat;
    }

    /**
     * Like the four-argument picker above, except that isCapture decides whether the camera tile
     * appears in the grid.
     */
    @SuppressLint("CheckResult")
    public static void choosePicture(Activity activity, Set<MimeType> mimeTypes, int maxSelectable, int requestCode, boolean isCapture){
        WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        new RxPermissions(activityWeak.get())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If any of the three permissions is refused, nothing is opened and no message
                    // is shown.
                    if (granted) {
                        Matisse.from(activityWeak.get())
                                .choose(mimeTypes, false)
                                .countable(true)
                                .capture(isCapture)
                                .captureStrategy(
                                        new CaptureStrategy(true, FILE_PROVIDER))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(SizeUtils.dp2px(activity, 120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new XGlideEngine())
                                .theme(R.style.BaseMyMatisse)
                                .forResult(requestCode);
                    }
                });
    }

    /**
     * Fragment form of the isCapture picker; like the other fragment methods, it needs the
     * fragment attached when called.
     */
    @SuppressLint("CheckResult")
    public static void choosePicture(Fragment fragment, Set<MimeType> mimeTypes, int maxSelectable, int requestCode, boolean isCapture){
        WeakReference<Fragment> fragmentWeak = new WeakReference<>(fragment);
        new RxPermissions(fragmentWeak.get().getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(fragmentWeak.get())
                                .choose(mimeTypes, false)
                                .countable(true)
                                .capture(isCapture)
                                .captureStrategy(
                                        new CaptureStrategy(true, FILE_PROVIDER))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .gridExpectedSize(SizeUtils.dp2px(fragment.getContext(), 120))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new XGlideEngine())
                                .theme(R.style.BaseMyMatisse)
                                .forResult(requestCode);
                    }
                });
    }

}
