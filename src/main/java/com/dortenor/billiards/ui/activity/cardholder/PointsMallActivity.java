/*
 * Lists the goods that can be bought with points for one billiardsId in a two-column staggered
 * grid with pull-to-refresh and paging, and starts the exchange of a chosen item. launch passes
 * billiardsId, a points balance and a VIP flag as extras. initData reads them back, and initView
 * builds the grid and requests page 0 from vipPresenter. Pages arrive in getPointGoodsList.
 * onExchange opens ExchangeDialog with a type chosen from the balance and VIP flag,
 * onPointsExchange sends the request, and a successful exchange closes the screen.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.ui.adapter.cardholder.PointsMallAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.List;

public class PointsMallActivity extends BaseVipActivity implements PointsMallAdapter.OnPointsExchangeListener, ExchangeDialog.OnDialogExchange {
    private PointsMallAdapter mAdapter;
    /**
     * Zero-based index of the last requested page; showError and showEmpty step it back after a
     * failed or empty later load.
     */
    private int page = 0;
    private String billiardsId;
    /**
     * Compared against each item's transactionPoint in onExchange.
     */
    private double points;
    private boolean isVip;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.v_status)
    View statusbar;


    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void launch(Context context, String billiardsId, double points, boolean isVip) {
        Intent intent = new Intent(context, PointsMallActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("points", points);
        intent.putExtra("isVip", isVip);
        context.startActivity(intent);
    }

    public void onRefresh() {
        page = 0;
        vipPresenter.getPointGoodsList(billiardsId, page);
    }


    protected void onLoadMore() {
        // Incremented before the request, so showError and showEmpty undo it for pages after the
        // first.
        page++;
        vipPresenter.getPointGoodsList(billiardsId, page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_points_mall);
        // The placeholder takes the status bar height, and the base status bar is hidden so the
        // height is not added twice.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils
                .getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new PointsMallAdapter();
        // Registers this activity as the adapter's listener for item actions.
        mAdapter.setOnPointsExchangeListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Requests the first page at once.
        onRefresh();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsMallActivity.this.finish();
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PointsMallActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PointsMallActivity.this.onLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        billiardsId = getIntent().getStringExtra("billiardsId");
        // Missing extras fall back to 0 points and non-VIP, which makes onExchange pick type 2 for
        // any item whose transactionPoint is above 0.
        points = getIntent().getDoubleExtra("points", 0);
        isVip = getIntent().getBooleanExtra("isVip", false);
    }

    @Override
    public void getPointGoodsList(List<PointsGoods> pointsGoodsList) {
        if (page == 0) {
            // Page 0 replaces the grid; later pages append. Both paths re-enable pull-up loading.
            mAdapter.replaceAll(pointsGoodsList);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);//恢复上拉状态
        } else {
            mAdapter.addAllLast(pointsGoodsList);
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(false);

        }
    }

    /**
     * Unlike showEmpty, this leaves no-more-data off, so the user can pull up again to retry.
     */
    @Override
    public void showError(String error) {
        if (page == 0) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            // Steps back from onLoadMore's increment so a retry asks for the same page.
            page--;
        }
        mSmartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        if (page == 0) {
            // An empty first page empties the grid.
            mAdapter.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            page--;
        }
        // Set in both branches, so after any empty result pull-up loading stops until a later
        // success.
        mSmartRefreshLayout.setNoMoreData(true);
    }

    /**
     * type is decided in order. Too few points gives 2 whatever else holds; otherwise a
     * pointGoodsType 1 item for a VIP gives 3; everything else gives 1. For example, 50 points
     * against a price of 80 gives 2, and 100 points against 80 for a type-1 item with isVip true
     * gives 3.
     */
    @Override
    public void onExchange(PointsGoods goods) {
        ExchangeDialog dialog = new ExchangeDialog(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", goods);
        if (points < goods.getTransactionPoint()) {
            bundle.putInt("type", 2);
        } else if (goods.getPointGoodsType() == 1 && isVip) {
            bundle.putInt("type", 3);
        } else {
            bundle.putInt("type", 1);
        }
        dialog.setArguments(bundle);
        // The goods and type travel to the dialog as its arguments.
        dialog.show(getSupportFragmentManager(), "Exchange");
    }

    @Override
    public void onPointsExchange(PointsGoods goods) {
        // Sends the exchange for this billiardsId and item id; the answer comes back through
        // getPointsEchanggeSuccess.
        vipPresenter.exchangeGoods(billiardsId, goods.getId());
    }

    @Override
    public void getPointsEchanggeSuccess(boolean isSuccess) {
        // On success the user is told and the screen closes; a false result changes nothing here.
        if (isSuccess) {
            ToastUtils.showToast("积分兑换成功");
            finish();
        }
    }
}
