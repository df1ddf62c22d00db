/*
 * Shows the point records for one billiardsId, either earned records (type 0) or exchange records
 * (any other type), as a paged list with pull-to-refresh and pull-up loading. The type and
 * billiardsId come in through the arguments set by newFragment and read in initData. initView then
 * picks the matching adapter, and the refresh callbacks call vipPresenter with the current page.
 * Results come back through getRecordList or getExchangeRecordList, while showEmpty and showError
 * finish the pending refresh or load.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.os.Bundle;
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
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.ExchangeRecord;
import com.dortenor.billiards.pojo.GetRecord;
import com.dortenor.billiards.ui.adapter.cardholder.PointExchangeRecordAdapter;
import com.dortenor.billiards.ui.adapter.cardholder.PointRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointRecordFragment extends BaseVipFragment {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds either PointRecordAdapter or PointExchangeRecordAdapter depending on type, so both
     * result callbacks write to it.
     */
    private BaseRecyclerViewAdapter mAdapter;
    /**
     * Zero-based index of the last requested page; 0 means the list is being replaced, and
     * anything higher means rows are appended.
     */
    private int page = 0;
    private String billiardsId;
    private int type;

    /**
     * The keys put here are the ones initData reads back; type 0 selects earned records.
     */
    public static PointRecordFragment newFragment(String billiardsId, int type) {
        PointRecordFragment recordFragment = new PointRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("billiardsId", billiardsId);
        bundle.putInt("type", type);
        recordFragment.setArguments(bundle);
        return recordFragment;
    }


    /**
     * Resets to the first page; the request method is picked by type, the same way initView picks
     * the adapter.
     */
    public void onRefresh() {
        page = 0;
        if (type == 0) {
            vipPresenter.userGetRecord(billiardsId, page);
        } else {
            vipPresenter.getUserExchangeRecord(billiardsId, page);
        }
    }


    protected void onLoadMore() {
        // Incremented before the request, so a failed load has to step it back in showError.
        page++;
        if (type == 0) {
            vipPresenter.userGetRecord(billiardsId, page);
        } else {
            vipPresenter.getUserExchangeRecord(billiardsId, page);
        }
    }

    @Override
    protected void initView() {
        // Relies on initData having read type already; otherwise type is still 0 and the
        // earned-record adapter is used.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 0) {
            mAdapter = new PointRecordAdapter();
        } else {
            mAdapter = new PointExchangeRecordAdapter();
        }
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page straight away, before any pull gesture.
        onRefresh();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Qualified so the fragment's method is called instead of this listener's own
                // onRefresh, which would call itself.
                PointRecordFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PointRecordFragment.this.onLoadMore();
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.refresh_recylerview, viewGroup, false);
    }

    @Override
    protected void initData() {
        // Requires the fragment to have arguments, as newFragment provides.
        billiardsId = getArguments().getString("billiardsId");
        type = getArguments().getInt("type");

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Stops further pull-up loading until a later result re-enables it.
        mSmartRefreshLayout.setNoMoreData(true);
        if (page == 0) {
            // An empty first page wipes rows from an earlier refresh instead of leaving them on
            // screen.
            mAdapter.replaceAll(new ArrayList<>());
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        if (page == 0) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            // Undoes the increment from onLoadMore so the next pull-up asks for the same page
            // again. For example, if page 1 fails, page returns to 0, and the next load requests
            // page 1.
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getExchangeRecordList(List<ExchangeRecord> exchangeRecordList) {
        if (page == 0) {
            mAdapter.replaceAll(exchangeRecordList);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);//恢复上拉状态
        } else {
            // Later pages are appended after the rows already shown.
            mAdapter.addAllLast(exchangeRecordList);
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(false);

        }
    }

    @Override
    public void getRecordList(List<GetRecord> getRecordList) {
        if (page == 0) {
            mAdapter.replaceAll(getRecordList);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);//恢复上拉状态
        } else {
            mAdapter.addAllLast(getRecordList);
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(false);

        }
    }
}
