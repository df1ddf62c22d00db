/*
 * Lists a user's market goods in a two-column grid, paged through GoodsListPresenter. The user id
 * comes from the arguments set by newFragment, with the logged-in user as fallback, and initData
 * loads page 0 at once. The presenter answers through showUserMarketList, showEmpty or showError.
 * Each of these reads the page field to decide whether it is finishing a refresh or a load-more on
 * the refresh layout last passed in.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.goods.MarketAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

public class BusinessMarketFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodsListContract.IGoodsListView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int userId;
    /**
     * Zero-based page of the request in flight. The result callbacks read it to tell a refresh
     * from a load-more.
     */
    private int page;

    private MarketAdapter mAdapter;

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_business_market, container, false);
    }

    @Override
    protected void initData() {
        // Without a userId argument, the current user's id is used.
        userId = getArguments().getInt("userId", CommonUtils.getUserId().intValue());
        onRefresh(refreshLayout);
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MarketAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // A host may pass its own refresh layout; the result callbacks finish whichever layout was
        // stored last.
        this.refreshLayout = smartRefreshLayout;
        page = 0;
        mPresenter.getUserMarketList(userId, page);
    }

    public void onLoadMore(SmartRefreshLayout smartRefreshLayout) {
        this.refreshLayout = smartRefreshLayout;
        // Advances before requesting, for example from page 0 to 1. showError steps it back if
        // that request fails.
        page++;
        mPresenter.getUserMarketList(userId, page);
    }

    public static Fragment newFragment(int userId) {
        BusinessMarketFragment mFragment = new BusinessMarketFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Nested scrolling stays on at position 0; at any other position it follows leave.
     */
    public void onScroll(int position, boolean leave) {
        if (position == 0) {
            mRecyclerView.setNestedScrollingEnabled(true);
        } else {
            mRecyclerView.setNestedScrollingEnabled(leave);
        }
    }

    @Override
    public void showGoodsList(List<GoodsPojo> goodsPojoList) {

    }

    @Override
    public void deleteSuccess(String s) {

    }

    @Override
    public void upSuccess(String s) {

    }

    @Override
    public void downSuccess(String s) {

    }

    @Override
    public void showUserMarketList(List<GoodsPojo> goodsPojoList) {
        // Page 0 replaces the list and later pages append to it; in both cases more data may still
        // follow.
        if (page == 0) {
            mAdapter.replaceAll(goodsPojoList);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(goodsPojoList);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty answer marks the end of data for both refresh and load-more.
        if (page == 0) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        if (page == 0) {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
            // Rolls back the failed page so that the next load-more asks for the same page again.
            page--;
        }
    }
}
