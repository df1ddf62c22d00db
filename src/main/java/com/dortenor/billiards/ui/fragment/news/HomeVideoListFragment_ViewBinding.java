/*
 * Binds the fragment's RecyclerView field to the recycle_video view in the given layout, and
 * clears it again on unbind, which throws if it is called a second time.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class HomeVideoListFragment_ViewBinding implements Unbinder {
  private HomeVideoListFragment target;

  @UiThread
  public HomeVideoListFragment_ViewBinding(HomeVideoListFragment target, View source) {
    this.target = target;

    // Throws if recycle_video is not in source or is not a RecyclerView.
    target.recycle_video = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycle_video'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_video = null;
  }
}
