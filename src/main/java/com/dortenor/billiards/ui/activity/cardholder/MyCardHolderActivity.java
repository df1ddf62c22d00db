/*
 * Shows the user's cards in a single-column list that can neither be pulled to refresh nor paged.
 * initView sets the layout, installs MyCardHolderAdapter and asks a presenter for all cards. The
 * presenter's answer arrives through showAllCard, which replaces the adapter's contents.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardHolderContract;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardHolderPresenter;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.pojo.Tinfo;
import com.dortenor.billiards.ui.adapter.cardholder.MyCardHolderAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class MyCardHolderActivity extends BaseListActivity<MyCardHolderPresenter> implements MyCardHolderContract.IMyCardView {


    /**
     * Starts this screen with no extras; nothing is read from the intent.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, MyCardHolderActivity.class));
    }

    @Override
    protected void initData() {
    }

    /**
     * Has no body; initView turns refreshing off with setRefreshable(false).
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("卡包").showBack().hideDivider().show();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_ptr)
    PtrClassicFrameLayout layoutPtr;

    @Override
    protected void initView() {
        // The layout is set first so that the views recyclerView and layoutPtr refer to exist
        // before they are used.
        setContentView(R.layout.include_ptr_recycler);
        super.initView();
        setRefreshable(false);
        // A span count of 1 makes the grid a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter = new MyCardHolderAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The load is started once per initView call, and showAllCard receives the result.
        getPresenter().getAllCard();
    }

    /**
     * Each call creates a new presenter bound to this view.
     */
    @Override
    protected MyCardHolderPresenter getPresenter() {
        return new MyCardHolderPresenter(this);
    }

    /**
     * setNewData replaces the list rather than appending, so a repeated delivery does not
     * duplicate cards.
     */
    @Override
    public void showAllCard(List<MyCardHolder> myCardHolders) {
        mAdapter.setNewData(myCardHolders);
    }

    @Override
    public void showMerchantTeam(Tinfo tinfo) {

    }
}
