/*
 * Binds ApplyAuthActivity's views to its fields by resource id and sends clicks on seven of them
 * to the activity's single onClick(View), which has to tell them apart by id. Every lookup is
 * required and throws if the id is missing from the given root, so the activity's content view
 * must be set before this constructor runs. unbind() reverses the work: it clears each view field
 * on the activity and detaches the seven click listeners, and a second call throws.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;

/**
 * Holds the target plus one View field per clickable view, so unbind can still reach those views
 * after the activity's own fields are nulled.
 */
public class ApplyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as already
   * released.
   */
  private ApplyAuthActivity target;

  private View rlIdentifyView;

  private View rlProfessionalPlayerView;

  private View sbAuthPhoneView;

  private View sbAuthIdCardView;

  private View sbApplyIdcardView;

  private View sbAuthCertificatesView;

  private View sbCourseParticipationView;

  @UiThread
  public ApplyAuthActivity_ViewBinding(ApplyAuthActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAuthActivity_ViewBinding(final ApplyAuthActivity target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which fails with the quoted field name in its
    // message when the id is missing or the view has another type.
    target.llApplyAuth = Utils.findRequiredViewAsType(source, R.id.ll_apply_auth, "field 'llApplyAuth'", LinearLayout.class);
    View view;
    // Each clickable view is found once as a plain View and then cast for the field. It is also
    // kept in rlIdentifyView so that the same instance can lose its listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_identify, "field 'rlIdentify' and method 'onClick'");
    target.rlIdentify = Utils.castView(view, R.id.rl_identify, "field 'rlIdentify'", RelativeLayout.class);
    rlIdentifyView = view;
    // All clickable views share this pattern: the debouncing listener forwards the clicked view to
    // target.onClick, so onClick must switch on getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeedIdentify = Utils.findRequiredViewAsType(source, R.id.tv_is_need_identify, "field 'tvNeedIdentify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Professional_player, "field 'rlProfessionalPlayer' and method 'onClick'");
    target.rlProfessionalPlayer = Utils.castView(view, R.id.rl_Professional_player, "field 'rlProfessionalPlayer'", RelativeLayout.class);
    rlProfessionalPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeedProfessionalPlayer = Utils.findRequiredViewAsType(source, R.id.tv_is_need_Professional_player, "field 'tvNeedProfessionalPlayer'", TextView.class);
    target.llIdentifyAuth = Utils.findRequiredViewAsType(source, R.id.ll_identify_auth, "field 'llIdentifyAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_auth_phone, "field 'sbAuthPhone' and method 'onClick'");
    target.sbAuthPhone = Utils.castView(view, R.id.sb_auth_phone, "field 'sbAuthPhone'", StateButton.class);
    sbAuthPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_auth_idCard, "field 'sbAuthIdCard' and method 'onClick'");
    target.sbAuthIdCard = Utils.castView(view, R.id.sb_auth_idCard, "field 'sbAuthIdCard'", StateButton.class);
    sbAuthIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_apply_idcard, "field 'sbApplyIdcard' and method 'onClick'");
    target.sbApplyIdcard = Utils.castView(view, R.id.sb_apply_idcard, "field 'sbApplyIdcard'", StateButton.class);
    sbApplyIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows are bound as fields only, with no click handler.
    target.rlCourseParticipation = Utils.findRequiredViewAsType(source, R.id.rl_course_participation, "field 'rlCourseParticipation'", RelativeLayout.class);
    target.rlAuthCertificates = Utils.findRequiredViewAsType(source, R.id.rl_auth_certificates, "field 'rlAuthCertificates'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_auth_certificates, "field 'sbAuthCertificates' and method 'onClick'");
    target.sbAuthCertificates = Utils.castView(view, R.id.sb_auth_certificates, "field 'sbAuthCertificates'", StateButton.class);
    sbAuthCertificatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_course_participation, "field 'sbCourseParticipation' and method 'onClick'");
    target.sbCourseParticipation = Utils.castView(view, R.id.sb_course_participation, "field 'sbCourseParticipation'", StateButton.class);
    sbCourseParticipationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two plain fields; as with the others, a missing id throws here and the rest of the
    // activity stays unbound.
    target.rl_4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
    target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAuthActivity target = this.target;
    // Guards against a double unbind. The target is captured locally before the field is cleared,
    // so the nulling below can still reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the torn-down layout.
    target.llApplyAuth = null;
    target.rlIdentify = null;
    target.tvNeedIdentify = null;
    target.rlProfessionalPlayer = null;
    target.tvNeedProfessionalPlayer = null;
    target.llIdentifyAuth = null;
    target.sbAuthPhone = null;
    target.sbAuthIdCard = null;
    target.sbApplyIdcard = null;
    target.rlCourseParticipation = null;
    target.rlAuthCertificates = null;
    target.sbAuthCertificates = null;
    target.sbCourseParticipation = null;
    target.rl_4 = null;
    target.tv_0 = null;

    // Removing each listener drops the anonymous class's hold on target, and then the saved view
    // reference is cleared too.
    rlIdentifyView.setOnClickListener(null);
    rlIdentifyView = null;
    rlProfessionalPlayerView.setOnClickListener(null);
    rlProfessionalPlayerView = null;
    sbAuthPhoneView.setOnClickListener(null);
    sbAuthPhoneView = null;
    sbAuthIdCardView.setOnClickListener(null);
    sbAuthIdCardView = null;
    sbApplyIdcardView.setOnClickListener(null);
    sbApplyIdcardView = null;
    sbAuthCertificatesView.setOnClickListener(null);
    sbAuthCertificatesView = null;
    sbCourseParticipationView.setOnClickListener(null);
    sbCourseParticipationView = null;
  }
}
