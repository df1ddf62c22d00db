/*
 * Connects each view field of BusinessCardActivity to its view in the layout, and later releases
 * those links. A constructor looks up every view by resource id under a source view, which is the
 * window's decor view by default. It casts each view to the field's declared type and stores it
 * straight into the activity's package-visible field. unbind reverses this and may run only once
 * per instance, because it clears the stored activity reference before nulling the fields. Between
 * construction and unbind the activity can rely on every listed field being non-null.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.CustomViewPager;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private BusinessCardActivity target;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // content. The content must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
    // Kept so that unbind can later null the same activity's fields.
    this.target = target;

    // statusbar is taken as a plain View with no cast, so a view of any type with id v_status is
    // accepted. Each later line also casts, and throws an IllegalStateException naming the field
    // if the id is absent or the view has another type.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    // The pager must be a CustomViewPager or a subclass of it, or the cast check fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_war_zone = Utils.findRequiredViewAsType(source, R.id.tv_war_zone, "field 'tv_war_zone'", TextView.class);
    target.tv_combat_effectiveness = Utils.findRequiredViewAsType(source, R.id.tv_combat_effectiveness, "field 'tv_combat_effectiveness'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.userAtIv = Utils.findRequiredViewAsType(source, R.id.iv_user_at, "field 'userAtIv'", ImageView.class);
    target.userAtTv = Utils.findRequiredViewAsType(source, R.id.tv_user_at, "field 'userAtTv'", TextView.class);
    // The layout must declare ObservableNestedScrollView, or a subclass, for this id, because the
    // field is typed to it.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableNestedScrollView.class);
    target.layout_heard = Utils.findRequiredViewAsType(source, R.id.layout_heard, "field 'layout_heard'", LinearLayout.class);
    target.layout_heard1 = Utils.findRequiredViewAsType(source, R.id.layout_heard1, "field 'layout_heard1'", LinearLayout.class);
    target.layout_temp = Utils.findRequiredViewAsType(source, R.id.layout_temp, "field 'layout_temp'", LinearLayout.class);
    target.layout_zl = Utils.findRequiredViewAsType(source, R.id.layout_zl, "field 'layout_zl'", LinearLayout.class);
    target.layout_fb = Utils.findRequiredViewAsType(source, R.id.layout_fb, "field 'layout_fb'", LinearLayout.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.iv_authenticate = Utils.findRequiredViewAsType(source, R.id.iv_authenticate, "field 'iv_authenticate'", ImageView.class);
    target.iv_heard1 = Utils.findRequiredViewAsType(source, R.id.iv_heard1, "field 'iv_heard1'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.iv_gender1 = Utils.findRequiredViewAsType(source, R.id.iv_gender1, "field 'iv_gender1'", ImageView.class);
    target.iv_authenticate1 = Utils.findRequiredViewAsType(source, R.id.iv_authenticate1, "field 'iv_authenticate1'", ImageView.class);
    target.iv_duan_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_duan_icon1, "field 'iv_duan_icon1'", ImageView.class);
    // The refresh view is bound as SmartRefreshLayout, so the same exact-type rule applies here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This is the last lookup. An exception on any earlier line stops the constructor, so the
    // later fields are never set.
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below can still be reached.
    BusinessCardActivity target = this.target;
    // A second call finds null here and fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    // Nulling each reference drops the activity's hold on these views, so the views are not kept
    // alive through it after unbind. These fields must not be read after this point.
    target.statusbar = null;
    target.mViewPager = null;
    target.radioGroup = null;
    target.iv_heard = null;
    target.tv_username = null;
    target.iv_gender = null;
    target.tv_sign = null;
    target.tv_war_zone = null;
    target.tv_combat_effectiveness = null;
    target.tv_release = null;
    target.tv_gz = null;
    target.tv_fans = null;
    target.tv_zan = null;
    target.userAtIv = null;
    target.userAtTv = null;
    target.mScrollView = null;
    target.layout_heard = null;
    target.layout_heard1 = null;
    target.layout_temp = null;
    target.layout_zl = null;
    target.layout_fb = null;
    target.layout_tab = null;
    target.iv_authenticate = null;
    target.iv_heard1 = null;
    target.tv_name1 = null;
    target.iv_gender1 = null;
    target.iv_authenticate1 = null;
    target.iv_duan_icon1 = null;
    target.refreshLayout = null;
    // This is the last field cleared. Every field set in the constructor has a matching null here,
    // so adding a binding means adding a line in both places.
    target.layout_title = null;
  }
}
