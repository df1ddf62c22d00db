/*
 * Shows a two-column grid of goods fetched through GoodsListPresenter, with pull-to-refresh and
 * load-more. The goods are filtered by category, price range, release time and other conditions,
 * and sorted by distance or price. The starting category comes from the launching intent, and the
 * callback from a one-shot location request triggers the first load. Every request goes through
 * onRefresh or onLoadMore, which send all current sort and filter fields plus the page index. The
 * presenter's callbacks read that same page field to decide between replacing and appending items
 * and which refresh animation to finish, and the sort headers and filter dialog change those
 * fields and then reload from page zero.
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

public class GoodListActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView, AMapLocationListener, FilterDialog.OnFilterListenter {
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
    @BindView(R.id.view_title)
    TextView view_title;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private FilterDialog mFilterPop;
    private MarketAdapter mAdapter;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private double lat, lng;
    private CharSequence defaultTitle;
    /**
     * Category filter sent with each request; it stays -1 until the intent extra or the filter
     * dialog sets it, and values 1 to 4 also choose the title text.
     */
    private int typeCondition = -1;//商品类别
    /**
     * Zero-based page index shared by the request methods and the result callbacks; 0 means the
     * latest request was a refresh.
     */
    private int page;
    /**
     * Click counters for the price and distance headers. The first click after another header was
     * active yields 1 and selects that header, and later clicks alternate between even and odd to
     * flip the sort direction. distanceMark starts at 1 so distance counts as already selected,
     * matching sortCondition 2 and the selection made in initView.
     */
    private int priceMark;
    private int distanceMark = 1;
    /**
     * Sort code sent with each request; the distance header sets 1 or 2 and the price header sets
     * 3 or 4.
     */
    private int sortCondition = 2;
    private int quickCondition = -1;//快速筛选
    /**
     * Both price bounds start at -1 and are sent unchanged until onFilter copies the dialog's
     * integer bounds into them.
     */
    private double lowPrice = -1;
    private double highPrice = -1;//筛选价格区间
    private int releaseTimeCondition = -1;//发布时间
    private int otherCondition = -1;//其他筛选情况

    /**
     * Starts this screen with a category that initData reads back under the same extra key,
     * defaulting to -1 when the extra is absent.
     */
    public static void launcher(Context context, int typeCondition) {
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("typeCondition", typeCondition);
        context.startActivity(intent);
    }

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goodlist);
        // Sizes the placeholder view to the status bar height and hides the base class's
        // mStatusBar, so the layout's own bar area takes its place.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        radio_distance.setSelected(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new MarketAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the layout's title so onFilter can restore it when the category is set to a value
        // outside 1 to 4.
        defaultTitle = view_title.getText();
        if (typeCondition == 1) {
            view_title.setText("球杆");
        } else if (typeCondition == 2) {
            view_title.setText("杆盒");
        } else if (typeCondition == 3) {
            view_title.setText("球桌");
        } else if (typeCondition == 4) {
            view_title.setText("其他");
        }

        // Pull-down refresh and pull-up load both delegate to the activity's own methods, so
        // gestures and code share the same page bookkeeping.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                GoodListActivity.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GoodListActivity.this.onRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        typeCondition = getIntent().getIntExtra("typeCondition", -1);
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, skipping the call if initData never created it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showGoodsList(List<GoodsPojo> list) {
        // Page 0 marks a refresh, so the list is replaced and the refresh header closed; otherwise
        // the page is appended and the load-more footer closed. Both paths re-enable loading more.
        if (page == 0) {
            mAdapter.replaceAll(list);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(list);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> list) {

    }

    /**
     * 商品下架成功
     */
    @Override
    public void downSuccess(String message) {

    }

    /**
     * 商品上架成功
     */
    @Override
    public void upSuccess(String message) {

    }

    /**
     * 商品删除成功
     */
    @Override
    public void deleteSuccess(String message) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty result ends paging: on a refresh the grid is also cleared, and in both cases
        // load-more stays disabled until a later non-empty result or error resets it.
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
            // A failed load-more steps page back so the next pull asks for the same page again
            // instead of skipping it; for example, page 2 fails and becomes 1, and the retry
            // increments it back to 2.
            page--;
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //可在其中解析amapLocation获取相应内容。
        if (aMapLocation.getErrorCode() == 0) {
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
            CommonUtils.saveLocationInfo(lat, lng);
        } else {
            // A failed fix keeps the last saved position instead of (0, 0).
            lat = CommonUtils.getUserLocation().latitude;
            lng = CommonUtils.getUserLocation().longitude;
        }
        // Loads the first page with whichever coordinates were chosen above.
        onRefresh();
    }

    public void onRefresh() {
        // Resetting page to 0 before the request is what makes the callbacks replace the list
        // rather than append to it.
        page = 0;
        mPresenter.getGoodsList("", lat, lng, sortCondition, typeCondition,
                quickCondition, lowPrice, highPrice, releaseTimeCondition, otherCondition, page);
    }

    public void onLoadMore() {
        // Increments before requesting so page names the page in flight; showError undoes the step
        // if the request fails.
        page++;
        mPresenter.getGoodsList("", lat, lng, sortCondition, typeCondition,
                quickCondition, lowPrice, highPrice, releaseTimeCondition, otherCondition, page);
    }

    @OnClick({R.id.iv_back, R.id.layout_distance, R.id.layout_price, R.id.layout_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_distance:
                // Choosing distance zeroes priceMark so a later price click starts again at its
                // first, header-selecting branch.
                priceMark = 0;
                distanceMark++;
                // Even counts switch to sortCondition 1 and turn the arrow upside down. From the
                // initial value 1, successive clicks give counts 2, 3, 4 and codes 1, 2, 1; the
                // first click after another header gives count 1 and takes the next branch.
                if (distanceMark % 2 == 0) {
                    sortCondition = 1;
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(180);
                } else if (distanceMark == 1) {
                    sortCondition = 2;
                    arrow_distance.setImageResource(R.drawable.arrow_down_yes);
                    arrow_price.setImageResource(R.drawable.arrow_down_no);
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                    radio_check.setSelected(false);
                    arrow_check.setImageResource(R.drawable.arrow_down_no);
                    radio_distance.setSelected(true);
                    radio_price.setSelected(false);
                } else {
                    sortCondition = 2;
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_distance.setRotation(360);
                }
                onRefresh();
                break;
            case R.id.layout_price:
                // Mirrors the distance case: priceMark starts at 0, so the first click gives 1 and
                // selects price with sortCondition 4. Later clicks then alternate between 3 (count
                // 2, arrow flipped) and 4 (count 3).
                distanceMark = 0;
                priceMark++;
                if (priceMark % 2 == 0) {
                    sortCondition = 3;
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(180);
                } else if (priceMark == 1) {
                    sortCondition = 4;
                    arrow_price.setImageResource(R.drawable.arrow_down_yes);
                    arrow_distance.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                    radio_check.setSelected(false);
                    arrow_check.setImageResource(R.drawable.arrow_down_no);
                    arrow_distance.setRotation(360);
                    radio_distance.setSelected(false);
                    radio_price.setSelected(true);
                } else {
                    sortCondition = 4;
                    arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                    arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                    arrow_price.setRotation(360);
                }
                onRefresh();
                break;
            // Zeroing both counters makes the next distance or price click take its selecting
            // branch. This case changes no sort field and does not reload; the reload comes from
            // the dialog's onFilter callback.
            case R.id.layout_check:
                distanceMark = 0;
                priceMark = 0;
                radio_check.setSelected(true);
                radio_distance.setSelected(false);
                radio_price.setSelected(false);
                arrow_check.setImageResource(R.drawable.arrow_down_yes);
                arrow_distance.setImageResource(R.drawable.arrow_down_no);
                arrow_distance.setPivotX(arrow_distance.getWidth() / 2);
                arrow_distance.setPivotY(arrow_distance.getHeight() / 2);
                arrow_distance.setRotation(360);
                arrow_price.setImageResource(R.drawable.arrow_down_no);
                arrow_price.setPivotX(arrow_distance.getWidth() / 2);
                arrow_price.setPivotY(arrow_distance.getHeight() / 2);
                arrow_price.setRotation(360);
                // The dialog and its keyboard listener are created once, on first use, and reused
                // afterwards.
                if (mFilterPop == null) {
                    initFilterPop();
                }
                mFilterPop.show();
                break;
        }
    }

    private void initFilterPop() {
        mFilterPop = new FilterDialog(this);
        mFilterPop.setOnFilterListenter(this);
        // Whenever the soft keyboard hides, focus is cleared from the dialog.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isKeyboardVisible) {
                if(!isKeyboardVisible) {
                    mFilterPop.clearFocus();
                }
            }
        });
    }

    @Override
    public void onFilter(int typeCondition, int lowPrice, int highPrice, int releaseTimeCondition, int otherCondition, boolean quick) {
        this.typeCondition = typeCondition;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.releaseTimeCondition = releaseTimeCondition;
        this.otherCondition = otherCondition;
        if (typeCondition == 1) {
            view_title.setText("球杆");
        } else if (typeCondition == 2) {
            view_title.setText("杆盒");
        } else if (typeCondition == 3) {
            view_title.setText("球桌");
        } else if (typeCondition == 4) {
            view_title.setText("其他");
        } else {
            view_title.setText(defaultTitle);
        }
        onRefresh();
        mFilterPop.dismiss();
    }
}
