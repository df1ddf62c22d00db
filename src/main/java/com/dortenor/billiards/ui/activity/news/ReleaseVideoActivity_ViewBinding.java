/*
 * Looks up the player, the title and description inputs and the tag layout under a root view and
 * stores them in a ReleaseVideoActivity's fields; unbind nulls those fields again. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.TagLayout;
import com.dortenor.billiards.widget.video.MyVideoView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  private ReleaseVideoActivity target;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted text names the field in that error.
    target.player = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'player'", MyVideoView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEt'", EditText.class);
    target.mDescEt = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mDescEt'", EditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.mTitleEt = null;
    target.mDescEt = null;
    target.tagLayout = null;
  }
}
