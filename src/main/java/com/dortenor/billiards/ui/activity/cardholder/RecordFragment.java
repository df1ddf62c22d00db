/*
 * Shows a shop card's usage records as a paged list with pull-to-refresh and load-more. Refresh
 * and load-more set a shared page counter and request that page from the presenter. The presenter
 * answers through showCardRecord, showEmpty or showError. Each of these reads the counter to
 * choose between replacing and appending rows, and between ending the refresh and ending the
 * load-more animation. The layout and paging logic are shared with the recharge-history list; only
 * the request and its result callback differ.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.cardholder.RechargeHisContract;
import com.dortenor.billiards.mvp.presenter.cardholder.RechargeHisPresenter;
import com.dortenor.billiards.pojo.RechargeHisBean;
import com.dortenor.billiards.pojo.RecordAdapter;

public class RecordFragment extends BaseMvpFragment<RechargeHisPresenter>
        implements RechargeHisContract.IRechargeHisView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based number of the page last requested; 1 means the next result replaces the rows, and a
     * higher value appends.
     */
    private int page = 1;
    private RecordAdapter mAdapter;

    /**
     * Shop id taken from the "id" argument in initData; each request sends it, so it has to be set
     * before the first onRefresh.
     */
    String shopId;


    public void onRefresh() {
        page = 1;
        mPresenter.getCardRecord(shopId, page);

    }

    protected void onLoadMore() {
        page++;
        mPresenter.getCardRecord(shopId, page);
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts with page 1 straight away so records appear without a pull gesture.
        onRefresh();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                RecordFragment.this.onLoadMore();
            }

            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                RecordFragment.this.onRefresh();
            }
        });

    }

    @Override
    protected RechargeHisPresenter getPresenter() {
        return new RechargeHisPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater mInflater, ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.refresh_recylerview, viewGroup, false);
    }

    @Override
    protected void initData() {

        shopId = getArguments().getString("id");

    }


    @Override
    public void showCardRecord(RechargeHisBean bean) {
        // A page-1 result replaces the whole list; pages 2 and up go to the end, so rows
        // accumulate in request order.
        if (page == 1) {
            mAdapter.replaceAll(bean.getDataList());
            // Resets any no-more-data state set by an earlier empty page, so load-more is offered
            // again.
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(bean.getDataList());
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (page == 1)
            mSmartRefreshLayout.finishRefresh();
        else {
            mSmartRefreshLayout.finishLoadMore();
            // Rolls back the page advanced by onLoadMore, so the next load-more retries the same
            // page; e.g. a failed page 4 sets page to 3, and the retry asks for 4 again.
            page--;
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty page ends paging, and the footer stays in its no-more-data state until a
        // non-empty result clears it.
        mSmartRefreshLayout.setNoMoreData(true);
        if (page == 1)
            mSmartRefreshLayout.finishRefresh();
        else
            mSmartRefreshLayout.finishLoadMore();
    }


    /**
     * Left empty: this fragment only requests card records, so recharge-history results are not
     * shown here.
     */
    @Override
    public void showCardRechargeHis(RechargeHisBean bean) {

    }
}
