// Stand-in for GSYVideoPlayer's GSYVideoType: the process-wide video show (scale) type.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Holds the show type every player uses. Nothing is rendered, so the type is only kept.
 */
public class GSYVideoType {

    /** Default scale: keeps the video's own ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
