/*
 * Butter Knife binder that finds the required iv_coach ImageView in the given root view and stores
 * it in the fragment's mCoachIv. unbind() clears that field and the stored target, so a second
 * unbind() throws IllegalStateException.
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class AssistantListFragment_ViewBinding implements Unbinder {
  private AssistantListFragment target;

  @UiThread
  public AssistantListFragment_ViewBinding(AssistantListFragment target, View source) {
    this.target = target;

    target.mCoachIv = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'mCoachIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoachIv = null;
  }
}
