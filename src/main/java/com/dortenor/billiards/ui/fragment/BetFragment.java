/*
 * Shows two child fragments in a ViewPager, with two tab TextViews kept in step with the current
 * page. initData builds the fragment list and the PagerAdapter. initView then relies on that
 * adapter and on the bound views, so initData has to run first. Both tab clicks and page swipes go
 * through setSelectTab, which updates the tab highlight and the pager's item, so either way of
 * switching leaves both in agreement.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseFragment;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.bet.FaceBetFragment;
import com.dortenor.billiards.ui.fragment.bet.RoomBetFragment;
import com.dortenor.billiards.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class BetFragment extends BaseFragment  implements ViewPager.OnPageChangeListener{

    /**
     * The title order has to match mFragmentList and setSelectTab. Index 0 is RoomBetFragment and
     * tab_scan_battle; index 1 is FaceBetFragment and tab_face_battle.
     */
    String[] mTitles = {"球房约局", "面对面约局"};
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    PagerAdapter mAdapter;
    List<Fragment> mFragmentList;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.tab_scan_battle)
    TextView scanBattle;
    @BindView(R.id.tab_face_battle)
    TextView faceBattle;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bet, container,false);
    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new RoomBetFragment());
        mFragmentList.add(new FaceBetFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new PagerAdapter(getChildFragmentManager(),mFragmentList,mTitles);
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the system status bar height. The parent is assumed to be a
        // LinearLayout, given the LayoutParams type.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getContext())));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Starts on page 0 with its tab highlighted.
        setSelectTab(0);

    }

    @OnClick({R.id.iv_back, R.id.tab_face_battle, R.id.tab_scan_battle})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tab_scan_battle:
                setSelectTab(0);
                break;
            case R.id.tab_face_battle:
                setSelectTab(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the user swipes between pages.
        setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the background drawable and selected state to the chosen tab, then moves the pager. A
     * position other than 0 or 1 leaves the backgrounds unchanged and marks neither tab as
     * selected.
     */
    private void setSelectTab(int position){
        switch (position){
            case 0:
                scanBattle.setBackgroundResource(R.drawable.zj_tab_bg);
                faceBattle.setBackgroundResource(0);
                break;
            case 1:
                scanBattle.setBackgroundResource(0);
                faceBattle.setBackgroundResource(R.drawable.zj_tab_bg);
                break;
        }
        scanBattle.setSelected(position==0);
        faceBattle.setSelected(position==1);
        mViewPager.setCurrentItem(position);
    }
}
