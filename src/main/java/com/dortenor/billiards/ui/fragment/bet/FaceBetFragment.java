/*
 * Shows a single-page list of CustomNoticePojo.Battle rows inside BaseListFragment. Each refresh
 * asks a BetPresenter for the list, showFaceBetList replaces the adapter data, and load-more is
 * switched off.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.bet.BetListContract;
import com.dortenor.billiards.mvp.presenter.bet.BetPresenter;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.ui.adapter.bet.FaceBetAdapter;

import java.util.List;

public class FaceBetFragment extends BaseListFragment<BetPresenter> implements BetListContract.IBetListView {

    @Override
    public void onRefresh() {
        // getPresenter() builds a new BetPresenter for each refresh, while the item click below
        // uses the base class's mPresenter.
        getPresenter().getFaceBetList();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // A tap casts the row to CustomNoticePojo.Battle, matching the type showFaceBetList puts
        // into the adapter, and sends that battle's id to push.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CustomNoticePojo.Battle battle = (CustomNoticePojo.Battle) adapter.getData().get(position);
            mPresenter.push(battle.getId());
        });
        onRefresh();
    }

    @Override
    protected BetPresenter getPresenter() {
        return new BetPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.include_ptr_recycler, container, false);
    }

    @Override
    protected void initData() {
        // initView sets this adapter on the RecyclerView, so it has to exist before initView runs.
        mAdapter = new FaceBetAdapter();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public void showBetList(List<Appointment> list) {

    }

    @Override
    public void showFaceBetList(List<CustomNoticePojo.Battle> list) {
        mAdapter.setNewData(list);
    }
}
