/*
 * Shows a refreshable vertical list of cabinets for the id passed in the launch intent. launcher
 * packs the id as the "id" extra, and initData reads it back and asks the presenter for the list.
 * Pull-to-refresh repeats that request with the same field. Results come back through
 * showCabinetList, which hands them to the adapter and ends the refresh; the other callbacks of
 * the cabinet contract are left empty here.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CabinetPresenter;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.adapter.cardholder.CabinetListAdapter;
import com.dortenor.billiards.utils.BarUtils;

import java.util.List;

public class CabinetListActivity extends BaseMvpActivity<CabinetPresenter> implements CabinetContract.ICabinetView {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_status)
    View statusbar;

    private CabinetListAdapter mAdapter;

    /**
     * Defaults to 0 when the intent has no "id" extra. The refresh listener reads this field when
     * it fires, not when it is registered.
     */
    private int id;

    public static void launcher(Context context, int id) {
        Intent intent = new Intent(context, CabinetListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CabinetPresenter getPresenter() {
        return new CabinetPresenter(this);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_cabinetlist);
        // This spacer takes the status bar height in place of the base class bar, which is hidden.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new CabinetListAdapter();

        mRecyclerView.setAdapter(mAdapter);

        // Each pull re-requests the list. The spinner is stopped in showCabinetList once the reply
        // arrives.
        refreshLayout.setOnRefreshListener((layout)->{
            mPresenter.doCabinetList(id);
        });

        // The back view closes this screen directly rather than through a bound click handler.
        findViewById(R.id.iv_back).setOnClickListener((view)->{finish();});

    }

    @Override
    protected void initData() {

        id = getIntent().getIntExtra("id", 0);

        mPresenter.doCabinetList(id);

    }

    /**
     * Empty because this screen only lists cabinets; the callbacks below it are likewise no-ops.
     */
    @Override
    public void showAdduserSuccess(boolean isSuccess) {

    }

    @Override
    public void showCabinetList(List<Cabinet> list) {

        // Hands the whole reply to the adapter and then closes the refresh indicator, so a pull
        // ends once its data is in place.
        mAdapter.replaceAll(list);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showCabinetRecord(List<CabinetRecord> list) {

    }

    @Override
    public void showOrderSuccess(OrderPojo pojo) {

    }

    @Override
    public void showMyCabinet(Cabinet cabinet, int shopId) {

    }

    @Override
    public void showDelUserSuccess(boolean isSuccess, boolean isRefresh) {

    }

    @Override
    public void onOpneResult(boolean isSuccess, String msg) {

    }
}
