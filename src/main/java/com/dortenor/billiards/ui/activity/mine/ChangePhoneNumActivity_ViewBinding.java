/*
 * Binds ChangePhoneNumActivity's view fields and routes clicks on its three action views to the
 * activity's Onclick method. The constructor finds each view by id under the source view and casts
 * it to the field type. For each clickable view it also keeps the view here so the listener can be
 * removed later. unbind may run only once: it clears the activity reference, nulls the activity's
 * fields and detaches the three listeners.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  private View sbNextView;

  private View tvChangeGetCodeView;

  private View sbChangePassNextView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    // Searches the whole window content. The layout must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    target.etChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_bind_phone, "field 'etChangePhone'", EditText.class);
    target.etChangeNewPhone = Utils.findRequiredViewAsType(source, R.id.et_change_new_phone, "field 'etChangeNewPhone'", EditText.class);
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'Onclick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", StateButton.class);
    // Held here because unbind nulls the activity's field before it removes the listener.
    sbNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. It then forwards the clicked view, so
    // Onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etChangeAuthcode = Utils.findRequiredViewAsType(source, R.id.et_change_authcode, "field 'etChangeAuthcode'", EditText.class);
    target.etChangePass = Utils.findRequiredViewAsType(source, R.id.et_change_pass, "field 'etChangePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_get_code, "field 'tvChangeGetCode' and method 'Onclick'");
    target.tvChangeGetCode = Utils.castView(view, R.id.tv_change_get_code, "field 'tvChangeGetCode'", TextView.class);
    tvChangeGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_change_pass_next, "field 'sbChangePassNext' and method 'Onclick'");
    target.sbChangePassNext = Utils.castView(view, R.id.sb_change_pass_next, "field 'sbChangePassNext'", StateButton.class);
    sbChangePassNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llChangePass = Utils.findRequiredViewAsType(source, R.id.ll_change_pass, "field 'llChangePass'", LinearLayout.class);
    target.tvSendedCode = Utils.findRequiredViewAsType(source, R.id.tv_sended_code, "field 'tvSendedCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChangePhone = null;
    target.etChangePhone = null;
    target.etChangeNewPhone = null;
    target.sbNext = null;
    target.etChangeAuthcode = null;
    target.etChangePass = null;
    target.tvChangeGetCode = null;
    target.sbChangePassNext = null;
    target.llChangePass = null;
    target.tvSendedCode = null;

    // Detaching each listener removes its reference to the activity, so a view that outlives the
    // screen does not keep the activity alive.
    sbNextView.setOnClickListener(null);
    sbNextView = null;
    tvChangeGetCodeView.setOnClickListener(null);
    tvChangeGetCodeView = null;
    sbChangePassNextView.setOnClickListener(null);
    sbChangePassNextView = null;
  }
}
