/*
 * Screen listing a member's points records on two swipeable pages, with the member's point balance
 * and the shop's points rule shown above them. launch passes the billiards id as an extra, and
 * initData reads it back. initView uses that id to build both page fragments and to ask the
 * presenter for the balance and the rule, whose answers return through getUserPoint and
 * getPointsConfigRule. The radio group and the pager drive each other: tapping a tab moves the
 * pager, and swiping checks the matching tab.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.pojo.PointConfig;
import com.dortenor.billiards.pojo.UserPoint;
import com.dortenor.billiards.utils.BarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 充值/消费记录
 */

public class VipRecordActivity extends BaseVipActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.tv_card_points)
    TextView tv_card_points;

    @BindView(R.id.bt_pointmall)
    RoundTextView bt_pointmall;

    private String billiardsId;

    /**
     * Entry point; the id stored under "billiardsId" is the only input that initData reads.
     */
    public static void launch(Context context, String billiardsId) {

        Intent intent = new Intent(context, VipRecordActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_points_record);

        // Sizes the placeholder view in this layout to the system status bar height; the base
        // class's mStatusBar is hidden in its place.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this));

        statusbar.setLayoutParams(layoutParams);
        mStatusBar.setVisibility(View.GONE);
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(),
                addFragment());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // Both requests send billiardsId, so initData must already have run.
        vipPresenter.getUserPoints(billiardsId);
        vipPresenter.pointsConfigRule(billiardsId);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any id other than radio_cz selects page 1, so the group is treated as holding just the
        // two tabs.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            if (checkedId == R.id.radio_cz) {
                mViewPager.setCurrentItem(0);
            } else
                mViewPager.setCurrentItem(1);

        });

    }


    /**
     * List order fixes the page indexes, type 0 at position 0 and type 1 at position 1, which the
     * tab mapping in initView and onPageSelected depends on.
     */
    private ArrayList<Fragment> addFragment() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        //充值记录
        fragmentArrayList.add(PointRecordFragment.newFragment(billiardsId, 0));

        fragmentArrayList.add(PointRecordFragment.newFragment(billiardsId, 1));


        return fragmentArrayList;
    }

    @Override
    protected void initData() {
        billiardsId = getIntent().getStringExtra("billiardsId");
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking a tab fires the group listener, which calls setCurrentItem with the page
        // already shown; ViewPager does not dispatch onPageSelected for an unchanged item, so the
        // two listeners do not loop.
        if (position == 0) {
            mRadioGroup.check(R.id.radio_cz);
        }

        else {
            mRadioGroup.check(R.id.radio_xf);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    //获取积分
    @Override
    public void getUserPoint(UserPoint userPoints) {
        super.getUserPoint(userPoints);
        // Rounds the balance half-up to two decimals for display, e.g. 3.5 shows as "3.50" and 7
        // as "7.00".
        tv_card_points.setText(new BigDecimal(userPoints.getPoint()).setScale(2, BigDecimal
                .ROUND_HALF_UP) + "");
    }

    @Override
    public void getPointsConfigRule(PointConfig pointConfig) {
        // A null config leaves the button's existing text in place.
        if (pointConfig != null) {
            bt_pointmall.setText("积分规则：消费1元=" + pointConfig.getExchangePoint() + "积分");
        }
    }

}
