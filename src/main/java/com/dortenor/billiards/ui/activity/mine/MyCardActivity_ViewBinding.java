/*
 * Binds MyCardActivity's view fields to views found under a root view and puts a debounced click
 * listener on the back image that calls the activity's onclick method; unbind reverses this. Every
 * field the constructor assigns is set back to null in unbind, which can run only once and also
 * removes the listener from the back image.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

public class MyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind; used to reject a second unbind.
   */
  private MyCardActivity target;

  /**
   * The back image, kept so unbind can detach its listener after clearing the activity's field.
   */
  private View ivMyCardBackView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // statusbar needs no cast because the field is declared as a plain View.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.xinyubi = Utils.findRequiredViewAsType(source, R.id.xinyubi, "field 'xinyubi'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'level'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", ImageView.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ImageView.class);
    target.zhanqu = Utils.findRequiredViewAsType(source, R.id.zhanqu, "field 'zhanqu'", TextView.class);
    target.zhanli = Utils.findRequiredViewAsType(source, R.id.zhanli, "field 'zhanli'", TextView.class);
    // The back image is both a field and a click target, so it is found once as a View and then
    // cast for the field; the description string names both uses, so a missing id reports either
    // one.
    view = Utils.findRequiredView(source, R.id.iv_mycard_back, "field 'ivMyCardBack' and method 'onclick'");
    // The cast throws an exception naming the field if the view with this id is not an ImageView.
    target.ivMyCardBack = Utils.castView(view, R.id.iv_mycard_back, "field 'ivMyCardBack'", ImageView.class);
    ivMyCardBackView = view;
    // Taps are debounced, so repeat taps that arrive before the first is handled do not call
    // onclick, and so finish, a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.dangqianduanwei = Utils.findRequiredViewAsType(source, R.id.danqianduanwei, "field 'dangqianduanwei'", ImageView.class);
    target.zuigaoduanwei = Utils.findRequiredViewAsType(source, R.id.zuigaoduanwei, "field 'zuigaoduanwei'", ImageView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.fensi = Utils.findRequiredViewAsType(source, R.id.fensi, "field 'fensi'", TextView.class);
    target.huozan = Utils.findRequiredViewAsType(source, R.id.huozan, "field 'huozan'", TextView.class);
    // The indicator and pager must sit in the same layout as the header views, since each lookup
    // throws if its id is absent.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // Throws on a repeat call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.blur = null;
    target.headIv = null;
    target.userName = null;
    target.xinyubi = null;
    target.level = null;
    target.xingbie = null;
    target.renzheng = null;
    target.zhanqu = null;
    target.zhanli = null;
    target.ivMyCardBack = null;
    target.dangqianduanwei = null;
    target.zuigaoduanwei = null;
    target.fabu = null;
    target.guanzhu = null;
    target.fensi = null;
    target.huozan = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Detaching the listener drops the listener's reference to the activity.
    ivMyCardBackView.setOnClickListener(null);
    ivMyCardBackView = null;
  }
}
