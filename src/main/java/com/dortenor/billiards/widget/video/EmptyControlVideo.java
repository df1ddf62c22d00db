/*
 * A video player with no on-screen controls: after the standard player builds its views, the back
 * button, title, start button and fullscreen button are hidden, leaving only the cover and the
 * picture.
 */
package com.dortenor.billiards.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 小视频播放器：没有控件，只有封面和画面
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The parent's init creates these buttons, so it has to run before they can be hidden.
        super.init(context);
        mBackButton.setVisibility(View.GONE);
        mTitleTextView.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
        mFullscreenButton.setVisibility(View.GONE);
    }
}
