/*
 * Shows a paged list of orders filtered by payType, which is passed in through the argument
 * bundle. MyOrderListPresenter fetches each page and showOrderList puts it into the adapter. Page
 * 0 replaces the list and later pages are appended, so both paging and display rely on the shared
 * mCurrentPage.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.mine.MyOrderContract;
import com.dortenor.billiards.mvp.presenter.mine.MyOrderListPresenter;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.adapter.mine.OrderListAdapter;

import java.util.List;

public class MyOrderListFragment extends BaseListFragment<MyOrderListPresenter> implements MyOrderContract.IMyOrderView {

    public static Fragment newFragment(int payType) {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", payType);
        Fragment fragment = new MyOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * -1 is also the value initData uses when the bundle carries no payType.
     */
    private int payType = -1;

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        getPresenter().getOrderList(payType, mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        mCurrentPage++;
        // Both loaders send payType first and the page second; for example, a second load-more
        // after a refresh requests page 2.
        getPresenter().getOrderList(payType, mCurrentPage);
    }

    @Override
    protected MyOrderListPresenter getPresenter() {
        return new MyOrderListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.include_ptr_recycler, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load; mAdapter here is the OrderListAdapter created in initData.
        onRefresh();
    }

    @Override
    protected void initData() {
        mAdapter = new OrderListAdapter();
        payType=getArguments().getInt("payType", -1);
    }

    @Override
    public void showOrderList(List<OrderPojo> pojoList) {
        // Any reply while mCurrentPage is 0 replaces what the adapter showed before.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(pojoList);
        } else {
            mAdapter.addData(pojoList);
        }
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }
}
