/*
 * Shows the user's bills page by page, with the total spending in a header row above them.
 * onRefresh requests page 0 of the list together with the total, and onLoadMore requests the next
 * page. List results arrive in showPaymentList, which replaces the rows for page 0 and appends
 * them for later pages. showPayment rounds the total and writes it into the header's text view.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.mine.MyPaymentContract;
import com.dortenor.billiards.mvp.presenter.mine.MyPaymentPresenter;
import com.dortenor.billiards.pojo.MyPaymentItem;
import com.dortenor.billiards.pojo.MyPaymentPojo;
import com.dortenor.billiards.ui.adapter.mine.MyPaymentListAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Paged bill list with a header showing the total expenditure.
 */
public class MyPaymentListActivity extends BaseListActivity<MyPaymentPresenter> implements MyPaymentContract.IMyPaymentListView {

	/**
	 * Starts this screen from any Context.
	 */
	public static void launcher(Context context) {
		Intent starter = new Intent(context, MyPaymentListActivity.class);
		context.startActivity(starter);
	}

	/**
	 * The total is shown in this view, which belongs to the header inflated in initView.
	 */
	TextView paymentTv;

	@Override
	protected boolean isLoadMoreEnable() {
		return true;
	}


	@Override
	protected void onRefresh() {
		mCurrentPage = 0;
		getPresenter().getMyPaymentList(mCurrentPage);
		// The total is requested again on every refresh, so it stays current together with the
		// first page.
		getPresenter().getMyPayment();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The page counter moves forward before the request, so showPaymentList appends instead of
		// replacing.
		mCurrentPage++;
		getPresenter().getMyPaymentList(mCurrentPage);
	}

	@Override
	protected MyPaymentPresenter getPresenter() {
		// Each call builds a new presenter bound to this view.
		return new MyPaymentPresenter(this);
	}

	@Override
	protected void initData() {
		mAdapter = new MyPaymentListAdapter();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		getTitleBar()
				.setTitle("账单")
				.showBack()
				.hideDivider()
				.show();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.include_ptr_recycler);
		super.initView();

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The header is inflated against the RecyclerView without attaching it, so it takes its
		// layout params and leaves the adapter to add it.
		View header = LayoutInflater.from(this).inflate(R.layout.view_payment_header, mRecyclerView, false);
		paymentTv = header.findViewById(R.id.tv_payment);

		// The header is added before the adapter is attached, and it stays above the bill rows
		// when they are replaced or appended.
		mAdapter.addHeaderView(header);
		mRecyclerView.setAdapter(mAdapter);
		onRefresh();
	}


	@Override
	public void showPaymentList(List<MyPaymentItem> list) {

		if (mCurrentPage == 0) {
			mAdapter.setNewData(list);
		} else {
			mAdapter.addData(list);
		}
	}

	@Override
	public void showPayment(MyPaymentPojo myPayment) {
		// The total is turned into a BigDecimal so that it can be rounded exactly, without binary
		// floating-point error.
		BigDecimal expenditure =new BigDecimal(myPayment.getTotalExpenditure());
		// The total expenditure is rounded half-up to 2 places. For example, 10.125 gives 10.13.
		BigDecimal result = expenditure.setScale(2, BigDecimal.ROUND_HALF_UP);
		// The rounded total is shown after the "支出：¥" label, for example "支出：¥10.13".
		paymentTv.setText("支出：¥" +result);


	}
}
