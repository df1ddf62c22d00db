/*
 * Shows a paged list of the user's collected items of one type. The type comes from the argument
 * bundle, MyCollectListPresenter requests each page, and showCollectList receives the result. Page
 * 0 replaces the adapter's data and any later page is appended, so mCurrentPage must still hold
 * the requested page when results arrive.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.mine.MyCollectContract;
import com.dortenor.billiards.mvp.presenter.mine.MyCollectListPresenter;
import com.dortenor.billiards.ui.adapter.mine.ColletListAdapter;

import java.util.List;

public class MyCollectListFragment extends BaseListFragment<MyCollectListPresenter> implements MyCollectContract.IMyCollectView {

    int type;

    public static Fragment newFragment(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        Fragment fragment = new MyCollectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Restarting at page 0 makes the next showCollectList replace the list instead of
        // appending to it.
        mCurrentPage = 0;
        getPresenter().getCollectList(mCurrentPage, type);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The counter advances before the request, so the first load-more after a refresh asks for
        // page 1.
        mCurrentPage++;
        getPresenter().getCollectList(mCurrentPage, type);
    }

    @Override
    protected MyCollectListPresenter getPresenter() {
        return new MyCollectListPresenter(this);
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
        // The first load starts as soon as the view is set up, using the type read in initData.
        onRefresh();
    }

    @Override
    protected void initData() {
        mAdapter = new ColletListAdapter();
        type=getArguments().getInt("type");
    }


    @Override
    public void showCollectList(List<MultiItemEntity> pojoList) {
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
