/*
 * Connects AuthUploadIdCardActivity to its layout. The constructor looks up the three display
 * views and stores them in the activity's fields, then wires the album, camera and cancel buttons
 * to the activity's onClick. Each button is kept in a field so unbind can detach its listener
 * later. unbind clears the activity's fields and may run only once.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class AuthUploadIdCardActivity_ViewBinding implements Unbinder {
  private AuthUploadIdCardActivity target;

  private View view2131297947;

  private View view2131297948;

  private View view2131296501;

  @UiThread
  public AuthUploadIdCardActivity_ViewBinding(AuthUploadIdCardActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthUploadIdCardActivity_ViewBinding(final AuthUploadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.ivIdPhoto = Utils.findRequiredViewAsType(source, R.id.iv_id_photo, "field 'ivIdPhoto'", ImageView.class);
    target.tvIsInHand = Utils.findRequiredViewAsType(source, R.id.tv_is_inhand, "field 'tvIsInHand'", TextView.class);
    target.tvIsOtherPoint = Utils.findRequiredViewAsType(source, R.id.tv_is_inother_point, "field 'tvIsOtherPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_auth_goto_album, "method 'onClick'");
    view2131297947 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_auth_goto_camera, "method 'onClick'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_idcard_cancle, "method 'onClick'");
    view2131296501 = view;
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
    AuthUploadIdCardActivity target = this.target;
    // A second call throws rather than doing nothing, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdPhoto = null;
    target.tvIsInHand = null;
    target.tvIsOtherPoint = null;

    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
