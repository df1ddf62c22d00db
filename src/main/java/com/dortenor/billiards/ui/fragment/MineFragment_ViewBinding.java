/*
 * Binds the MineFragment layout's views to the fragment and sends clicks from eleven views to its
 * onClick, on top of what the BaseRefreshFragment binding sets up. The base binding runs first in
 * the constructor, then twelve fragment fields are filled and eleven views get a debounced
 * listener. Only authBtn is both a field and a click source; the other ten clickable views are
 * kept only in this object's fields. unbind clears this class's part and then calls the base
 * unbind.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshFragment_ViewBinding;

/**
 * Extends the base binding so one unbind call clears both the base's views and these.
 */
public class MineFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  /**
   * Typed as MineFragment so the subclass fields can be assigned; null after unbind.
   */
  private MineFragment target;

  private View view2131296515;

  private View view2131297594;

  private View view2131296563;

  private View view2131296513;

  private View view2131296544;

  private View view2131296585;

  private View view2131296572;

  private View view2131296562;

  private View view2131296564;

  private View view2131296592;

  private View view2131296553;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base binding is built first from the same source view, so its views are bound before any
    // lookup in this class runs.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong class makes Utils throw
    // with the quoted description, and binding stops at that view.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", ImageView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.fensi = Utils.findRequiredViewAsType(source, R.id.fensi, "field 'fensi'", TextView.class);
    target.huozan = Utils.findRequiredViewAsType(source, R.id.huozan, "field 'huozan'", TextView.class);
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'authBtn' and method 'onClick'");
    target.authBtn = Utils.castView(view, R.id.btn_auth, "field 'authBtn'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.authSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_auth_success, "field 'authSuccessLayout'", LinearLayout.class);
    target.xuanyan = Utils.findRequiredViewAsType(source, R.id.xuanyan, "field 'xuanyan'", TextView.class);
    // Views bound only for "method 'onClick'" are not stored on the fragment. The field below is
    // the only reference this binding keeps, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onClick'");
    view2131297594 = view;
    // The listener captures the fragment, so the view keeps it reachable until unbind clears the
    // listener. Every clickable view here calls the same onClick and passes itself as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_card, "method 'onClick'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'onClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_battle2, "method 'onClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_scan, "method 'onClick'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_setting, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_market, "method 'onClick'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads this class's own target, so a second unbind throws here before the base unbind is
    // reached.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the twelve fields this class set; the base's fields are left to super.unbind.
    target.statusbar = null;
    target.headIv = null;
    target.userName = null;
    target.xingbie = null;
    target.fabu = null;
    target.guanzhu = null;
    target.fensi = null;
    target.huozan = null;
    target.blur = null;
    target.authBtn = null;
    target.authSuccessLayout = null;
    target.xuanyan = null;

    // Each listener is detached so the view no longer references the fragment through the captured
    // target.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;

    // Called last, once this class's state is cleared, so a single call also releases the base's
    // bindings.
    super.unbind();
  }
}
