/*
 * Connects TopSettingActivity to its views. It looks up each bound field by id in the given root
 * view and assigns it to the activity. It also gives each of the eight row ids a
 * DebouncingOnClickListener that forwards to the activity's onClick, which ignores rapid repeated
 * clicks. The row views are kept in fields so that unbind can detach their listeners. unbind
 * clears everything and may run only once.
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

public class TopSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TopSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these rows.
   */
  private View setHeadView;
  private View setUserNameView;
  private View setAchievementView;
  private View setLocationView;
  private View setSexView;
  private View setBirthView;
  private View setDeclarationView;
  private View codeView;

  @UiThread
  public TopSettingActivity_ViewBinding(TopSettingActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TopSettingActivity_ViewBinding(final TopSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    target.zhanqu = Utils.findRequiredViewAsType(source, R.id.zhanqu, "field 'zhanqu'", TextView.class);
    target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    // Each listener passes the clicked view on, and onClick's switch on its id picks the action.
    // lin_setAchievement is wired the same way as the other rows.
    view = Utils.findRequiredView(source, R.id.lin_setHead, "method 'onClick'");
    setHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setUserName, "method 'onClick'");
    setUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setAchievement, "method 'onClick'");
    setAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setLocation, "method 'onClick'");
    setLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setSex, "method 'onClick'");
    setSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setBirth, "method 'onClick'");
    setBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setDeclaration, "method 'onClick'");
    setDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_code, "method 'onClick'");
    codeView = view;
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
    TopSettingActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer points at the old views.
    target.headIv = null;
    target.userName = null;
    target.xingbie = null;
    target.zhanqu = null;
    target.tvDeclaration = null;
    target.tvYearMonth = null;
    target.phoneTv = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity.
    setHeadView.setOnClickListener(null);
    setHeadView = null;
    setUserNameView.setOnClickListener(null);
    setUserNameView = null;
    setAchievementView.setOnClickListener(null);
    setAchievementView = null;
    setLocationView.setOnClickListener(null);
    setLocationView = null;
    setSexView.setOnClickListener(null);
    setSexView = null;
    setBirthView.setOnClickListener(null);
    setBirthView = null;
    setDeclarationView.setOnClickListener(null);
    setDeclarationView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
