/*
 * Lists the contestants of one match in a pull-to-refresh screen. The match id read from the
 * intent goes to the presenter on the first load and on every pull. showPlayer then replaces the
 * adapter's whole list with the result and shows the head count. There is no paging.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.match.EnrolmentPlayerContract;
import com.dortenor.billiards.mvp.presenter.match.EnrolPlayerPresenter;
import com.dortenor.billiards.pojo.ContestantBean;
import com.dortenor.billiards.ui.adapter.roomball.ContestantAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 参赛选手：赛事 id 以字符串 "matchId" 传入
 */
public class ContestantActivity extends BaseListActivity<EnrolPlayerPresenter> implements EnrolmentPlayerContract.IEnrolView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_ptr)
    PtrClassicFrameLayout layoutPtr;
    @BindView(R.id.tv_player_num)
    TextView tvPlayerNum;
    /**
     * Null when the launching intent carried no "matchId" extra; it is passed to the presenter
     * unchanged.
     */
    private String matchId;

    public static void launcher(Context context, String matchId) {
        Intent intent = new Intent(context, ContestantActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected EnrolPlayerPresenter getPresenter() {
        return new EnrolPlayerPresenter(this);
    }

    @Override
    protected void initData() {
        matchId = getIntent().getStringExtra("matchId");
        // The adapter is created here but only attached in initView, so it has to exist before
        // initView runs.
        mAdapter = new ContestantAdapter();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_contestant);
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Loads the list once on open, without waiting for a pull.
        onRefresh();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("参赛选手").showBack().show();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // The whole contestant list comes in one request, so there is nothing to page.
        return false;
    }

    @Override
    protected void onRefresh() {
        mPresenter.getElsePlayer(matchId);
    }

    @Override
    public void showPlayer(List<ContestantBean> beans) {
        // Example: a list of 12 contestants shows "参赛选手 12人". setNewData then replaces the old
        // rows rather than appending to them.
        tvPlayerNum.setText("参赛选手 " + beans.size() + "人");
        mAdapter.setNewData(beans);
    }
}
