/*
 * Connects a ReleaseSmallVideoActivity to its image view, title field and tag layout. It also
 * sends clicks on the image view to the activity's onClick through a debouncing listener. unbind
 * nulls the fields and detaches that listener; it can run only once, and any later call throws.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.TagLayout;

public class ReleaseSmallVideoActivity_ViewBinding implements Unbinder {
  private ReleaseSmallVideoActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View detailPlayerView;

  @UiThread
  public ReleaseSmallVideoActivity_ViewBinding(ReleaseSmallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSmallVideoActivity_ViewBinding(final ReleaseSmallVideoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imageView field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.detail_player, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.detail_player, "field 'imageView'", ImageView.class);
    detailPlayerView = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEt'", EditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSmallVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTitleEt = null;
    target.tagLayout = null;

    // Removing the listener drops its reference to the activity.
    detailPlayerView.setOnClickListener(null);
    detailPlayerView = null;
  }
}
