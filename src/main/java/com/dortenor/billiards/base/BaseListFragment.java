package com.dortenor.billiards.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A paged list fragment (see ListPages). Page 0 is loaded by onRefresh, later pages by onLoadMore.
 */
public abstract class BaseListFragment<P extends BasePresenter> extends BaseRefreshFragment<P> {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage;

    /**
     * The subclass's initView may make its adapter after calling super, so paging is set up once
     * the page's view is made.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ListPages.page(mAdapter, mPtrLayout, isLoadMoreEnable() ? this::onLoadMore : null);
        return root;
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
