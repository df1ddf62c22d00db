// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Rotates the activity when asked. There is no orientation sensor here, so setEnable only records
 * whether rotation is allowed.
 */
public class OrientationUtils {

    /** Delay (ms) the real player waits after turning back to portrait. */
    private static final int BACK_DELAY = 500;

    private final Activity mActivity;
    /** 0 portrait, 1 landscape. */
    private int mIsLand;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * The fullscreen button's turn: portrait goes to landscape, landscape back to portrait.
     */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mIsLand = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Turns back to portrait when landscape.
     *
     * @return the delay to wait before leaving fullscreen, 0 when already portrait
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return BACK_DELAY;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    /**
     * Stops following the device's rotation.
     */
    public void releaseListener() {
        mEnable = false;
    }
}
