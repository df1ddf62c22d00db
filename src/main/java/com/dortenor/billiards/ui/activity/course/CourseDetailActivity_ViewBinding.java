/*
 * Connects the course detail screen to its activity. The constructor stores the video player, info
 * text and cover image, found by id, in the activity's fields. It routes clicks on one button to
 * the activity's onClick through a debouncing listener. unbind may run only once; it clears those
 * fields and the listener.
 */
package com.dortenor.billiards.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortenor.billiards.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View view2131296602;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the player id is missing or the view there is not a StandardGSYVideoPlayer.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zan, "method 'onClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A repeated unbind finds target null and stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.infoTv = null;
    target.coverIv = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
