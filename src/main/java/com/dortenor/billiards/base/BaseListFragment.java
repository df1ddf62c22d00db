package com.dortenor.billiards.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A paged list fragment (see ListPages). Page 0 is loaded by onRefresh, later pages by onLoadMore.
 */
public abstract class BaseListFragment<P extends BasePresenter> extends BaseRefreshFragment<P> {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage;

    @Override
    protected void initView() {
        super.initView();
        ListPages.page(mAdapter, mPtrLayout, isLoadMoreEnable() ? this::onLoadMore : null);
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
