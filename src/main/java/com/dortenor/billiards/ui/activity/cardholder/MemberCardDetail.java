/*
 * Shows a shop's member card details, and can optionally act as a step before registering a card.
 * Two launch paths feed initData: a plain card ID, or a push notice object whose content carries
 * the billiards ID. initView picks the title and the visibility of the continue button from
 * isNeedSkip and requests the shop service details. The presenter answers through showShopService
 * and, after a button-triggered registration, through regisVip, which opens the recharge screen
 * and closes this one.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardDetailContract;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardDetailPresenter;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.MyCardDetailBean;
import com.dortenor.billiards.widget.StateButton;

/**
 * 项目名称Billiards
 * 类描述：会员卡详情
 */
public class MemberCardDetail extends BaseMvpActivity<MyCardDetailPresenter> implements MyCardDetailContract.IMyCardDetailView {

    @BindView(R.id.tv_special_note)
    TextView tvSpecialNote;
    @BindView(R.id.tv_lawful_day)
    TextView tvLawfulDay;
    @BindView(R.id.tv_merchant_service)
    TextView tvMerchantService;
    @BindView(R.id.tv_merchant_phone)
    TextView tvMerchantPhone;
    @BindView(R.id.tv_use_point)
    TextView tvUsePoint;
    @BindView(R.id.sb_recharge_now)
    StateButton sbRegisNow;

    private int cardID;
    private boolean isNeedSkip; // 是否跳转到充值
    private CustomNoticePojo data; // 推送

    @Override
    protected MyCardDetailPresenter getPresenter() {
        return new MyCardDetailPresenter(this);
    }

    /**
     * Launch by plain shop ID; data stays null, so regisVip later uses the ID-based recharge
     * launcher.
     */
    public static void launcher(Context mContext, int shopId, boolean isNeedSkip) {
        Intent mIntent = new Intent(mContext, MemberCardDetail.class);
        mIntent.putExtra("cardID", shopId);
        mIntent.putExtra("isNeedSkip", isNeedSkip);
        mContext.startActivity(mIntent);
    }

    /**
     * Launch from a push notice; the card ID is taken from the notice content, and the whole
     * notice is forwarded to the recharge screen.
     */
    public static void launch(Context mContext, CustomNoticePojo data, boolean isNeedSkip) {
        Intent mIntent = new Intent(mContext, MemberCardDetail.class);
        mIntent.putExtra("data", data);
        mIntent.putExtra("isNeedSkip", isNeedSkip);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_member_detail);

        // In the registration flow the continue button is shown; otherwise the screen is a
        // read-only detail view with the button hidden.
        if (isNeedSkip) {
            getTitleBar().setTitle("办理会员").showBack().show();
            sbRegisNow.setVisibility(View.VISIBLE);
            sbRegisNow.setText("知道了，继续办理");
        } else {
            getTitleBar().setTitle("会员卡详情").showBack().hideDivider().show();
            sbRegisNow.setVisibility(View.GONE);
        }
        // cardID comes from initData, which must run first; otherwise the request uses 0.
        getPresenter().getShopService(cardID);
    }

    @Override
    protected void initData() {
        // A notice takes precedence over any "cardID" extra; without a notice the ID falls back to
        // 0 when absent.
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        if (data != null) {
            cardID = data.getBizContent().getBilliardsId();
        } else {
            cardID = getIntent().getIntExtra("cardID", 0);
        }
        // Missing extra defaults to true, i.e. the registration-flow layout, although both launch
        // methods always set it.
        isNeedSkip = getIntent().getBooleanExtra("isNeedSkip", true);
    }

    @Override
    public void showCardDetail(MyCardDetailBean body) {
    }

    /**
     * Copies the five text fields of the card detail straight into their views with no formatting.
     */
    @Override
    public void showShopService(ChargeRuleBean.CardDetail cardDetail) {
        tvSpecialNote.setText(cardDetail.getPrivilegeDescription());
        tvLawfulDay.setText(cardDetail.getEffectiveDate());
        tvMerchantService.setText(cardDetail.getMerchantService());
        tvMerchantPhone.setText(cardDetail.getMobileNo());
        tvUsePoint.setText(cardDetail.getUsageNeeds());
    }

    /**
     * Forwards the same origin to the recharge screen (ID or notice), then finishes so Back does
     * not return to this step.
     */
    @Override
    public void regisVip() {
        if (data == null) {
            MemberRechargeActivity.launcher(this, cardID);
        } else {
            MemberRechargeActivity.launch(this, data);
        }
        finish();
    }

    @Override
    public void isGotoCharge(boolean isGotoCharge) {

    }

    /**
     * Only the continue button is bound here; tapping it asks the presenter to register the card
     * for cardID.
     */
    @OnClick(R.id.sb_recharge_now)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.sb_recharge_now: // 开卡
                getPresenter().regisVip(cardID);
                break;
        }
    }
}
