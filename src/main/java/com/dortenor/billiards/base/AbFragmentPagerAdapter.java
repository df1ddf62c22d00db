package com.dortenor.billiards.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dortenor.billiards.ui.adapter.common.PagerAdapter;

import java.util.List;

/**
 * The fragment pager under the name the pager screens use; it is PagerAdapter.
 */
public class AbFragmentPagerAdapter extends PagerAdapter {

    public AbFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    public AbFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm, list, titles);
    }
}
