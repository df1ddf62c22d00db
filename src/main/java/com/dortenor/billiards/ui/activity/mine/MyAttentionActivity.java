/*
 * Shows two MyFansFragment pages in a ViewPager, with two text tabs above it that mark the current
 * page. The "page" extra, read in initData, chooses the starting page. Tab clicks and swipes both
 * go through setSelectTab, which styles the tabs and moves the pager, so the tabs and the pager
 * stay in step.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.mine.MyFansFragment;
import com.dortenor.billiards.utils.BarUtils;

import java.util.ArrayList;

public class MyAttentionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_attention)
    TextView tab_attention;
    @BindView(R.id.tab_fans)
    TextView tab_fans;
    @BindView(R.id.v_status)
    View v_status;

    ArrayList<Fragment> mFragmentList;

    /**
     * The starting page index from the "page" extra, with 0 if it is missing.
     */
    int page;

    public static void launcher(Context context, int page) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_attention);
        // Hides the base status-bar view and gives v_status the real status-bar height, so the
        // layout's own top bar fills that space.
        mStatusBar.setVisibility(View.GONE);
        v_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        v_status.setVisibility(View.VISIBLE);
        // Styles tab 0 before the adapter is set; the real starting page is chosen by
        // setCurrentItem(page) below.
        setSelectTab(0);
        // This local name hides the field, but addFragment also stores the list in the field, so
        // both refer to the same list.
        ArrayList<Fragment> mFragmentList = addFragment();
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // ViewPager clamps the index to the pages it has, so a page of 5 opens the last page.
        mViewPager.setCurrentItem(page);
    }

    private ArrayList<Fragment> addFragment() {
        mFragmentList = new ArrayList<>();
        // The order sets the index: page 0 is newFragment(false) and sits under the attention tab,
        // page 1 is newFragment(true) and sits under the fans tab.
        mFragmentList.add(MyFansFragment.newFragment(false));
        mFragmentList.add(MyFansFragment.newFragment(true));

        return mFragmentList;
    }

    /**
     * Any position other than 0 or 1 leaves both tab backgrounds alone and deselects both tabs.
     */
    private void setSelectTab(int position) {
        switch (position) {
            case 0:
                tab_attention.setBackgroundResource(R.drawable.fans_tab_bg);
                tab_fans.setBackgroundResource(0);
                break;
            case 1:
                tab_attention.setBackgroundResource(0);
                tab_fans.setBackgroundResource(R.drawable.fans_tab_bg);
                break;
        }
        tab_attention.setSelected(position == 0);
        tab_fans.setSelected(position == 1);
        // A tab click leads to setCurrentItem, then onPageSelected, then this method again. That
        // second call asks for the page already shown, so the pager reports no new selection and
        // the loop ends after one extra pass.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {
        page = getIntent().getIntExtra("page", 0);
    }

    @OnClick({R.id.tab_attention, R.id.tab_fans, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_attention:
                setSelectTab(0);
                break;
            case R.id.tab_fans:
                setSelectTab(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tabs in step when the user swipes instead of tapping a tab.
        setSelectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
