package com.dortenor.billiards.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The paging rules the list screens and list pages share: the list's end loads the next page, new
 * rows end the refresh and the load, page 0 replaces the rows and a later page adds to them, an
 * empty first page shows "暂无数据" and an empty later page ends paging.
 */
final class ListPages {

    private ListPages() {
    }

    static void page(BaseQuickAdapter adapter, PtrClassicFrameLayout ptrLayout, BaseQuickAdapter.RequestLoadMoreListener loadMore) {
        if (loadMore != null) {
            adapter.setOnLoadMoreListener(loadMore);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loaded();
            }

            private void loaded() {
                ptrLayout.refreshComplete();
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    static void empty(BaseQuickAdapter adapter, PtrClassicFrameLayout ptrLayout, int page) {
        ptrLayout.refreshComplete();
        if (page == 0) {
            TextView empty = new TextView(ptrLayout.getContext());
            empty.setText("暂无数据");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 120, 0, 120);
            adapter.setEmptyView(empty);
            adapter.setNewData(null);
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    static void show(BaseQuickAdapter adapter, int page, List<?> data) {
        if (page == 0) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    static void failed(BaseQuickAdapter adapter) {
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }
}
