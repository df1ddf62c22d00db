/*
 * Shows the user's orders as five swipeable tabs. initData builds one MyOrderListFragment per tab,
 * each with its own type code, and wraps them in a PagerAdapter with the titles. initView then
 * hands the fragments and adapter to the tab navigator, attaches the adapter to the ViewPager and
 * links the tab strip to the pager through ViewPagerHelper, so that swiping and tapping tabs stay
 * in step.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.mine.MyOrderListFragment;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单页面
 */
public class MyOrderActivity extends BaseActivity {

	/**
	 * The titles are matched to the fragments in initData by position, so both must keep the same
	 * order and count.
	 */
	String[] mTitles={"全部", "报名", "预定", "台费","商品"};

	List<Fragment> mFragmentList;
	PagerAdapter mAdapter;

	@BindView(R.id.tab_layout)
	MagicIndicator mIndicator;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;



	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar()
				.setTitle("我的订单")
				.showBack()
				.show();
	}

	@Override
	protected void initView() {

		setTitleStyle(1);
		setContentView(R.layout.activity_my_order);

		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		commonNavigator.setAdjustMode(true);
		// The navigator uses mFragmentList and mAdapter, which are created in initData, so both
		// must already be set when this runs.
		commonNavigator.setAdapter(new NavigatorAdapter(mFragmentList, mViewPager,mAdapter));
		mIndicator.setNavigator(commonNavigator);
		mViewPager.setAdapter(mAdapter);
		// ViewPagerHelper keeps the indicator in step with the pager's page changes.
		ViewPagerHelper.bind(mIndicator, mViewPager);
	}

	@Override
	protected void initData() {
		mFragmentList = new ArrayList<>();
		// The type codes -1, 4, 3, 0 and 2 pair with the titles by position.
		mFragmentList.add(MyOrderListFragment.newFragment(-1));
		mFragmentList.add(MyOrderListFragment.newFragment(4));
		mFragmentList.add(MyOrderListFragment.newFragment(3));
		mFragmentList.add(MyOrderListFragment.newFragment(0));
		mFragmentList.add(MyOrderListFragment.newFragment(2));
		// The support fragment manager owns the five fragment pages.
		mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList,mTitles);
	}

}
