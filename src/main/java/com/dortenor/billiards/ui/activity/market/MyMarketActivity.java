/*
 * Shows the user's own market goods on two swipeable pages, each a MyMarketFragment, with a radio
 * group acting as the tab bar. Checking a radio moves the pager, and swiping the pager checks the
 * matching radio, so the two stay in step in both directions. Page position 0 pairs with radio_put
 * and position 1 with radio_down.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.BarUtils;

import java.util.ArrayList;

public class MyMarketActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_market);
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        // The order of fragments in the adapter fixes the page indexes that both listeners below
        // rely on.
        AbFragmentPagerAdapter mAdapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        // Any checked id other than the two radios is ignored.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_put:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.radio_down:
                    mViewPager.setCurrentItem(1);
                    break;
            }
        });
        // The back button is wired here directly, because the binding class attaches no click
        // listeners.
        findViewById(R.id.iv_back).setOnClickListener(view->finish());
    }

    @Override
    protected void initData() {

    }

    private ArrayList<Fragment> addFragment() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // getInstance receives the page index: 0 for the first page and 1 for the second.
        MyMarketFragment putFragment = MyMarketFragment.getInstance(0);
        MyMarketFragment downFragment = MyMarketFragment.getInstance(1);
        fragmentArrayList.add(putFragment);
        fragmentArrayList.add(downFragment);
        return fragmentArrayList;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Any index other than 0 maps to radio_down. Checking a radio fires the group listener,
        // which sets the pager to the page it already shows, so the update does not loop.
        if (i == 0){
            radio_group.check(R.id.radio_put);
        }else {
            radio_group.check(R.id.radio_down);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
