/*
 * Shows a list backed by ApplyShopAdapter in a pull-to-refresh recycler layout, with refresh and
 * load-more both turned off and no presenter or data loading.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.ui.adapter.cardholder.ApplyShopAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ApplyShopActivity extends BaseListActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_ptr)
    PtrClassicFrameLayout layoutPtr;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // super.initView runs after setContentView, so any views the base class uses already
        // exist.
        setContentView(R.layout.include_ptr_recycler);
        super.initView();
        setRefreshable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter is the base class's field; it stays empty because initData and onRefresh do
        // nothing.
        mAdapter=new ApplyShopAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void onRefresh() {

    }
}
