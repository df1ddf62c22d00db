/*
 * A list-row video player that adds nothing to StandardGSYVideoPlayer; both constructors pass
 * straight through to it.
 */
package com.dortenor.billiards.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表里的播放器：封面加标准控件
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor, together with the row's XML attributes.
     */
    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
