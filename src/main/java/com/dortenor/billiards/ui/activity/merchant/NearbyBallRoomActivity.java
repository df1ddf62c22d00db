/*
 * Shows nearby billiard rooms on two pages, each a BallRoomListFragment, with a radio group
 * switching pages and three sort headers (distance, price, date) that re-sort both lists at once.
 * initView builds the layout, the pager and its two fragments, and ties the radio group to the
 * pager in both directions. onClick, reached from the header and back views, turns taps into sort
 * codes 1 to 6 passed to each fragment's sortRefresh. Each header keeps a tap counter whose parity
 * picks one of two codes, and tapping one header resets the other two counters.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.merchant.BallRoomListFragment;
import com.dortenor.billiards.utils.BarUtils;

import java.util.ArrayList;

/**
 * 附近的球房
 */
public class NearbyBallRoomActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.group_tab)
    RadioGroup group_tab;
    @BindView(R.id.arrow_distance)
    ImageView arrow_distance;
    @BindView(R.id.arrow_price)
    ImageView arrow_price;
    @BindView(R.id.arrow_date)
    ImageView arrow_date;


    @BindView(R.id.radio_distance)
    TextView radio_distance;
    @BindView(R.id.radio_price)
    TextView radio_price;
    @BindView(R.id.radio_date)
    TextView radio_date;
    @BindView(R.id.v_status)
    View statusbar;

    /**
     * Starts at 1 because distance is the header selected on entry, so the first distance tap
     * reaches 2 and gives the even-count code.
     */
    private int distanceMark = 1; //用于标记点击次数，奇数次和偶数次对应不同的排序方式
    private int priceMark = 0;
    private int dateMark = 0;
    /**
     * Filled by addFragment; onClick reads entries 0 and 1 and casts them to BallRoomListFragment,
     * so it depends on that order and type.
     */
    private ArrayList<Fragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NearbyBallRoomActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ballroom_nearby);
        // Sizes the v_status placeholder to the system status bar height and hides the base
        // class's mStatusBar, so this layout supplies its own status bar area.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        // tv_merchant opens the merchant list screen.
        findViewById(R.id.tv_merchant).setOnClickListener(v -> NearbyMerchantActivity.start(this));
        // Distance is marked as the active sort on entry, matching distanceMark starting at 1.
        radio_distance.setSelected(true);
        // The adapter receives the same list that addFragment stores in fragments, so page index
        // and list index match.
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // A radio choice moves the pager and onPageSelected does the reverse, so swiping and
        // tapping stay in step; other ids are ignored.
        group_tab.setOnCheckedChangeListener((group, checkedId) -> {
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

    private ArrayList<Fragment> addFragment() {
        fragments = new ArrayList<>();
        fragments.add(BallRoomListFragment.newFragment(0));
        fragments.add(BallRoomListFragment.newFragment(1));
        return fragments;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_distance, R.id.layout_price, R.id.layout_date, R.id.iv_back})
    public void onClick(View view) {
        // Both casts run on every click, back included, so fragments must already hold two
        // BallRoomListFragment entries.
        BallRoomListFragment firstroom = (BallRoomListFragment) fragments.get(0);
        BallRoomListFragment secondroom = (BallRoomListFragment) fragments.get(1);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Counter parity picks the code. An even count turns the arrow half a turn and sends
            // 6. A count of 1 means date was just chosen after another header, so all arrow images
            // and highlights switch to date and 5 is sent. Other odd counts turn the arrow a full
            // turn, which draws as unrotated, and send 5. Example: three date taps give counts 1,
            // 2, 3 and codes 5, 6, 5.
            case R.id.layout_date:
                // Resetting the other counters means the next tap on either of them lands on count
                // 1 and redoes the full highlight switch.
                distanceMark = 0;
                priceMark = 0;
                dateMark++;
                if (dateMark % 2 == 0) {
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(180f);
                    // Both pages are re-sorted so the order is the same whichever tab is shown.
                    firstroom.sortRefresh(6);
                    secondroom.sortRefresh(6);
                } else if (dateMark == 1) {
                    arrow_date.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360f);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360f);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(false);
                    radio_date.setSelected(true);
                    firstroom.sortRefresh(5);
                    secondroom.sortRefresh(5);
                } else {
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360f);
                    firstroom.sortRefresh(5);
                    secondroom.sortRefresh(5);
                }
                break;
            // From the initial 1, the first tap gives count 2 and code 2, and the next gives 3 and
            // code 1. Once another header has reset the counter to 0, a tap gives 1, the full
            // highlight switch, and code 1.
            case R.id.layout_distance:
                priceMark = 0;
                dateMark = 0;
                distanceMark++;
                if (distanceMark % 2 == 0) {
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(180f);
                    firstroom.sortRefresh(2);
                    secondroom.sortRefresh(2);
                } else if (distanceMark == 1) {
                    arrow_distance.setImageResource(R.drawable.arrow_down_yes);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_date.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360f);
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360f);
                    radio_distance.setSelected(true);
                    radio_price.setSelected(false);
                    radio_date.setSelected(false);
                    firstroom.sortRefresh(1);
                    secondroom.sortRefresh(1);
                } else {
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360f);
                    firstroom.sortRefresh(1);
                    secondroom.sortRefresh(1);
                }
                break;
            // Price follows the same branches, with code 3 for odd counts and 4 for even ones.
            case R.id.layout_price:
                distanceMark = 0;
                dateMark = 0;
                priceMark++;
                if (priceMark % 2 == 0) {
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(180f);
                    firstroom.sortRefresh(4);
                    secondroom.sortRefresh(4);
                } else if (priceMark == 1) {
                    arrow_price.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_date.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360f);
                    arrow_date.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_date.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_date.setRotation(360f);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(true);
                    radio_date.setSelected(false);
                    firstroom.sortRefresh(3);
                    secondroom.sortRefresh(3);
                } else {
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360f);
                    firstroom.sortRefresh(3);
                    secondroom.sortRefresh(3);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            group_tab.check(R.id.radio_recommend);
        } else {
            group_tab.check(R.id.radio_collect);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
