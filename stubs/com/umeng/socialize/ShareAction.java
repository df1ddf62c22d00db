// Stand-in for the Umeng share SDK's ShareAction: no WeChat or QQ app is on this host, so a share answers
// onError as the SDK does when the platform's app is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMWeb mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Hands the media to the platform's app; the listener hears on the main thread that the app is not installed. */
    public void share() {
        SHARE_MEDIA platform = mPlatform;
        UMShareListener listener = mListener;
        if (listener != null) {
            String app = platform == SHARE_MEDIA.QQ ? "QQ" : "微信";
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, new Throwable("您还未安装" + app + "客户端")));
        }
    }
}
