/*
 * Fills MineInfoUpdateActivity's six view fields by id when it is built and sets them back to null
 * in unbind. Unlike the other bindings, it adds no click listeners, so unbind has nothing else to
 * detach.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MineInfoUpdateActivity_ViewBinding implements Unbinder {
  private MineInfoUpdateActivity target;

  @UiThread
  public MineInfoUpdateActivity_ViewBinding(MineInfoUpdateActivity target) {
    // With the decor view as the search root, every id below must be inside the activity's window
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoUpdateActivity_ViewBinding(MineInfoUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these ids fails here.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_user_nick_name, "field 'etNickName'", EditText.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clearIv'", ImageView.class);
    // The declaration editor uses the id feed_edit_content, the same id the feedback screen binds
    // for its content box.
    target.etDeclaration = Utils.findRequiredViewAsType(source, R.id.feed_edit_content, "field 'etDeclaration'", EditText.class);
    target.rlDeclaration = Utils.findRequiredViewAsType(source, R.id.rl_declaration, "field 'rlDeclaration'", RelativeLayout.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
    target.dulNum = Utils.findRequiredViewAsType(source, R.id.feed_tv_num, "field 'dulNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoUpdateActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.clearIv = null;
    target.etDeclaration = null;
    target.rlDeclaration = null;
    target.tvUserPoint = null;
    target.dulNum = null;

  }
}
