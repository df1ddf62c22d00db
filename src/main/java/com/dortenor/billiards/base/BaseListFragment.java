package com.dortenor.billiards.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A paged list page. Page 0 is loaded by onRefresh, later pages by onLoadMore when the list
 * reaches its end; new rows end the refresh and the load-more state, an empty page ends paging.
 */
public abstract class BaseListFragment<P extends BasePresenter> extends BaseRefreshFragment<P> {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int mCurrentPage;

    @Override
    protected void initView() {
        super.initView();
        if (isLoadMoreEnable()) {
            mAdapter.setOnLoadMoreListener(this::onLoadMore);
        }
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                pageLoaded();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                pageLoaded();
            }
        });
    }

    private void pageLoaded() {
        mPtrLayout.refreshComplete();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    protected abstract boolean isLoadMoreEnable();

    protected void onLoadMore() {
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mPtrLayout.refreshComplete();
        if (mCurrentPage == 0) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无数据");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 120, 0, 120);
            mAdapter.setEmptyView(empty);
            mAdapter.setNewData(null);
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
}
