/*
 * Shows one device's toy price rules for a venue and routes a tapped rule into CraneMachineDialog
 * together with the user's membership and balance. onLauncher passes a device id and an int id as
 * extras, and initData hands both to the main presenter, whose showCraneMachine fills the header
 * and list. A second presenter, MyCardDetailPresenter, reports membership through isGotoCharge,
 * which stores it as a Boolean tag on tv_vip. That tag decides where the tv_vip button leads and
 * which dialog path onItemClick takes. For members, the card detail is fetched on each tap, and
 * showCardDetail builds the dialog from the remembered rule and the venue's balance flags.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.cardholder.CranemaChineContract;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardDetailContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CranemaChinePresenter;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardDetailPresenter;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.CraneMachine;
import com.dortenor.billiards.pojo.MyCardDetailBean;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.adapter.cardholder.CraneMachineAdapter;
import com.dortenor.billiards.utils.BarUtils;

public class CraneMachineActivity extends BaseMvpActivity<CranemaChinePresenter> implements CranemaChineContract.ICranemaChineView,
        MyCardDetailContract.IMyCardDetailView, CraneMachineAdapter.OnItemClickListener {

    private CraneMachine mCraneMachine;
    private CraneMachineAdapter mAdatper;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_billiard_name)
    TextView tv_billiard_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vip)
    RoundTextView tv_vip;

    private String deviceId;
    private int id;

    /**
     * This is the rule last tapped in onItemClick; showCardDetail reads it when the card detail
     * arrives.
     */
    private CraneMachine.BilliardsToyRulesListBean curBean;

    private MyCardDetailPresenter myCardDetailPresenter;

    /**
     * This is the balance passed to the dialog. showCardDetail sets it, and the non-member path
     * reuses it as is, so it stays 0 until a card detail has been shown.
     */
    private double total;

    public static void onLauncher(Context context, String deviceId, int id) {
        Intent intent = new Intent(context, CraneMachineActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cranemachine);
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdatper = new CraneMachineAdapter();
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);

    }

    @Override
    protected void initData() {
        myCardDetailPresenter = new MyCardDetailPresenter(this);
        deviceId = getIntent().getStringExtra("deviceId");
        id = getIntent().getIntExtra("id", 0);
        // A missing extra gives id 0 and a null deviceId, and both are passed on unchanged.
        mPresenter.setConfig(deviceId, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so membership state is requested again after returning from
        // the recharge or card screens this activity opens.
        myCardDetailPresenter.getMemberInfo(id);

    }

    @Override
    protected CranemaChinePresenter getPresenter() {
        return new CranemaChinePresenter(this);
    }

    @Override
    public void showCraneMachine(CraneMachine craneMachine) {
        mCraneMachine = craneMachine;
        tv_billiard_name.setText(craneMachine.getBilliardsName());
        tv_name.setText(craneMachine.getDeviceName());
        mAdatper.replaceAll(craneMachine.getBilliardsToyRulesList());
    }

    @Override
    public void showCardDetail(MyCardDetailBean myCardDetailBean) {
        CraneMachineDialog dialog = new CraneMachineDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", curBean);
        bundle.putBoolean("isVip", true);
        // Requires mCraneMachine from showCraneMachine. When both flags are 1, the total balance
        // string is used, with empty meaning 0, so "25.5" gives 25.5. When give is 0 and recharge
        // is 1, only the recharge balance is used. Any other combination sets total to 0 and
        // isEnough to false, which hides the dialog's in-app pay option.
        if (mCraneMachine.getUseVipGive() == 1 && mCraneMachine.getUseVipRecharge() == 1) {
            if (TextUtils.isEmpty(myCardDetailBean.getTotalBalance())) {
                total = 0;
            } else {
                total = Double.parseDouble(myCardDetailBean.getTotalBalance());
            }
            bundle.putBoolean("isEnough", true);
        } else if (mCraneMachine.getUseVipGive() == 0 && mCraneMachine.getUseVipRecharge() == 1) {
            total = myCardDetailBean.getRechargeBalance();
            bundle.putBoolean("isEnough", true);
        } else {
            total = 0;
            bundle.putBoolean("isEnough", false);
        }

        bundle.putDouble("total", total);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "CraneMachine");
    }

    @Override
    public void regisVip() {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {

    }

    @Override
    public void showShopService(ChargeRuleBean.CardDetail cardDetail) {

    }

    @Override
    public void isGotoCharge(boolean isGotoCharge) {
        // This tag is the only membership state that onClick and onItemClick read.
        tv_vip.setTag(isGotoCharge);
        if (isGotoCharge) {
            tv_vip.setText("去充值");
        } else {
            tv_vip.setText("领取球房会员卡");
        }
    }

    @OnClick({R.id.tv_vip, R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_vip) {
            // A missing tag counts as not a member, as in onItemClick.
            if (Boolean.TRUE.equals(v.getTag())) {
                MemberRechargeActivity.launcher(CraneMachineActivity.this, id);
            } else {
                MemberCardDetail.launcher(CraneMachineActivity.this, id, true);
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(CraneMachine.BilliardsToyRulesListBean item) {
        curBean = item;
        // A null, non-Boolean or false tag takes the non-member path. The dialog opens at once
        // with isVip false and isEnough true, so its in-app button leads to the card screen.
        if (tv_vip.getTag() == null || !(tv_vip.getTag() instanceof Boolean) || !(boolean) tv_vip.getTag()) {
            CraneMachineDialog dialog = new CraneMachineDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            bundle.putBoolean("isVip", false);
            bundle.putDouble("total", total);
            bundle.putBoolean("isEnough", true);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "CraneMachine");
        } else {
            // Members get a fresh card detail first, and the dialog opens later in showCardDetail
            // using curBean.
            myCardDetailPresenter.getMyCardDetail(id);
        }
    }
}
