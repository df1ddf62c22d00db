/*
 * Second-hand goods shown in a two-column grid, paged through BaseListActivity. Each load sends
 * the search text, the current user location, the sort code and the filter values to
 * GoodsListPresenter. Refresh resets to page 0, and load-more advances the page. The sort headers
 * switch between the two codes for distance or price and reload; the filter dialog writes the
 * filter fields and reloads; the category links open GoodListActivity, and the release button
 * opens EditGoodActivity.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.goods.GoodsAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.dialog.FilterDialog;

import java.util.List;

/**
 * 二手市场（列表页）：按距离或价格排序、筛选、搜索，分类进入商品列表，发布商品
 */
public class MarketActivity extends BaseListActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView,
        FilterDialog.OnFilterListenter {

    AppBarLayout mAppbarLayout;
    LinearLayout mSortParentLayout;
    TextView mDistanceSortTv;
    TextView mPriceSortTv;
    TextView tvFilter;
    ImageView mDistanceSortIv;
    ImageView mPriceSortIv;
    EditText mSearchEt;

    private FilterDialog mFilterDialog;
    /**
     * 2/1 distance near/far, 4/3 price low/high.
     */
    private int sortCondition = 2;
    /**
     * -1 means a filter is unset; the highlight check in onFilter treats every filter field this
     * way.
     */
    private int typeCondition = -1;
    private int lowPrice = -1;
    private int highPrice = -1;
    private int otherCondition = -1;

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initData() {
        // Created here because initView hands it to the RecyclerView.
        mAdapter = new GoodsAdapter();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_market);
        super.initView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
        // Distance starts selected, matching the initial sortCondition of 2.
        mDistanceSortTv.setSelected(true);
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key reloads from page 0 with the typed text; other actions
            // fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh();
                return true;
            }
            return false;
        });
        onRefresh();
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("二手市场").showBack().show();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        load();
    }

    @Override
    protected void onLoadMore() {
        mCurrentPage++;
        load();
    }

    private void load() {
        // The location is read at each load, so pages of one list can be requested from different
        // positions if it changes in between.
        LatLng latLng = CommonUtils.getUserLocation();
        // The search text is trimmed; the two fixed -1 arguments fill slots this screen does not
        // set.
        mPresenter.getGoodsList(mSearchEt.getText().toString().trim(), latLng.latitude, latLng.longitude, sortCondition,
                typeCondition, -1, lowPrice, highPrice, -1, otherCondition, mCurrentPage);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_nearby:
                // Tapping distance while a price order is active lands on 2 (near first); further
                // taps toggle between 2 and 1.
                sortCondition = sortCondition == 2 ? 1 : 2;
                sorted(mDistanceSortTv, mDistanceSortIv, sortCondition == 1);
                onRefresh();
                break;
            case R.id.ll_sort_price:
                // Likewise for price: from a distance order it starts at 4 (low first), and
                // further taps toggle between 4 and 3.
                sortCondition = sortCondition == 4 ? 3 : 4;
                sorted(mPriceSortTv, mPriceSortIv, sortCondition == 3);
                onRefresh();
                break;
            case R.id.ll_filter:
                // The dialog is created on first use and reused afterwards.
                if (mFilterDialog == null) {
                    mFilterDialog = new FilterDialog(this);
                    mFilterDialog.setOnFilterListenter(this);
                }
                mFilterDialog.show();
                break;
            case R.id.tv_gan:
                GoodListActivity.launcher(this, 1);
                break;
            case R.id.tv_he:
                GoodListActivity.launcher(this, 2);
                break;
            case R.id.tv_zhuo:
                GoodListActivity.launcher(this, 3);
                break;
            case R.id.tv_other:
                GoodListActivity.launcher(this, 4);
                break;
            case R.id.btn_release:
                startActivity(new Intent(this, EditGoodActivity.class));
                break;
        }
    }

    /**
     * Marks the tapped sort header; its arrow points up for the reversed order.
     */
    private void sorted(TextView sortTv, ImageView sortIv, boolean reversed) {
        mDistanceSortTv.setSelected(sortTv == mDistanceSortTv);
        mPriceSortTv.setSelected(sortTv == mPriceSortTv);
        // Only the tapped header's arrow can turn; for example, price at 3 selects the price text,
        // turns its arrow to 180 and resets the distance arrow to 0.
        mDistanceSortIv.setRotation(sortIv == mDistanceSortIv && reversed ? 180 : 0);
        mPriceSortIv.setRotation(sortIv == mPriceSortIv && reversed ? 180 : 0);
    }

    @Override
    public void onFilter(int typeCondition, int lowPrice, int highPrice, int releaseTimeCondition, int otherCondition, boolean isPost) {
        this.typeCondition = typeCondition;
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.otherCondition = otherCondition;
        // The filter label is highlighted when any field differs from -1.
        tvFilter.setSelected(typeCondition != -1 || lowPrice != -1 || highPrice != -1 || otherCondition != -1);
        // The fields are assigned first so that the reload uses the new values.
        onRefresh();
        mFilterDialog.dismiss();
    }

    @Override
    public void showGoodsList(List<GoodsPojo> list) {
        showPage(list);
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> list) {
    }

    @Override
    public void upSuccess(String data) {
    }

    @Override
    public void downSuccess(String data) {
    }

    @Override
    public void deleteSuccess(String data) {
    }
}
