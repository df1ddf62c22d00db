/*
 * Shows one user's goods as a paged two-column grid. newFragment stores the user id in the
 * arguments, and initData reads it back and creates the adapter. initView then attaches the
 * adapter and triggers the first load. Refresh and load-more share mCurrentPage: refresh resets it
 * to 0, and load-more increments it before each request. showGoodsList uses that same counter to
 * decide whether results replace the grid or are appended to it.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.goods.GoodsAdapter;

import java.util.List;

public class UserGoodsFragment extends BaseListFragment<GoodsListPresenter> implements GoodsListContract.IGoodsListView{

    /**
     * Read from the arguments in initData and sent with every page request.
     */
    int userId;

    /**
     * The id goes through the arguments bundle, so Android restores it along with the fragment
     * when the fragment is recreated.
     */
    public static Fragment newFragment(int userId){
        Fragment fragment = new UserGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 before the request makes showGoodsList replace the current items instead
        // of appending to them.
        mCurrentPage = 0;
        getPresenter().getUserMarketList(userId, mCurrentPage);

    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The page number advances before the request, so the reply is appended as the next page.
        mCurrentPage++;
        getPresenter().getUserMarketList(userId, mCurrentPage);
    }

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.include_ptr_recycler, container, false);
    }

    @Override
    protected void initView() {
        // Depends on mAdapter and userId having been set by initData. Without them the grid gets a
        // null adapter and requests are sent for user 0.
        super.initView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    protected void initData() {
        userId = getArguments().getInt("userId");
        mAdapter = new GoodsAdapter();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> userMarketList) {
        showGoodsList(userMarketList);
    }

    /**
     * The upload, take-down and delete callbacks of the contract need no action on this read-only
     * list.
     */
    @Override
    public void upSuccess(String msg) {

    }

    @Override
    public void downSuccess(String msg) {

    }

    @Override
    public void deleteSuccess(String msg) {

    }

    @Override
    public void showGoodsList(List<GoodsPojo> goodsList) {
        // Example: a refresh sets the page to 0, so the results replace the grid. A following
        // load-more sets it to 1, so its results are appended.
        if(mCurrentPage == 0){
            mAdapter.setNewData(goodsList);
        }else{
            mAdapter.addData(goodsList);
        }
    }
}
