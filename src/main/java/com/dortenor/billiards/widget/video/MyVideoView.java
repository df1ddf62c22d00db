/*
 * A video player that passes both constructors straight to StandardGSYVideoPlayer, so it keeps all
 * of that player's standard controls.
 */
package com.dortenor.billiards.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情页播放器：标准控件，全屏时可锁屏
 */
public class MyVideoView extends StandardGSYVideoPlayer {

    public MyVideoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, together with the view's XML attributes.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
