/*
 * Shows the user's battle history as a paged list. A refresh reloads page 0 and each load-more
 * asks the presenter for the next page. showBattleList then either replaces or appends the
 * returned items, depending on mCurrentPage.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.mine.MyBattleContract;
import com.dortenor.billiards.mvp.presenter.mine.MyBattlePresenter;
import com.dortenor.billiards.pojo.MyBattleItem;
import com.dortenor.billiards.ui.adapter.mine.MyBattleAdapter;

import java.util.List;

public class MyBattleListActivity extends BaseListActivity<MyBattlePresenter> implements MyBattleContract.IMyBattleListView {
    /**
     * Starts the screen with no extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, MyBattleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRefresh() {
        // Resetting the page to 0 before the request is what makes showBattleList replace the list
        // instead of appending to it.
        mCurrentPage = 0;
        getPresenter().getMyBattleList(mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Pages count up from 0: after one refresh and two load-mores, requests go out for pages
        // 0, 1 and 2.
        mCurrentPage++;
        getPresenter().getMyBattleList(mCurrentPage);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected MyBattlePresenter getPresenter() {
        return new MyBattlePresenter(this);
    }

    @Override
    protected void initData() {
        mAdapter = new MyBattleAdapter();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("历史战绩").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.include_ptr_recycler);
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested only after the adapter is attached to the recycler view.
        onRefresh();
    }

    @Override
    public void showBattleList(List<MyBattleItem> items) {
        // mCurrentPage is read when the result arrives, so a result is treated as page 0 only if
        // no load-more has advanced the counter since the refresh.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(items);
        } else {
            mAdapter.addData(items);
        }
    }
}
