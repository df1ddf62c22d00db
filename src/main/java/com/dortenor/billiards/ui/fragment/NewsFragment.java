/*
 * Hosts three VideoFragment pages in a ViewPager with a tab indicator, and sends search keywords
 * typed in the title bar to the first two pages. The fragment list and the title array are paired
 * by index. initData must therefore fill the list before initView builds the adapter and navigator
 * from it. A back arrow is shown only when the arguments set isForActivity.
 */
package com.dortenor.billiards.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseFragment;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：视频 / 小视频 / 关注 三页，搜索作用于前两页；在单独的页面里打开时左上角可返回
 */
public class NewsFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.iv_title_left)
    ImageView mTitleLeftIv;
    @BindView(R.id.v_status)
    View statusbar;

    /**
     * Titles line up by position with the fragments added in initData.
     */
    private final String[] mTitles = {"视频", "小视频", "关注"};
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    protected void initData() {
        // This order fixes page positions 0 to 2; the search listener relies on positions 0 and 1
        // being VideoFragment instances.
        mFragments.add(VideoFragment.newFragment(2));
        mFragments.add(VideoFragment.newFragment(1));
        mFragments.add(VideoFragment.newFragment(5));
    }

    @Override
    protected void initView() {
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                BarUtils.getStatusBarHeight(getActivity())));
        // Missing arguments count as false, which hides the back arrow.
        boolean forActivity = getArguments() != null && getArguments().getBoolean("isForActivity");
        mTitleLeftIv.setVisibility(forActivity ? View.VISIBLE : View.GONE);

        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment attached as the user moves
        // between tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three tabs evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter(mFragments, mViewPager, adapter));
        mIndicator.setNavigator(navigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other IME actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The trimmed text is sent to both searchable pages even when it is empty; the third
            // page is not searched.
            String keywords = mSearchEt.getText().toString().trim();
            ((VideoFragment) mFragments.get(0)).searchFresh(keywords);
            ((VideoFragment) mFragments.get(1)).searchFresh(keywords);
            return true;
        });
    }

    @OnClick({R.id.iv_title_left, R.id.iv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // Finishes the host activity; the arrow is only visible when the arguments set
                // isForActivity.
                getActivity().finish();
                break;
            case R.id.iv_contact:
                MyAttentionActivity.launcher(getContext(), 0);
                break;
        }
    }
}
