/*
 * Lets the user open identity or professional-player verification and reach the phone binding and
 * ID upload screens. The two header rows switch which group of options is visible. onResume
 * rewrites the phone and identity labels from stored values each time the screen comes back to the
 * front. A phone number of "0" counts as no phone bound, both in the label and in the button
 * action. The certificate and competition buttons only show a not-yet-open message.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SPUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.StateButton;

/**
 * 认证中心：身份认证（手机号、实名）与职业球员认证（证书、参赛经历，暂未开放）。
 */
public class ApplyAuthActivity extends BaseActivity {

    @BindView(R.id.ll_apply_auth)
    LinearLayout llApplyAuth;
    @BindView(R.id.rl_identify)
    RelativeLayout rlIdentify;
    @BindView(R.id.tv_is_need_identify)
    TextView tvNeedIdentify;
    @BindView(R.id.rl_Professional_player)
    RelativeLayout rlProfessionalPlayer;
    @BindView(R.id.tv_is_need_Professional_player)
    TextView tvNeedProfessionalPlayer;
    @BindView(R.id.ll_identify_auth)
    LinearLayout llIdentifyAuth;
    @BindView(R.id.sb_auth_phone)
    StateButton sbAuthPhone;
    @BindView(R.id.sb_auth_idCard)
    StateButton sbAuthIdCard;
    @BindView(R.id.sb_apply_idcard)
    StateButton sbApplyIdcard;
    @BindView(R.id.rl_course_participation)
    RelativeLayout rlCourseParticipation;
    @BindView(R.id.rl_auth_certificates)
    RelativeLayout rlAuthCertificates;
    @BindView(R.id.sb_auth_certificates)
    StateButton sbAuthCertificates;
    @BindView(R.id.sb_course_participation)
    StateButton sbCourseParticipation;
    @BindView(R.id.rl_4)
    RelativeLayout rl_4;
    @BindView(R.id.tv_0)
    TextView tv_0;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("认证中心").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_auth);
        // The professional-player label is fixed to unverified; nothing else on this screen
        // changes it.
        tvNeedProfessionalPlayer.setText("未认证");
    }

    @Override
    protected void initData() {
    }

    /**
     * States are read again on return, after binding a phone or sending the identity form.
     */
    @Override
    protected void onResume() {
        // The labels are set after super.onResume. A missing or empty saved ID number shows
        // unverified, and any stored value shows submitted.
        super.onResume();
        // AuthIDImaActivity keeps the ID number once the form is accepted.
        tvNeedIdentify.setText(TextUtils.isEmpty(SPUtils.getString(PreferenceConstant.IDCARDNUM)) ? "未认证" : "已提交");
        // CommonUtils returning "0" means no bound phone, so the button offers binding; any other
        // value reads as verified.
        sbAuthPhone.setText("0".equals(CommonUtils.getPhoneNum()) ? "绑定手机号" : "手机号已认证");
    }

    @OnClick({R.id.rl_identify, R.id.rl_Professional_player, R.id.sb_auth_phone, R.id.sb_auth_idCard,
            R.id.sb_apply_idcard, R.id.sb_auth_certificates, R.id.sb_course_participation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_identify:
                // The two header rows are mutually exclusive: identity shows its button group and
                // hides both professional rows, and the professional row does the reverse.
                llIdentifyAuth.setVisibility(View.VISIBLE);
                rlAuthCertificates.setVisibility(View.GONE);
                rlCourseParticipation.setVisibility(View.GONE);
                break;
            case R.id.rl_Professional_player:
                llIdentifyAuth.setVisibility(View.GONE);
                rlAuthCertificates.setVisibility(View.VISIBLE);
                rlCourseParticipation.setVisibility(View.VISIBLE);
                break;
            case R.id.sb_auth_phone:
                // The same "0" check as in onResume decides between opening the binding screen and
                // showing a toast.
                if ("0".equals(CommonUtils.getPhoneNum())) {
                    startActivity(new Intent(this, AuthBindPhoneActivity.class));
                } else {
                    ToastUtils.showToast("手机号已认证");
                }
                break;
            case R.id.sb_auth_idCard:
            // Both identity buttons lead to the same ID image screen.
            case R.id.sb_apply_idcard:
                startActivity(new Intent(this, AuthIDImaActivity.class));
                break;
            case R.id.sb_auth_certificates:
            case R.id.sb_course_participation:
                ToastUtils.showToast("暂未开放");
                break;
        }
    }
}
