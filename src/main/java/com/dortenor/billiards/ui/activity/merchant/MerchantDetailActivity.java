/*
 * Shows one billiards venue on a single scrolling page. Room details come from getMerchantInfo,
 * and the bookable table goods for one of the next seven days come from getGoodsInfo. Both
 * requests go through RoomDetailPresenter and return in showRoomInfo and showGoodsInfo; onRefresh
 * repeats both for the day already chosen. mRoom stays null until the first room answer, and
 * calling, the map and booking do nothing until then. mDayTime ties the day tabs to the booking
 * dialog: a tab sets it, its weekday selects the goods, and the dialog receives it.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshActivity;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.presenter.merchant.RoomDetailPresenter;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.adapter.match.BallTabAdapter;
import com.dortenor.billiards.ui.fragment.merchant.SubscribeDialog;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ViewUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 商户详情：相册、营业信息、星级、电话、地图，预定（按日期列出可预订的球桌）/ 活动 / 评论 / 设施
 */
public class MerchantDetailActivity extends BaseRefreshActivity<RoomDetailPresenter> implements RoomDetailContract.IRoomDetailView,
        BallTabAdapter.BallTabBookingListener {

    /**
     * Tab order must match the sections list built in initView, since a tab index picks the layout
     * to scroll to.
     */
    private static final String[] SECTIONS = {"预定", "活动", "评论", "设施"};

    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.scroll_view)
    ObservableNestedScrollView mScrollView;
    @BindView(R.id.ll_reserve)
    LinearLayout mReserveLayout;
    @BindView(R.id.ll_active)
    LinearLayout mActiveLayout;
    @BindView(R.id.ll_comment)
    LinearLayout mCommentLayut;
    @BindView(R.id.ll_facilities)
    LinearLayout mFacilitiesLayout;
    @BindView(R.id.ll_star)
    LinearLayout mStarLayout;
    @BindView(R.id.tab_layout_reserve)
    MagicIndicator mReserveTabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.ll_room_desc)
    LinearLayout mllroom;
    @BindView(R.id.container_reserve)
    LinearLayout mReserveContainer;
    @BindView(R.id.tv_billiards_name)
    TextView mBilliardsNameTv;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.tv_distance)
    TextView mDistanceTv;
    @BindView(R.id.tv_business_date)
    TextView mBusinessTv;
    @BindView(R.id.tv_business_status)
    TextView mBusinessStatusTv;
    @BindView(R.id.iv_business_status)
    ImageView mBusinessStatusIv;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.tv_level_text)
    TextView mLevelTextTv;
    @BindView(R.id.tv_photo_count)
    TextView mPhotoCountTv;
    @BindView(R.id.banner)
    ConvenientBanner<ImagePojo> mBanner;

    private String mId;
    private BilliardsRoomPojo mRoom;
    private BallTabAdapter mGoodsAdapter;
    /**
     * 预定页选中日期（当前时刻顺延整天）的毫秒数
     */
    private long mDayTime;
    private SubscribeDialog mSubscribeDialog;

    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, MerchantDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected RoomDetailPresenter getPresenter() {
        return new RoomDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("商户详情").showBack().show();
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_detail);
        super.initView();
        // The pager stays hidden. The section tabs scroll mScrollView instead.
        mViewPager.setVisibility(View.GONE);
        List<View> sections = new ArrayList<>();
        // Order here is reserve, activity, comment, facilities, the same as SECTIONS.
        Collections.addAll(sections, mReserveLayout, mActiveLayout, mCommentLayut, mFacilitiesLayout);
        // 顶部分区标签：点击滚动到对应分区
        mTabLayout.setNavigator(navigator(SECTIONS, index -> mScrollView.smoothScrollTo(0, sections.get(index).getTop())));

        // The goods list is built in code and added to the reserve container. Nested scrolling is
        // off so the outer scroll view handles the scrolling.
        RecyclerView goodsList = new RecyclerView(this);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setNestedScrollingEnabled(false);
        mGoodsAdapter = new BallTabAdapter();
        // Each row's booking action calls back into booking() on this activity.
        mGoodsAdapter.setBallTabBookListener(this);
        goodsList.setAdapter(mGoodsAdapter);
        mReserveContainer.addView(goodsList);

        // 预定日期：今天起 7 天
        long now = System.currentTimeMillis();
        String[] days = new String[7];
        for (int i = 0; i < 7; i++) {
            // Day i is now plus i whole days, e.g. i = 2 adds 172,800,000 ms. The final multiply
            // is done in long.
            Date date = new Date(now + i * 24 * 3600 * 1000L);
            // Each label has two lines. The first is "今天" or a weekday built from the raw Calendar
            // day number; the second is the month-day date.
            days[i] = (i == 0 ? "今天" : BallRoomDetailActivity.formatWeek(weekOf(date.getTime()))) + "\n"
                    + DateUtils.date2Str(date, "MM-dd");
        }
        // A tab index becomes the same offset used for its label, so the goods request matches the
        // date shown.
        mReserveTabLayout.setNavigator(navigator(days, index -> selectDay(now + index * 24 * 3600 * 1000L)));
        // Day 0 is selected at start, so mDayTime is set and today's goods are requested before
        // any booking can happen.
        selectDay(now);
        // The room record is requested once here; later loads come only from onRefresh.
        mPresenter.getMerchantInfo(mId);
    }

    private interface OnTab {
        void onTab(int index);
    }

    /**
     * Builds a tab strip that spreads its titles across the width. Clicking a title moves the
     * indicator and then runs onTab with that title's index.
     */
    private CommonNavigator navigator(String[] titles, OnTab onTab) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public View getTitleView(Context context, int index) {
                TextView title = new TextView(context);
                title.setText(titles[index]);
                title.setGravity(Gravity.CENTER);
                title.setOnClickListener(v -> {
                    // No ViewPager drives these strips, so the indicator moves only because this
                    // call reports the selection.
                    navigator.onPageSelected(index);
                    onTab.onTab(index);
                });
                return title;
            }
        });
        return navigator;
    }

    /**
     * Returns Calendar's day-of-week in the default time zone: 1 for Sunday through 7 for
     * Saturday.
     */
    private static int weekOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private void selectDay(long time) {
        // The full timestamp, including the current time of day, is kept and later handed to the
        // booking dialog.
        mDayTime = time;
        // Calendar 的 1（周日）~ 7（周六）换成 1（周一）~ 7（周日）
        int week = weekOf(time) - 1;
        // Example: a Sunday gives 1 - 1 = 0, sent as 7; a Monday gives 2 - 1 = 1.
        mPresenter.getGoodsInfo(mId, week == 0 ? 7 : week);
    }

    @Override
    protected void onRefresh() {
        mPresenter.getMerchantInfo(mId);
        // Refresh reloads goods for the day already chosen rather than jumping back to today.
        selectDay(mDayTime);
    }

    @OnClick({R.id.ll_facilities, R.id.rl_comment, R.id.images, R.id.ll_call, R.id.ll_map_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comment:
                // Scroll targets use the section's top at click time, so they follow layout
                // changes made after data loads.
                mScrollView.smoothScrollTo(0, mCommentLayut.getTop());
                break;
            case R.id.ll_facilities:
                mScrollView.smoothScrollTo(0, mFacilitiesLayout.getTop());
                break;
            case R.id.images:
                // The album screen reloads the venue by the same id instead of receiving images
                // from here.
                AlbumActivity.launcher(this, mId);
                break;
            case R.id.ll_call:
                // Calling and the map both need mRoom, so taps before the first room answer are
                // ignored.
                if (mRoom != null) {
                    SystemUtils.callDIAL(mRoom.getPhoneNumber(), this);
                }
                break;
            case R.id.ll_map_shop:
                if (mRoom != null) {
                    TabMapActivity.launcher(this, mRoom.getPositionLatitude(), mRoom.getPositionLongitude(), mRoom.getBilliardsName());
                }
                break;
        }
    }

    @Override
    public void showRoomInfo(BilliardsRoomPojo data) {
        // Loading is hidden before the null check, so a null answer still ends the loading state.
        hideLoading();
        if (data == null) {
            return;
        }
        // mRoom is only set for a non-null answer, so an earlier room stays if a later answer is
        // null.
        mRoom = data;
        List<ImagePojo> images = data.getBilliardsImages();
        // With no gallery images, the head image alone fills the banner, and the count then reads
        // "1张".
        if (CollectionUtils.isEmpty(images)) {
            images = new ArrayList<>();
            images.add(new ImagePojo(data.getHeadImage()));
        }
        ViewUtils.loadBanner(images, mBanner, false, true, true);
        mPhotoCountTv.setText(images.size() + "张");
        mBilliardsNameTv.setText(data.getBilliardsName());
        mLocationTv.setText(data.getPosition());
        mDistanceTv.setText("直线距离" + DataOptionUtils.calculateLineDistance(data.getPositionLatitude(), data.getPositionLongitude()));
        mBusinessTv.setText("营业时间:" + data.getBusinessDate());
        // doBusiness 1 means open and 2 means closed; any other value shows no info. Only 1 gets
        // the green color and the selected icon.
        boolean open = data.getDoBusiness() == 1;
        mBusinessStatusTv.setText(open ? "营业中" : data.getDoBusiness() == 2 ? "打烊了" : "无信息");
        mBusinessStatusTv.setTextColor(Color.parseColor(open ? "#2CFEB5" : "#FA6262"));
        mBusinessStatusIv.setSelected(open);
        // Star i is lit when i is below the level. For example, level 3 lights stars 0 to 2 and
        // darkens the rest.
        for (int i = 0; i < mStarLayout.getChildCount(); i++) {
            ((ImageView) mStarLayout.getChildAt(i)).setImageResource(i < data.getBillLevel() ? R.mipmap.ic_start_light : R.mipmap.ic_start_dark);
        }
        // The level is an integer shown with ".0" appended, e.g. 4 becomes "4.0".
        mLevelTv.setText(data.getBillLevel() + ".0");
        // Levels of 5 or more and of 4 get their own text; anything lower, including 0, shares the
        // last one.
        mLevelTextTv.setText(data.getBillLevel() >= 5 ? "极好" : data.getBillLevel() >= 4 ? "很好" : "一般");
        ((TextView) findViewById(R.id.tv_comment_count)).setText(data.getAppraiseCount() + "条评价");
        ((TextView) findViewById(R.id.tv_facilities)).setText(data.getTag() == null ? "暂无" : data.getTag());
    }

    @Override
    public void showGoodsInfo(List<BallGoods> list) {
        // The list is replaced, not appended, so switching days never mixes goods from two dates.
        // The empty text shows only when the new list has no items.
        mGoodsAdapter.replaceAll(list);
        ((TextView) findViewById(R.id.tv_reserve_empty)).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void booking(BallGoods goods) {
        if (mRoom == null) {
            return;
        }
        // One dialog instance is created lazily and reused for every booking.
        if (mSubscribeDialog == null) {
            mSubscribeDialog = new SubscribeDialog();
        }
        // Skipping when the dialog is already added avoids adding the same fragment twice on quick
        // taps. initData passes the goods, the chosen day and the venue name before each show.
        if (!mSubscribeDialog.isAdded()) {
            mSubscribeDialog.initData(goods, mDayTime, mRoom.getBilliardsName());
            mSubscribeDialog.show(getSupportFragmentManager(), "Subscribe");
        }
    }

    @Override
    public void showCollectSuccess(String msg) {
    }

    @Override
    public void showCollectFailure(String msg) {
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
    }
}
