/*
 * Lists the user's delisted goods with refresh and paging, reusing the goods-list presenter and
 * view contract. A refresh asks for page 0 of deleted goods, each load-more asks for the next
 * page, and showGoodsList replaces or appends rows depending on the current page.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.mine.MyGoodsAdapter;

import java.util.List;

public class MyDelGoodsActivity extends BaseListActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView {
    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        // Setting the page to 0 first makes showGoodsList replace the rows rather than append to
        // them.
        getPresenter().getDeletedGoodsList(mCurrentPage);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("下架商品")
                .showBack()
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.include_ptr_recycler);
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The first request is made only once the adapter is attached.
        onRefresh();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Pages go 0, 1, 2 as load-more repeats after a refresh.
        mCurrentPage++;
        getPresenter().getDeletedGoodsList(mCurrentPage);
    }

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initData() {
        // Uses the shared goods adapter with the row layout for deleted goods.
        mAdapter = new MyGoodsAdapter(R.layout.item_my_deleted_goods);
    }

    /**
     * Of the contract's callbacks, only showGoodsList acts here; the others leave the screen
     * unchanged.
     */
    @Override
    public void deleteSuccess(String msg) {

    }

    @Override
    public void downSuccess(String msg) {

    }

    @Override
    public void upSuccess(String msg) {

    }

    @Override
    public void showUserMarketList(List<GoodsPojo> goodsPojos) {

    }

    @Override
    public void showGoodsList(List<GoodsPojo> goodsPojos) {
        // A result is treated as the first page only when mCurrentPage is still 0 when it arrives.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(goodsPojos);
        } else {
            mAdapter.addData(goodsPojos);
        }
    }
}
