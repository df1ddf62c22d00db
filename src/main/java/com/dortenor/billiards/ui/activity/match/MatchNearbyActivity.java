/*
 * Shows nearby matches on two MatchListFragment pages in a ViewPager, with a two-button RadioGroup
 * kept in step with the pager in both directions, and four sort headers for distance, price, date
 * and bonus. Each header click raises its own click counter and zeroes the other three. From the
 * new counter value, the click either starts that sort, flips it to descending or flips it back.
 * The chosen sort code goes to both fragments so both pages share one order. onClick reads the
 * fragments list that initView builds through addFragment, so clicks depend on initView having
 * run.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.match.MatchListFragment;
import com.dortenor.billiards.utils.BarUtils;

import java.util.ArrayList;

/**
 * @Description 附近赛事列表
 */

public class MatchNearbyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.group_tab)
    RadioGroup group_tab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.arrow_distance)
    ImageView arrow_distance;
    @BindView(R.id.arrow_price)
    ImageView arrow_price;
    @BindView(R.id.arrow_date)
    ImageView arrow_date;
    @BindView(R.id.arrow_bonus)
    ImageView arrow_bonus;
    @BindView(R.id.radio_distance)
    TextView radio_distance;
    @BindView(R.id.radio_price)
    TextView radio_price;
    @BindView(R.id.radio_date)
    TextView radio_date;
    @BindView(R.id.radio_bonus)
    TextView radio_bonus;
    /**
     * Spacer at the top of this layout. initView sizes it to the system status bar height.
     */
    @BindView(R.id.v_status)//沉浸式
            View statusbar;

    /**
     * Holds the pages in adapter order. onClick casts index 0 and index 1 to MatchListFragment, so
     * the list must contain exactly these two fragment types.
     */
    private ArrayList<Fragment> fragments;
    private int distanceMark = 1;   //按距离排序的点击计数，奇数为升序，偶数为降序
    /**
     * The other counters start at 0, so their first click makes them 1 and takes the
     * first-selection branch. distanceMark starts at 1 because distance is marked selected in
     * initView, so its first click makes it 2, which is the descending branch.
     */
    private int priceMark;
    private int dateMark;
    private int bonusMark;

    /**
     * Starts the screen with no extras; nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MatchNearbyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_nearby);
        // Gives the spacer the real status bar height, and the next line hides the inherited
        // mStatusBar, so the status bar gap is taken only once.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        radio_distance.setSelected(true);
        // addFragment also stores the list in the fragments field, which onClick reads later.
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // Tab to page here, page to tab in onPageSelected. RadioGroup.check on an already-checked
        // id and setCurrentItem on the current page do not fire their callbacks again, so the
        // round trip stops after one pass.
        group_tab.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.radio_recommend:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.radio_collect:
                    mViewPager.setCurrentItem(1);
                    break;
            }

        });
    }

    /**
     * @Description 设置Fragment
     */
    private ArrayList<Fragment> addFragment() {
        // Argument 0 builds the page at index 0 and argument 1 the page at index 1, matching the
        // tab mapping in initView and onPageSelected.
        fragments = new ArrayList<>();
        fragments.add(MatchListFragment.newFragment(0));
        fragments.add(MatchListFragment.newFragment(1));
        return fragments;
    }

    @OnClick({R.id.layout_distance, R.id.layout_price, R.id.layout_date, R.id.iv_back, R.id.layout_bonus})
    public void onClick(View view) {
        // Both pages are fetched up front because every sort case below refreshes both of them.
        MatchListFragment fragment = (MatchListFragment) fragments.get(0);
        MatchListFragment secondFragment = (MatchListFragment) fragments.get(1);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Trace from the initial distanceMark = 1: first click → 2 → descending, code 1;
            // second → 3 → upright, code 2; third → 4 → descending again. After another header has
            // zeroed it, the next click → 1 → full reset, code 2.
            case R.id.layout_distance: //根据距离进行排序  升序和降序
                priceMark = 0;
                dateMark = 0;
                bonusMark = 0;
                distanceMark = distanceMark + 1;
                // An even count means descending. The arrow turns 180 degrees around its own
                // center, and the break skips the shared refresh with code 2 below.
                if (distanceMark % 2 == 0) {//降序
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(180);
                    fragment.sortRefresh(1);
                    secondFragment.sortRefresh(1);
                    break;
                } else if (distanceMark == 1) {//升序
                    arrow_distance.setImageResource(R.drawable.arrow_down_yes);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_date.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_bonus.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_bonus.setRotation(360);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360);
                    radio_distance.setSelected(true);
                    radio_price.setSelected(false);
                    radio_date.setSelected(false);
                    radio_bonus.setSelected(false);
                } else {
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360);
                }
                // Reached by both odd branches. Descending already broke out above.
                fragment.sortRefresh(2);
                secondFragment.sortRefresh(2);
                break;
            // Same counter scheme as distance, but priceMark starts at 0, so the first click gives
            // 1 and code 7, and the next gives 2 and code 8.
            case R.id.layout_price: //根据报名价格排序  默认为升序  ，  然后进行降序  升序和降序
                distanceMark = 0;
                dateMark = 0;
                bonusMark = 0;
                priceMark = priceMark + 1;
                // Even → code 8 and break. Odd → falls through to code 7.
                if (priceMark % 2 == 0) {//降序
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(180);
                    fragment.sortRefresh(8);
                    secondFragment.sortRefresh(8);
                    break;
                } else if (priceMark == 1) {//升序
                    arrow_price.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_date.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_bonus.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_bonus.setRotation(360);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360);
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(true);
                    radio_date.setSelected(false);
                    radio_bonus.setSelected(false);
                } else {//恢复升序
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                }
                fragment.sortRefresh(7);
                secondFragment.sortRefresh(7);
                break;
            // Same scheme: even counts send code 5, odd counts send code 6.
            case R.id.layout_date: //根据赛事时间排序  默认为升序  然后进行降序
                distanceMark = 0;
                priceMark = 0;
                bonusMark = 0;
                dateMark = dateMark + 1;
                if (dateMark % 2 == 0) {//降序
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(180);
                    fragment.sortRefresh(5);
                    secondFragment.sortRefresh(5);
                    break;
                } else if (dateMark == 1) {//升序
                    arrow_date.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setImageResource(R.drawable.arrow_down_no);
                    arrow_bonus.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_bonus.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_bonus.setRotation(360);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(false);
                    radio_date.setSelected(true);
                    radio_bonus.setSelected(false);
                } else {
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360);
                }
                fragment.sortRefresh(6);
                secondFragment.sortRefresh(6);
                break;
            // Same scheme: even counts send code 3, odd counts send code 4.
            case R.id.layout_bonus: //根据奖金排序  默认为升序  然后进行降序
                distanceMark = 0;
                priceMark = 0;
                dateMark = 0;
                bonusMark = bonusMark + 1;
                if (bonusMark % 2 == 0) {//降序
                    arrow_bonus.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_bonus.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_bonus.setRotation(180);
                    fragment.sortRefresh(3);
                    secondFragment.sortRefresh(3);
                    break;
                } else if (bonusMark == 1) {//升序
                    arrow_bonus.setImageResource(R.drawable.arrow_down_yes);
                    arrow_date.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(false);
                    radio_date.setSelected(false);
                    radio_bonus.setSelected(true);
                } else {
                    arrow_bonus.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_bonus.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_bonus.setRotation(360);
                }
                fragment.sortRefresh(4);
                secondFragment.sortRefresh(4);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Needed by ViewPager.OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Any page other than 0 checks radio_collect. With only two pages, that means page 1.
     */
    @Override
    public void onPageSelected(int n) {
        if (n == 0) {
            group_tab.check(R.id.radio_recommend);
        } else {
            group_tab.check(R.id.radio_collect);
        }
    }
}
