/*
 * Lists the rooms of one billiards hall in a two-column grid and opens a booking dialog for a
 * tapped room. launcher packs the hall id and name into the intent, and initData reads them back.
 * initView must run after initData because it uses both values to set the title and to request the
 * list from the presenter. The presenter answers through showRoomList, showError or showEmpty, and
 * each of them ends the pull-to-refresh animation, so the spinner stops whatever the outcome.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.table.BallRoomContract;
import com.dortenor.billiards.mvp.presenter.table.BallRoomPresenter;
import com.dortenor.billiards.pojo.BallRoomBean;
import com.dortenor.billiards.ui.adapter.ballroom.BallRoomAdapter;
import com.dortenor.billiards.ui.fragment.merchant.HallSubscribeDialog;
import com.dortenor.billiards.utils.BarUtils;

import java.util.List;

/**
 * 球房
 */
public class BallRoomActivity extends BaseMvpActivity<BallRoomPresenter> implements BallRoomContract.IBallRoomView {

    /**
     * Hall id from the intent, 0 if the extra is absent. It is sent with every list request and
     * handed to the dialog as a string.
     */
    int billiardsId;
    private String ballName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created on the first tap and reused after that; its arguments are replaced each time it is
     * shown.
     */
    private HallSubscribeDialog dialog;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private BallRoomAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefrenshLayout;
    @BindView(R.id.v_status)
    View statusbar;

    public static void launcher(Context context, int billiardsId, String ballName) {
        Intent intent = new Intent(context, BallRoomActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("ballName", ballName);
        context.startActivity(intent);

    }

    @Override
    protected void initTitle() {
        super.initTitle();
    }

    @Override
    protected void initData() {
        billiardsId = getIntent().getIntExtra("billiardsId", 0);
        ballName = getIntent().getStringExtra("ballName");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ballroom);
        // Gives the placeholder view the exact status bar height, while the base class's own
        // status bar view is hidden.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT), BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BallRoomAdapter();
        mRecyclerView.setAdapter(mAdapter);
        tv_title.setText(ballName);
        // Only pull-to-refresh is offered, and each response replaces the whole list.
        mSmartRefrenshLayout.setEnableLoadMore(false);
        mSmartRefrenshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads with false as the second argument, unlike the first load at
                // the end of initView, which passes true.
                getPresenter().getBallRoomList(billiardsId, false);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BallRoomBean ballRoomBean = mAdapter.getItem(position);
            // A tap while the dialog is still attached is ignored, which keeps setArguments from
            // being called on a fragment that is already added.
            if (dialog != null && dialog.isAdded()) {
                return;
            }
            if (dialog == null) {
                dialog = new HallSubscribeDialog();
            }
            Bundle bundle = new Bundle();
            bundle.putString("merchantId", billiardsId + "");
            bundle.putSerializable("data", ballRoomBean);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(),
                    "Subscribe");
            // Runs the show transaction at once, so isAdded is already true if a second tap
            // arrives before the next frame.
            getSupportFragmentManager().executePendingTransactions();
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        getPresenter().getBallRoomList(billiardsId, true);
    }

    @Override
    protected BallRoomPresenter getPresenter() {
        return new BallRoomPresenter(this);
    }

    @Override
    public void showRoomList(List<BallRoomBean> list) {
        mAdapter.setNewData(list);
        mSmartRefrenshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mSmartRefrenshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mSmartRefrenshLayout.finishRefresh();
    }


}
