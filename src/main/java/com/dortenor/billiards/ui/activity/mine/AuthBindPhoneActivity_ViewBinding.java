/*
 * Binds AuthBindPhoneActivity's phone field and status-bar view, and sends clicks on the send-code
 * and close views to its onClick(View). unbind clears both fields and both listeners, and throws
 * if called twice.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class AuthBindPhoneActivity_ViewBinding implements Unbinder {
  private AuthBindPhoneActivity target;

  private View tvSendCaptchaView;

  private View viewCloseView;

  @UiThread
  public AuthBindPhoneActivity_ViewBinding(AuthBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthBindPhoneActivity_ViewBinding(final AuthBindPhoneActivity target, View source) {
    this.target = target;

    target.etAuthBindPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_bind_phone, "field 'etAuthBindPhone'", EditText.class);
    // Bound as a plain View, so no cast is needed.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    View view;
    // This view has no field on the activity, only the click handler, so tvSendCaptchaView is the
    // only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendcaptcha, "method 'onClick'");
    tvSendCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onClick'");
    viewCloseView = view;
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
    AuthBindPhoneActivity target = this.target;
    // Capturing target before nulling it makes a second unbind throw instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthBindPhone = null;
    target.statusbar = null;

    tvSendCaptchaView.setOnClickListener(null);
    tvSendCaptchaView = null;
    viewCloseView.setOnClickListener(null);
    viewCloseView = null;
  }
}
