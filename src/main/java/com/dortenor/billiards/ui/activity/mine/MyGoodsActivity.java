/*
 * Shows the signed-in user's own second-hand goods in a list and offers edit, delete or cancel for
 * each one through a popup menu. initData creates the adapter and its child-click handler, and
 * initView attaches that adapter, asks for the list through onRefresh and builds the popup. The
 * presenter's answer arrives in showGoodsList, which keeps it in dataList and either replaces or
 * appends the adapter rows depending on mCurrentPage. The delete action looks the item up in
 * dataList by adapter position.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.activity.market.ReleaseGoodsActivity;
import com.dortenor.billiards.ui.adapter.mine.MyGoodsAdapter;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.ListPop;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsActivity extends BaseListActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView {

	public ListPop mListPop;
	List<GoodsPojo> dataList;

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar()
				.setTitle("我的二手")
				.setRightText("", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				})
				.showBack()
				.show();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.include_ptr_recycler);
		super.initView();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		onRefresh();
		// The entries' order gives the indexes 0, 1 and 2 that the popup's click listener in
		// initData switches on.
		mListPop = (ListPop) new ListPop(getContext()).createPopup();
		List<String> data = new ArrayList<>();
		data.add("编辑");
		data.add("删除");
		data.add("取消");
		mListPop.setData(data);
	}

	/**
	 * My goods come all at once, so there is no further page to load.
	 */
	@Override
	protected boolean isLoadMoreEnable() {
		return false;
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The page counter moves forward before the request, so showGoodsList appends the result
		// instead of replacing the rows.
		mCurrentPage++;
		getPresenter().getMyGoodsList();
	}

	@Override
	protected void onRefresh() {
		// Page 0 makes showGoodsList replace the adapter contents instead of appending.
		mCurrentPage = 0;
		getPresenter().getMyGoodsList();
	}


	@Override
	protected GoodsListPresenter getPresenter() {
		// Each call builds a new presenter bound to this view, so every request in this class goes
		// through a fresh instance.
		return new GoodsListPresenter(this);
	}

	@Override
	protected void initData() {
		mAdapter = new MyGoodsAdapter(R.layout.item_my_goods);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

				// The popup is anchored to the tapped child view and shifted up by 15dp, converted
				// to pixels for this screen.
				mListPop.showAtAnchorView(view, 2, 0, 0, SizeUtils.dp2px(getContext(), -15f));
				// The listener is set again on every tap so that it captures the position of the
				// row that was just tapped.
				mListPop.setOnItemClickListener(data -> {
					switch (data) {
						case 0:
							startActivity(new Intent(MyGoodsActivity.this, ReleaseGoodsActivity.class));
							break;
						case 1:
							// The id is parsed as an int, and Integer.parseInt throws
							// NumberFormatException for a non-numeric id; the row is removed
							// locally right away, without waiting for deleteSuccess.
							getPresenter().deleteGoods(Integer.parseInt(dataList.get(position).getId()));
							mAdapter.remove(position);
							mAdapter.notifyDataSetChanged();
							break;
						case 2:
							mListPop.dismiss();
							break;
						default:
							break;
					}
				});
			}
		});
	}


	@Override
	public void showUserMarketList(List<GoodsPojo> list) {

	}

	@Override
	public void showGoodsList(List<GoodsPojo> list) {
		// dataList is replaced by whatever list the presenter delivered last; it is not merged
		// with earlier pages.
		dataList = list;
		if (mCurrentPage == 0) {
			mAdapter.setNewData(list);
		} else {
			mAdapter.addData(list);
		}
	}

	@Override
	public void upSuccess(String baseEntity) {

	}

	@Override
	public void downSuccess(String baseEntity) {

	}

	@Override
	public void deleteSuccess(String baseEntity) {

	}
}
