/*
 * Binds VideoActivity's detail_player to the required view with that id, looked up in the
 * activity's decor view by the one-argument constructor or in a given root view. unbind nulls the
 * field and may run once only, since a second call throws IllegalStateException.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.video.MyVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.detail_player = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detail_player'", MyVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detail_player = null;
    }
}
