/*
 * Connects MyCardDetailActivity's fields and its click handling to the activity's layout, and
 * later undoes that connection. The constructor looks up ten views and stores them in the
 * activity's fields. It then finds eleven more views and gives each a click listener that forwards
 * to the activity's single onClick(View), so onClick has to tell the sources apart by the view it
 * receives. Each clickable view is also kept in a private field here, only so that unbind() can
 * detach its listener. unbind() may run only once.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;

public class MyCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private MyCardDetailActivity target;

  /**
   * Clickable views are held only so unbind() can remove their listeners; the view fields below
   * serve the same purpose.
   */
  private View view2131296502;

  private View view2131297479;

  private View view2131297192;

  private View view2131297119;

  private View view2131297371;

  private View view2131296549;

  private View view2131296547;

  private View view2131297435;

  private View view2131296504;

  private View view2131298543;

  private View view2131298606;

  @UiThread
  public MyCardDetailActivity_ViewBinding(MyCardDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardDetailActivity_ViewBinding(final MyCardDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view found in turn; its value is copied to a dedicated
    // field before it is reassigned.
    View view;
    // findRequiredView throws IllegalStateException, naming the given field description, if the id
    // is absent from source. A layout missing any of these views therefore fails here rather than
    // later with a null field.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.tvCardDetailName = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_name, "field 'tvCardDetailName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvCardSurplus = Utils.findRequiredViewAsType(source, R.id.tv_card_surplus, "field 'tvCardSurplus'", TextView.class);
    // tv_vip_lever and tv_time are cast to RoundTextView, so the layout must use that class for
    // those ids or the lookup throws.
    target.tv_vip_lever = Utils.findRequiredViewAsType(source, R.id.tv_vip_lever, "field 'tv_vip_lever'", RoundTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", RoundTextView.class);
    target.tv_card_points = Utils.findRequiredViewAsType(source, R.id.tv_card_points, "field 'tv_card_points'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    // From here on each view is wired the same way: found, stored in its own field for unbind(),
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_card_recharge, "method 'onClick'");
    view2131296502 = view;
    // DebouncingOnClickListener drops clicks that arrive before the first click's re-enable step
    // has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method, so the activity's onClick must branch on p0's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaofei, "method 'onClick'");
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ball_room, "method 'onClick'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hall, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group, "method 'onClick'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pointmall, "method 'onClick'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view. unbind() releases each view set up above in its own list,
    // so adding a binding means adding its release there too.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    view2131298606 = view;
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
    MyCardDetailActivity target = this.target;
    // A second call fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above still holds even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields means any use of them after unbind() sees null rather than
    // stale views.
    target.statusbar = null;
    target.tvCardDetailName = null;
    target.tv_phone = null;
    target.tvCardSurplus = null;
    target.tv_vip_lever = null;
    target.tv_time = null;
    target.tv_card_points = null;
    target.tvtitle = null;
    target.iv_heard = null;
    target.end_time = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // target, before the field itself is cleared.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131298606.setOnClickListener(null);
    view2131298606 = null;
  }
}
