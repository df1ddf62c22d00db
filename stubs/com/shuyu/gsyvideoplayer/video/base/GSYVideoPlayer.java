// Stand-in for GSYVideoPlayer's GSYVideoPlayer: the player layer that names the current player.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A player whose current player is itself: window fullscreen moves this same view.
 */
public class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The player playing now: this one, in or out of fullscreen.
     */
    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }
}
