/*
 * Shows a user's videos in a two-column grid with paging. The type and userId arguments are packed
 * by newFragment, read back in initData, and sent with the current page on every presenter
 * request. onRefresh restarts at page 0 and onLoadMore advances the page. showNewsList then
 * replaces the adapter's data on page 0 and appends on any later page.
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
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.mine.MyWorksAdapter;

import java.util.List;

public class MyWorksFragment extends BaseListFragment<NewsListPresenter> implements NewsListContract.INewsListView {

    private int type;
    private int userId;

    /**
     * Arguments are the only route for type and userId into the fragment, and initData reads them
     * back under the same keys.
     */
    public static Fragment newFragment(int type, int userId) {
        Fragment fragment = new MyWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        getPresenter().getUserNewsList(type, userId, mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        mCurrentPage++;
        getPresenter().getUserNewsList(type, userId, mCurrentPage);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    /**
     * Each call constructs a new presenter bound to this view.
     */
    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.include_ptr_recycler, container, false);
    }

    @Override
    protected void initData() {
        mAdapter = new MyWorksAdapter();
        type = getArguments().getInt("type");
        userId = getArguments().getInt("userId");
    }

    @Override
    protected void initView() {
        super.initView();
        // The grid has two spans, so a span size of 2 fills a whole row and 1 fills half, which
        // puts two tiles side by side.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setAdapter(mAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 1 take one column, all others the full row
                return mAdapter.getItemViewType(position) == 1 ? 1 : 2;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        // onRefresh sends type and userId, so initData must have filled them before this first
        // load.
        onRefresh();
    }

    @Override
    public void showNewsList(List<VideoItem> newsList) {
        // mCurrentPage is still the page just requested: after onRefresh it is 0, so the data is
        // replaced, and after three onLoadMore calls it is 3, so the data is appended.
        if (mCurrentPage == 0)
            mAdapter.setNewData(newsList);
        else
            mAdapter.addData(newsList);
    }

    @Override
    public void showUserList(List<BilliardsUsers> usersList) {

    }
}
