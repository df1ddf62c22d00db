/*
 * Shows the user's saved items as five swipeable tabs, each a MyCollectListFragment created with a
 * different numeric argument, under a title bar with a back button. initData builds the fragments
 * and the pager adapter, which initView then attaches to the tab indicator and view pager.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.mine.MyCollectListFragment;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    MagicIndicator mIndicator;

    PagerAdapter mAdapter;
    List<Fragment> mFragmentList;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Titles pair with the fragments in initData by position, so the first tab shows the list
     * built with 3 and the last tab shows the list built with 0.
     */
    String[] mTitles = {"视文", "比赛", "球房", "商品", "残局"};

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("我的收藏").showBack().hideDivider().show();
    }

    @Override
    protected void initView() {
        setTitleStyle(4);
        // Whatever layout is set here must contain the tab_layout and view_pager ids, because both
        // are bound as fields.
        setContentView(R.layout.activity_my_order);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // Relies on mFragmentList and mAdapter already having been set in initData.
        commonNavigator.setAdapter(new NavigatorAdapter(mFragmentList, mViewPager, mAdapter));
        mIndicator.setNavigator(commonNavigator);
        mViewPager.setAdapter(mAdapter);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<>();
        // The order of these calls fixes the tab order, so changing it means reordering mTitles to
        // match.
        mFragmentList.add(MyCollectListFragment.newFragment(3));
        mFragmentList.add(MyCollectListFragment.newFragment(2));
        mFragmentList.add(MyCollectListFragment.newFragment(1));
        mFragmentList.add(MyCollectListFragment.newFragment(4));
        mFragmentList.add(MyCollectListFragment.newFragment(0));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
    }
}
