/*
 * Connects VideoFragment's four view fields to views in an inflated layout and clears them again
 * in unbind. The constructor runs on the UI thread after inflation.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing from the source view or the view is not of the
    // given class. The quoted text names the field in that error.
    target.recycle_user =
        Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recycle_user'", RecyclerView.class);
    target.recycle_video =
        Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycle_video'", RecyclerView.class);
    target.layout_user =
        Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.smartRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    VideoFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.recycle_user = null;
    target.recycle_video = null;
    target.layout_user = null;
    target.smartRefreshLayout = null;
  }
}
