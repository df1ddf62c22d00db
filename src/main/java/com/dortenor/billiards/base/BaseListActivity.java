package com.dortenor.billiards.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A paged list activity (see ListPages). Page 0 is loaded by onRefresh, later pages by onLoadMore.
 */
public abstract class BaseListActivity<P extends BasePresenter> extends BaseRefreshActivity<P> {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage;

    @Override
    protected void initView() {
        super.initView();
        // MyHeadListActivity makes its adapter only after this (it neither refreshes nor pages).
        if (mAdapter != null) {
            ListPages.page(mAdapter, mPtrLayout, isLoadMoreEnable() ? this::onLoadMore : null);
        }
    }

    protected abstract boolean isLoadMoreEnable();

    protected void onLoadMore() {
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        ListPages.empty(mAdapter, mPtrLayout, mCurrentPage);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ListPages.failed(mAdapter);
    }
}
