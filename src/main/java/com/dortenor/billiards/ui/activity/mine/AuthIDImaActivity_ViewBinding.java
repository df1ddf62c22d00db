/*
 * Binds AuthIDImaActivity's industry label, three photo frames and two text fields. It also sends
 * clicks on five views (the three frames, the industry row and the submit button) to the
 * activity's onClick(View). Lookups are required and throw when an id is missing from the given
 * root, so the activity's layout must already be set. unbind nulls the six fields, detaches the
 * five listeners and throws on a second call.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class AuthIDImaActivity_ViewBinding implements Unbinder {
  private AuthIDImaActivity target;

  private View flIdCardFountView;

  private View flIdCardBackView;

  private View flIdCardHandInView;

  private View rlIndustryView;

  private View sbAuthIdImaView;

  @UiThread
  public AuthIDImaActivity_ViewBinding(AuthIDImaActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIDImaActivity_ViewBinding(final AuthIDImaActivity target, View source) {
    this.target = target;

    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'etIndustry'", TextView.class);
    View view;
    // Each frame is both a field and a click target. It is found once as a View, cast to
    // FrameLayout, and also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_idCard_fount, "field 'flIdCardFount' and method 'onClick'");
    target.flIdCardFount = Utils.castView(view, R.id.rl_idCard_fount, "field 'flIdCardFount'", FrameLayout.class);
    flIdCardFountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_idCard_back, "field 'flIdCardBack' and method 'onClick'");
    target.flIdCardBack = Utils.castView(view, R.id.rl_idCard_back, "field 'flIdCardBack'", FrameLayout.class);
    flIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hand_in_ima, "field 'flIdCardHandIn' and method 'onClick'");
    target.flIdCardHandIn = Utils.castView(view, R.id.rl_hand_in_ima, "field 'flIdCardHandIn'", FrameLayout.class);
    flIdCardHandInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdCardNum'", EditText.class);
    // The industry row and submit button have no activity fields, so the saved views are their
    // only references for removing the listeners.
    view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onClick'");
    rlIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_auth_id_ima, "method 'onClick'");
    sbAuthIdImaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIDImaActivity target = this.target;
    // Capturing target before clearing it lets the fields below be nulled, and a repeat call
    // throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIndustry = null;
    target.flIdCardFount = null;
    target.flIdCardBack = null;
    target.flIdCardHandIn = null;
    target.etRealName = null;
    target.etIdCardNum = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity.
    flIdCardFountView.setOnClickListener(null);
    flIdCardFountView = null;
    flIdCardBackView.setOnClickListener(null);
    flIdCardBackView = null;
    flIdCardHandInView.setOnClickListener(null);
    flIdCardHandInView = null;
    rlIndustryView.setOnClickListener(null);
    rlIndustryView = null;
    sbAuthIdImaView.setOnClickListener(null);
    sbAuthIdImaView = null;
  }
}
