/*
 * Hosts a tabbed pager of child list fragments for a user's profile section: type 0 shows four
 * match-record pages and any other type shows two video pages. newFragment packs the arguments,
 * initData unpacks them, and initView builds the pages and tabs, so initData must run before
 * initView. A containing screen drives scrolling, pull-to-refresh and load-more through onScroll,
 * onRefresh and onLoadMore. These forward to the child on the current page, found by indexing
 * fragments with the pager's current item.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseFragment;
import com.dortenor.billiards.base.CustomViewPager;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.ArrayList;

public class FightFragment extends BaseFragment {
    private String season;
    private int type, userId;//type：0是战绩，1是视频
    private MinePojo data;

    /**
     * Everything the page needs travels in the argument bundle, including the MinePojo, which is
     * stored with putSerializable and so must be Serializable.
     */
    public static Fragment newFragment(int type, String season, int userId, MinePojo minePojo) {
        FightFragment fragment = new FightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("season", season);
        bundle.putInt("userId", userId);
        bundle.putSerializable("data", minePojo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.lly_content)
    LinearLayout lly_content;
    @BindView(R.id.layout_child)
    LinearLayout layout_child;
    private ArrayList<Fragment> fragments;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fight, container, false);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 0);
        season = getArguments().getString("season");
        // The current user's id is only a fallback for a bundle without userId; newFragment always
        // supplies one.
        userId = getArguments().getInt("userId", CommonUtils.getUserId());
        data = (MinePojo) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        String[] titles;
        if (type == 0) {
            titles = getResources().getStringArray(R.array.fight);
        } else {
            titles = getResources().getStringArray(R.array.video);
        }
        AbFragmentPagerAdapter fragmentAdapter = new AbFragmentPagerAdapter(getChildFragmentManager(),
                addFragment());
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every child page retained, so switching tabs does
        // not tear down and recreate the pages.
        mViewPager.setOffscreenPageLimit(titles.length);
        // Tabs made by setupWithViewPager are dropped and rebuilt from the string array, so the
        // array for each type needs as many entries as addFragment makes pages: four for type 0,
        // two otherwise.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
    }


    /**
     * Builds the page list and keeps it in fragments, which the forwarding methods index by pager
     * position; for type 0, page 0 is PwFragment mode 0, page 1 is XjFragment, and pages 2 and 3
     * are PwFragment modes 1 and 2.
     */
    private ArrayList<Fragment> addFragment() {
        fragments = new ArrayList();
        if (type == 0) {
            fragments.add(PwFragment.newFragment(0, season, userId, data));
            fragments.add(XjFragment.newFragment(season, userId));
            fragments.add(PwFragment.newFragment(1, season, userId, data));
            fragments.add(PwFragment.newFragment(2, season, userId, data));
        } else {
            fragments.add(BusinessVideoFragment.newFragment(userId));
            fragments.add(BusinessSmallVideoFragment.newFragment(userId));
        }

        return fragments;
    }

    /**
     * Forwards the scroll to a video page, then moves layout_child: when isOpenTitle is true it
     * leaves lly_content for groupItem, otherwise it goes back in as the first child of
     * lly_content. Record pages get no scroll call, but layout_child still moves.
     */
    public void onScroll(ViewGroup groupItem, int top, boolean isOpenTitle) {
        Fragment fragment = fragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof BusinessVideoFragment) {
            BusinessVideoFragment videoFragment = (BusinessVideoFragment) fragment;
            videoFragment.onScroll(top, isOpenTitle);
        } else if (fragment instanceof BusinessSmallVideoFragment) {
            BusinessSmallVideoFragment videoFragment = (BusinessSmallVideoFragment) fragment;
            videoFragment.onScroll(top, isOpenTitle);
        }
        if (isOpenTitle) {
            lly_content.removeView(layout_child);
            groupItem.addView(layout_child);
        } else {
            lly_content.addView(layout_child, 0);
        }
    }

    /**
     * Refresh reaches every page kind; for example, with type 0 and the pager on position 1, the
     * XjFragment refreshes.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        int index = mViewPager.getCurrentItem();

        if (fragments.get(index) instanceof PwFragment) {
            PwFragment pwFragment = (PwFragment) fragments.get(index);
            pwFragment.onRefresh(refreshLayout);
        } else if (fragments.get(index) instanceof XjFragment) {
            XjFragment xjFragment = (XjFragment) fragments.get(index);
            xjFragment.onRefresh(refreshLayout);
        } else if (fragments.get(index) instanceof BusinessVideoFragment) {
            BusinessVideoFragment videoFragment = (BusinessVideoFragment) fragments.get(index);
            videoFragment.onRefresh(refreshLayout);
        } else if (fragments.get(index) instanceof BusinessSmallVideoFragment) {
            BusinessSmallVideoFragment videoFragment = (BusinessSmallVideoFragment) fragments.get(index);
            videoFragment.onRefresh(refreshLayout);
        }
    }


    /**
     * Only video pages take load-more; on a record page the call does nothing.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        int index = mViewPager.getCurrentItem();
        if (fragments.get(index) instanceof BusinessVideoFragment) {
            BusinessVideoFragment videoFragment = (BusinessVideoFragment) fragments.get(index);
            videoFragment.onLoadMore(refreshLayout);
        } else if (fragments.get(index) instanceof BusinessSmallVideoFragment) {
            BusinessSmallVideoFragment videoFragment = (BusinessSmallVideoFragment) fragments.get(index);
            videoFragment.onLoadMore(refreshLayout);
        }
    }

}
