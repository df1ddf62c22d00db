/*
 * Serves a fixed list of fragments to a ViewPager by position, with an optional parallel array of
 * tab titles.
 */
package com.dortenor.billiards.ui.adapter.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public PagerAdapter(FragmentManager fm, List<Fragment> list, String[] ss) {
        super(fm);
        this.mFragments = list;
        this.mTitles = ss;
    }

    /**
     * Without titles, getPageTitle returns null for every page.
     */
    public PagerAdapter(FragmentManager fm, List<Fragment> list) {
        this(fm, list, null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as the fragments, so the array needs an entry
        // for every fragment.
        return mTitles == null ? null : mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
