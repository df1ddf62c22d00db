/*
 * Shows a two-column, paged list of market goods that can be sorted by distance or price and
 * narrowed through a filter dialog, with entries to search, category lists and a new-listing
 * screen. Every reload goes through onRefresh or onLoadMore, which pass the current position, sort
 * code, filter values and page number to the presenter. The presenter answers through
 * showGoodsList, showEmpty or showError, and each reads the shared page field to decide whether to
 * replace or append and which refresh indicator to finish. The position comes from the saved
 * location in onResume and is then updated by a single location fix.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.goods.MarketAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.KeyboardUtils;
import com.dortenor.billiards.widget.dialog.FilterDialog;

import java.util.List;

public class SecondMarketActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView,
        AMapLocationListener, FilterDialog.OnFilterListenter {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.radio_distance)
    TextView radio_distance;
    @BindView(R.id.radio_price)
    TextView radio_price;
    @BindView(R.id.radio_check)
    TextView radio_check;
    @BindView(R.id.arrow_distance)
    ImageView arrow_distance;
    @BindView(R.id.arrow_price)
    ImageView arrow_price;
    @BindView(R.id.arrow_check)
    ImageView arrow_check;
    @BindView(R.id.v_status)
    View statusbar;

    /**
     * Opens this screen from any Context without passing extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, SecondMarketActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tap counter for the price header. Tapping any other header sets it back to 0, so the next
     * price tap selects price again.
     */
    private int priceMark;
    private double lng;
    private double lat;
    /**
     * Zero-based page of the last request. showGoodsList, showEmpty and showError branch on it, so
     * it must be set before each presenter call.
     */
    private int page;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private MarketAdapter mAdapter;

    /**
     * Sort code sent to the presenter. The distance header sets 1 or 2 and the price header sets 3
     * or 4. It starts at 2 to match the distance header, which initView shows as selected.
     */
    private int sortCondition = 2;
    /**
     * These filter values stay -1 until onFilter stores what the dialog reports.
     */
    private int typeCondition = -1;
    private int quickCondition = -1;
    private double lowPrice = -1;
    private double highPrice = -1;
    private int releaseTimeCondition = -1;
    private int otherCondition = -1;
    /**
     * Starts at 1, so the first distance tap makes it 2 and reverses the arrow, because distance
     * is already the selected sort.
     */
    private int distanceMark = 1;
    private FilterDialog mFilterPop;

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_second_market);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this));
        statusbar.setLayoutParams(layoutParams);
        // The layout's own statusbar view, sized to the system status bar height, replaces the
        // base class's status bar, which is hidden.
        mStatusBar.setVisibility(View.GONE);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MarketAdapter();
        mRecyclerView.setAdapter(mAdapter);
        radio_distance.setSelected(true);
        // Pull-down and pull-up gestures call the activity's own onRefresh and onLoadMore, so
        // gesture reloads and code-triggered reloads share one path.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                SecondMarketActivity.this.onLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SecondMarketActivity.this.onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Asks for a single fix. onLocationChanged answers once and triggers another refresh, and
        // onDestroy releases the client.
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void showGoodsList(List<GoodsPojo> data) {
        // page is 0 after onRefresh, so the results replace the list, while any other page appends
        // to it. No-more-data is cleared on every result, so paging continues until showEmpty
        // turns it on.
        if (page == 0) {
            mAdapter.replaceAll(data);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(data);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> data) {

    }

    @Override
    public void deleteSuccess(String massage) {

    }

    @Override
    public void downSuccess(String message) {

    }

    @Override
    public void upSuccess(String message) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty first page clears the list, while an empty later page keeps the items already
        // loaded. In both cases loading more is switched off until the next non-empty result.
        if (page == 0) {
            mAdapter.clear();
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (page == 0) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        } else {
            // Moves page back so the next pull-up asks for the failed page again. For example, if
            // page 2 fails, page becomes 1 and the retry requests 2.
            page--;
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the search or release screens, using the
        // last saved position. A later location fix may replace that position.
        LatLng latLng = CommonUtils.getUserLocation();
        lat = latLng.latitude;
        lng = latLng.longitude;
        onRefresh();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix keeps the saved position onResume took, instead of (0, 0).
        if (amapLocation.getErrorCode() == 0) {
            this.lat = amapLocation.getLatitude();
            this.lng = amapLocation.getLongitude();
            CommonUtils.saveLocationInfo(lat, lng);
        }
        // The refresh runs whether or not the fix succeeded.
        onRefresh();
    }

    public void onRefresh() {
        // Every reload starts again at page 0. Sort and filter values are read from the fields at
        // call time, so they must be updated before this call.
        page = 0;
        mPresenter.getGoodsList("", lat, lng, sortCondition, typeCondition, quickCondition, lowPrice, highPrice,
                releaseTimeCondition, otherCondition, page);
    }

    public void onLoadMore() {
        // Increased before the request is sent, and showError undoes the step if the load fails.
        page++;
        mPresenter.getGoodsList("", lat, lng, sortCondition, typeCondition, quickCondition, lowPrice, highPrice,
                releaseTimeCondition, otherCondition, page);
    }

    @OnClick({R.id.iv_back, R.id.layout_distance, R.id.layout_price, R.id.layout_check, R.id.layout_search,
            R.id.check_gan, R.id.check_box, R.id.check_table, R.id.check_other, R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_search:
                MarketSearchActivity.launcher(this);
                break;
            case R.id.layout_distance:
                // repeated taps toggle the sort direction and flip the arrow
                priceMark = 0;
                // Trace from the start: 1 becomes 2 (even), which reverses the arrow and sorts
                // with code 1. The next tap gives 3 (odd but not 1), which restores the arrow and
                // sorts with code 2. After the price or filter header sets it to 0, the next tap
                // gives 1, which selects distance again and resets the other headers.
                distanceMark++;
                if (distanceMark % 2 == 0) {
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(180f);
                    sortCondition = 1;
                } else if (distanceMark == 1) {
                    arrow_distance.setImageResource(R.drawable.arrow_down_yes);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360f);
                    radio_check.setSelected(false);
                    arrow_check.setImageResource(R.drawable.arrow_down_no);
                    radio_distance.setSelected(true);
                    radio_price.setSelected(false);
                    sortCondition = 2;

                } else {
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360f);
                    sortCondition = 2;
                }
                onRefresh();
                break;
            case R.id.layout_price:
                distanceMark = 0;
                // Same cycle as distance, but starting from 0. The first tap gives 1 and selects
                // price with code 4, then 2 reverses the arrow with code 3, and 3 restores it with
                // code 4.
                priceMark++;
                if (priceMark % 2 == 0) {
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(180f);
                    sortCondition = 3;

                } else if (priceMark == 1) {
                    arrow_price.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    radio_check.setSelected(false);
                    arrow_check.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setRotation(360f);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(true);
                    sortCondition = 4;

                } else {
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360f);
                    sortCondition = 4;

                }
                onRefresh();
                break;
            case R.id.layout_check:
                // Shows the filter header as selected and resets both sort arrows but leaves
                // sortCondition as it was. The list reloads only when the dialog reports through
                // onFilter.
                distanceMark = 0;
                priceMark = 0;
                radio_check.setSelected(true);
                radio_distance.setSelected(false);
                radio_price.setSelected(false);
                arrow_check.setImageResource(R.drawable.arrow_down_yes);

                arrow_distance.setImageResource(R.drawable.arrow_down_no);
                arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                arrow_distance.setRotation(360f);


                arrow_price.setImageResource(R.drawable.arrow_down_no);
                arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                arrow_price.setRotation(360f);

                // The dialog and its keyboard listener are created on the first tap and reused
                // after that.
                if (mFilterPop == null) {
                    initFilterPop();
                }
                mFilterPop.show();
                break;

            case R.id.check_gan:
                // Each category entry opens GoodListActivity with its own code, 1 to 4.
                GoodListActivity.launcher(this, 1);
                break;
            case R.id.check_box:
                GoodListActivity.launcher(this, 2);
                break;
            case R.id.check_table:
                GoodListActivity.launcher(this, 3);
                break;
            case R.id.check_other:
                GoodListActivity.launcher(this, 4);
                break;
            case R.id.tv_release:
                startActivity(new Intent(this, EditGoodActivity.class));
                break;
        }
    }

    /**
     * Registers this activity for filter results and clears the dialog's focus whenever the soft
     * keyboard is hidden.
     */
    private void initFilterPop() {
        mFilterPop = new FilterDialog(this);
        mFilterPop.setOnFilterListenter(this);
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (!keyboardVisible) {
                    mFilterPop.clearFocus();
                }
            }
        });
    }

    @Override
    public void onFilter(int typeCondition, int priceLowCondition, int priceHighCondition, int relaseTimeCondition, int otherCondition, boolean isPost) {
        // The integer prices widen into the double fields. All filters are stored before onRefresh
        // so the reload uses them, and only then is the dialog closed.
        this.typeCondition = typeCondition;
        this.lowPrice = priceLowCondition;
        this.highPrice = priceHighCondition;
        this.releaseTimeCondition = relaseTimeCondition;
        this.otherCondition = otherCondition;
        onRefresh();
        mFilterPop.dismiss();
    }
}
