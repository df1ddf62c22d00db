/*
 * Paged list of the courses in one category. The launcher passes the category type and title;
 * initData reads them and creates the adapter, and initView wires up the list and triggers the
 * first load. Refresh restarts at page 0, and load-more advances mCurrentPage before requesting;
 * each answer goes to showPage in BaseListActivity.
 */
package com.dortenor.billiards.ui.activity.ko;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.course.KOListContract;
import com.dortenor.billiards.mvp.presenter.course.KOListPresenter;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.ui.adapter.ko.KOListAdapter;

import java.util.List;

/**
 * 某一课程分类下的课程列表
 */
public class KOListActivity extends BaseListActivity<KOListPresenter> implements KOListContract.IKOListView {

    private int crippleType;
    private String title;

    public static void launcher(Context context, int crippleType, String title) {
        Intent intent = new Intent(context, KOListActivity.class);
        intent.putExtra("crippleType", crippleType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected KOListPresenter getPresenter() {
        return new KOListPresenter(this);
    }

    @Override
    protected void initData() {
        crippleType = getIntent().getIntExtra("crippleType", 0);
        title = getIntent().getStringExtra("title");
        // The adapter must exist before initView, which hands it to the RecyclerView.
        mAdapter = new KOListAdapter();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.include_ptr_recycler);
        // The base initView runs after the layout is set, and mRecyclerView is used only after
        // that.
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle(title).showBack().showDivider().show();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        mPresenter.getKOList(crippleType, mCurrentPage);
    }

    @Override
    protected void onLoadMore() {
        // Pages count from 0, so the first load-more after a refresh asks for page 1.
        mCurrentPage++;
        mPresenter.getKOList(crippleType, mCurrentPage);
    }

    @Override
    public void showKOList(List<KOListPojo> list) {
        showPage(list);
    }
}
