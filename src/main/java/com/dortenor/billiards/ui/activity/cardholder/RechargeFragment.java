/*
 * Shows a shop card's recharge history as a paged list with pull-to-refresh and load-more. A
 * refresh resets page to 1 and a load-more advances it, and each then asks the presenter for that
 * page. The presenter answers through showCardRechargeHis, showEmpty or showError. Each of these
 * reads the same page counter to decide whether to replace or append rows, and whether to end the
 * refresh or the load-more animation. So a response is interpreted by the page value held when its
 * callback runs.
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
import com.dortenor.billiards.pojo.RechangeAdapter;
import com.dortenor.billiards.pojo.RechargeHisBean;

public class RechargeFragment extends BaseMvpFragment<RechargeHisPresenter>
        implements RechargeHisContract.IRechargeHisView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based number of the page last requested; 1 means the next response replaces the list, and
     * anything higher appends to it.
     */
    private int page = 1;
    private RechangeAdapter mAdapter;

    /**
     * Shop id read from the "id" argument in initData; every request sends it, so it must be set
     * before onRefresh first runs.
     */
    String shopId;


    public void onRefresh() {
        page = 1;
        mPresenter.getCardRechargeHis(shopId, page);

    }

    protected void onLoadMore() {
        page++;
        mPresenter.getCardRechargeHis(shopId, page);
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RechangeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Loads page 1 at once, before any pull gesture, so the list fills when the fragment is
        // first shown.
        onRefresh();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                RechargeFragment.this.onLoadMore();
            }

            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                RechargeFragment.this.onRefresh();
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

    /**
     * Left empty: this fragment only requests recharge history, so card-record results have
     * nothing to show here.
     */
    @Override
    public void showCardRecord(RechargeHisBean bean) {

    }

    @Override
    public void showCardRechargeHis(RechargeHisBean bean) {
        // Page 1 answers a refresh and replaces every row; later pages are appended, so loading
        // pages 1, 2 and 3 builds one list in request order.
        if (page == 1) {
            mAdapter.replaceAll(bean.getDataList());
            // Clears a no-more-data state left by an earlier showEmpty, so load-more is offered
            // again once a page arrives.
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(bean.getDataList());
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty page marks the end of the data, so the footer stops offering load-more until a
        // later non-empty result resets it.
        mSmartRefreshLayout.setNoMoreData(true);
        if (page == 1)
            mSmartRefreshLayout.finishRefresh();
        else
            mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (page == 1)
            mSmartRefreshLayout.finishRefresh();
        else {
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore so the failed page is asked for again; e.g.
            // page 3 fails, page drops back to 2, and the next load-more requests 3 again.
            page--;
        }
    }
}
