// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player playing now, its list tag/position and the fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * One manager per process. A player that starts registers here with its play tag and position;
 * the static calls pause, resume, release or take out of fullscreen that player.
 */
public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private GSYBaseVideoPlayer mCurrentPlayer;
    private GSYBaseVideoPlayer mFullPlayer;
    private String mPlayTag = "";
    private int mPlayPosition = -1;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Takes the player in the context's activity out of window fullscreen.
     *
     * @return true when it was in fullscreen
     */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = instance().mFullPlayer;
        if (full != null && isFullState(scanForActivity(context))) {
            full.onBackFullscreen();
            return true;
        }
        return false;
    }

    /**
     * True when a player is in window fullscreen in this activity.
     */
    public static boolean isFullState(Activity activity) {
        GSYBaseVideoPlayer full = instance().mFullPlayer;
        return full != null && activity != null && scanForActivity(full.getContext()) == activity;
    }

    public static void onPause() {
        if (instance().mCurrentPlayer != null) {
            instance().mCurrentPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().mCurrentPlayer != null) {
            instance().mCurrentPlayer.onVideoResume();
        }
    }

    /**
     * Stops the player playing now; no tag and position are kept.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.mCurrentPlayer != null) {
            manager.mCurrentPlayer.release();
        }
        manager.mCurrentPlayer = null;
        manager.mPlayTag = "";
        manager.mPlayPosition = -1;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mCurrentPlayer;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        mCurrentPlayer = player;
    }

    public GSYBaseVideoPlayer getFullPlayer() {
        return mFullPlayer;
    }

    public void setFullPlayer(GSYBaseVideoPlayer player) {
        mFullPlayer = player;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    private static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
