// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player events the app's callbacks receive.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. Each gets the url and, as objects, the title and the player.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
