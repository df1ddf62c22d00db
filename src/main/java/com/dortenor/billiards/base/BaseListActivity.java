package com.dortenor.billiards.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A paged list activity (see ListPages). Page 0 is loaded by onRefresh, later pages by onLoadMore.
 */
public abstract class BaseListActivity<P extends BasePresenter> extends BaseRefreshActivity<P> {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage;

    /**
     * The subclass's initView may make its adapter after calling super, so paging is set up once
     * onCreate is through.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListPages.page(mAdapter, mPtrLayout, isLoadMoreEnable() ? this::onLoadMore : null);
    }

    protected abstract boolean isLoadMoreEnable();

    protected void onLoadMore() {
    }

    /**
     * Shows the loaded page mCurrentPage.
     */
    protected void showPage(List<?> data) {
        ListPages.show(mAdapter, mCurrentPage, data);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        ListPages.empty(mAdapter, mPtrLayout, mCurrentPage);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more asks for the same page again next time.
        if (mAdapter.isLoading() && mCurrentPage > 0) {
            mCurrentPage--;
        }
        ListPages.failed(mAdapter);
    }
}
