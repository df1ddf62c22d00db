/*
 * Lists a user's items from NewsListPresenter in a vertical single-column list, always passing the
 * fixed value 8 as the first argument of getUserNewsList. The user id comes from the arguments set
 * by newFragment, with the logged-in user as fallback, and initData requests page 0 immediately.
 * Pull gestures on the refresh layout are off, so later pages come only from outside calls to
 * onRefresh or onLoadMore, which also hand over the layout to finish. The result callbacks check
 * whether mCurrentPage is 0 to finish either a refresh or a load-more.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.mine.BusinessVideoAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

public class BusinessVideoFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.INewsListView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private BusinessVideoAdapter mAdapter;

    /**
     * Zero-based page of the last request. onRefresh resets it, onLoadMore raises it, and a failed
     * load-more rolls it back.
     */
    private int mCurrentPage;

    private int userId;


    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.refresh_recylerview, container, false);
    }

    @Override
    protected void initData() {
        userId = getArguments().getInt("userId", CommonUtils.getUserId().intValue());
        onRefresh(smartRefreshLayout);
    }

    public void onRefresh(SmartRefreshLayout refreshLayout) {
        this.smartRefreshLayout = refreshLayout;
        mCurrentPage = 0;
        // Sends 8, the user id and page 0; the answer replaces whatever the list showed.
        mPresenter.getUserNewsList(8, userId, mCurrentPage);
    }

    protected void onLoadMore(SmartRefreshLayout refreshLayout) {
        this.smartRefreshLayout = refreshLayout;
        // For example, page 1 becomes 2 before the request, and showError returns it to 1 if the
        // request fails.
        mCurrentPage += 1;
        getPresenter().getUserNewsList(8, userId, mCurrentPage);
    }

    @Override
    protected void initView() {
        // Both pull gestures are turned off, so this fragment never starts paging on its own after
        // the first load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        // Items are stacked vertically, top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new BusinessVideoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);

    }

    public static Fragment newFragment(int userId) {
        BusinessVideoFragment mFragment = new BusinessVideoFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Nested scrolling is on at position 0; at other positions it takes the value of leave.
     */
    public void onScroll(int position, boolean leave) {
        if (position == 0) {
            mRecyclerView.setNestedScrollingEnabled(true);
        } else {
            mRecyclerView.setNestedScrollingEnabled(leave);
        }
    }


    /**
     * Not used by this screen.
     */
    @Override
    public void showUserList(List<BilliardsUsers> list) {

    }

    @Override
    public void showNewsList(List<VideoItem> videoItemList) {
        // Page 0 replaces the adapter contents, while later pages append and keep load-more
        // possible.
        if (mCurrentPage == 0) {
            mAdapter.replaceAll(videoItemList);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(videoItemList);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty answer marks the end of data for both refresh and load-more.
        if (mCurrentPage == 0) {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        if (mCurrentPage == 0) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
        } else {
            // Undoes the increment so the failed page is requested again on the next load-more.
            mCurrentPage--;
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }


}
