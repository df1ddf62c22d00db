/*
 * Supplies the tab indicator with one centred text tab per fragment in the given list, titled from
 * the pager adapter and coloured by selection state. Tapping a tab moves the shared ViewPager to
 * that index, while the fragment list only sets how many tabs exist.
 */
package com.dortenor.billiards.ui.adapter.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * One tab per fragment, titled by the pager adapter's page title; tapping a tab turns the pager to
 * that page.
 */
public class NavigatorAdapter extends CommonNavigatorAdapter {

    private List<Fragment> mFragments;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    public NavigatorAdapter(List<Fragment> fragments, ViewPager viewPager, PagerAdapter pagerAdapter) {
        mFragments = fragments;
        mViewPager = viewPager;
        mPagerAdapter = pagerAdapter;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs rather than a crash.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public View getTitleView(Context context, final int index) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(15);
        // The title comes from the pager adapter, so its page count must cover every index below
        // the fragment list's size.
        title.setText(mPagerAdapter.getPageTitle(index));
        // The first matching state set wins: selected text gets color_text_green, and the empty
        // set matches any state, so it must stay last to supply text_color_3.
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.color_text_green),
                        ContextCompat.getColor(context, R.color.text_color_3)}));
        title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return title;
    }
}
