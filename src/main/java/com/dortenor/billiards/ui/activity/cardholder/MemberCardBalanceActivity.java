/*
 * Shows a member card's balances on a card holder screen with two pages: recharge and records. The
 * card ID from the launching intent is kept as a string. The string is parsed back to an int for
 * the presenter's balance request and handed as an argument to both page fragments. The radio
 * group and the ViewPager mirror each other, so tapping a tab moves the pager and swiping a page
 * checks the matching tab.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.cardholder.MemberRechargeContract;
import com.dortenor.billiards.mvp.presenter.cardholder.MemberRechargePresenter;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.MemberChargeBean;
import com.dortenor.billiards.pojo.OrderPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目名称Billiards
 * 类描述：用户中心 - 会员卡余额/充值记录
 */
public class MemberCardBalanceActivity extends BaseMvpActivity<MemberRechargePresenter> implements MemberRechargeContract.IMemberRechargeView, ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_my_card_num)
    TextView tvMyCardNum;
    @BindView(R.id.tv_recharge_total)
    TextView tvRechargeTotal;
    @BindView(R.id.tv_present_total)
    TextView tvPresentTotal;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    /**
     * Card ID as a decimal string, e.g. int 7 from the intent becomes "7"; a missing extra gives
     * "0".
     */
    private String shopID;

    @Override
    protected MemberRechargePresenter getPresenter() {
        return new MemberRechargePresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("会员卡余额").showBack().hideDivider().show();
    }

    /**
     * Callers pass the card ID as an int under "cardID"; initData reads it back with default 0.
     */
    public static void launcher(Context mContext, int ID) {
        Intent mIntent = new Intent(mContext, MemberCardBalanceActivity.class);
        mIntent.putExtra("cardID", ID);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_member_balance);
        // initData must already have filled shopID, since Integer.parseInt throws on null or
        // non-numeric text.
        getPresenter().getMyCardCount(Integer.parseInt(shopID));

        // Page index 0 is the recharge fragment and 1 the record fragment, matching the order in
        // addFragment and the tab mapping below.
        mViewPager.setAdapter(new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment()));
        mViewPager.addOnPageChangeListener(this);
        // Any checked ID other than radio_cz selects page 1, so a third radio button would also
        // land on the records page.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_cz) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Builds the two pages in pager order, with recharge first and records second.
     */
    private ArrayList<Fragment> addFragment() {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // One Bundle instance is handed to both fragments, so each reads the same "id" string.
        Bundle bundle = new Bundle();
        bundle.putString("id", shopID);
        RechargeFragment mRechargeFragment = new RechargeFragment();
        mRechargeFragment.setArguments(bundle);
        RecordFragment mRecordFragment = new RecordFragment();
        mRecordFragment.setArguments(bundle);
        mFragmentList.add(mRechargeFragment);
        mFragmentList.add(mRecordFragment);
        return mFragmentList;
    }

    @Override
    protected void initData() {
        shopID = getIntent().getIntExtra("cardID", 0) + "";
    }

    /**
     * These view-contract callbacks are left empty because this screen only displays balances;
     * showMyCount is the one that fills the views.
     */
    @Override
    public void shouldFinish(boolean shouldFinish) {

    }

    @Override
    public void showOrderInfo(OrderPojo pojo) {

    }

    /**
     * Appends units and labels to raw values, e.g. total 120 shows "120元", and a recharge balance
     * of 100 shows "充余额：100".
     */
    @Override
    public void showMyCount(MemberChargeBean body) {
        tvMyCardNum.setText(body.getTotalBalance() + "元");
        tvRechargeTotal.setText("充余额：" + body.getRechargeBalance());
        tvPresentTotal.setText("赠余额：" + body.getGiveBalance());
    }

    @Override
    public void showChargeRule(List<ChargeRuleBean.rechargeRuleList> rechargeRuleLists) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tabs in step with swipes: page 0 checks radio_cz, and any other page checks
     * radio_xf.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            mRadioGroup.check(R.id.radio_cz);
        } else {
            mRadioGroup.check(R.id.radio_xf);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
