/*
 * Lists the user's match history and opens the room screen for a tapped match. initData creates
 * the adapter; initView attaches it to a vertical list, sets the item click handler and calls
 * onRefresh, which asks a new presenter for page 0. showMatchList then replaces the rows with the
 * returned matches. showChampion and showSenceNames are view callbacks that this screen leaves
 * empty.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.mine.MyMatchHistoryContract;
import com.dortenor.billiards.mvp.presenter.mine.MyMatchHisPresenter;
import com.dortenor.billiards.pojo.ChampionPoJo;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchHistoryPojo;
import com.dortenor.billiards.ui.activity.room.RoomSelf;
import com.dortenor.billiards.ui.adapter.bet.MatchHistoryAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class MyMatchHistoryActivity extends BaseListActivity<MyMatchHisPresenter> implements MyMatchHistoryContract.IMyMatchHisView {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.layout_ptr)
	PtrClassicFrameLayout layoutPtr;


	@Override
	protected boolean isLoadMoreEnable() {
		// With load-more off, only page 0 is ever requested, through onRefresh.
		return false;
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar()
				.setTitle("我的比赛")
				.showBack()
				.showDivider()
				.show();
	}

	@Override
	protected void onRefresh() {
		// Refresh always starts again at page 0.
		mCurrentPage=0;
		getPresenter().getMatchHistory(mCurrentPage);
	}

	@Override
	protected MyMatchHisPresenter getPresenter() {
		// Each call builds a new presenter bound to this view.
		return new MyMatchHisPresenter(this);
	}

	@Override
	protected void initView() {

		setContentView(R.layout.include_ptr_recycler);
		super.initView();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			// The cast expects every row in the adapter to be a MatchHistoryPojo.DataList, which
			// is what showMatchList puts there.
			MatchHistoryPojo.DataList match = (MatchHistoryPojo.DataList) adapter.getData().get(position);
			// The room screen receives the match info id together with the billiards id and name
			// of that match.
			RoomSelf.launcher(MyMatchHistoryActivity.this, match.getMatchInfoId(), match.getBilliardsId(), match.getBilliardsName());
		});
		onRefresh();
	}

	@Override
	protected void initData() {
		mAdapter = new MatchHistoryAdapter();
	}

	@Override
	public void showMatchList(MatchHistoryPojo pojo) {
		// Each result replaces the whole list instead of being appended.
		mAdapter.setNewData(pojo.getDataList());
	}

	@Override
	public void showChampion(List<ChampionPoJo> championPoJos) {

	}

	@Override
	public void showSenceNames(List<MatchAndSencePojo> matchAndSencePojoList) {

	}
}
