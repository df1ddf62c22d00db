/*
 * A centered dialog that shows a season list in a pull-to-refresh list, loaded through
 * AllBattleListPresenter and drawn by SeasonAdapter. The constructor wires the pull handler and
 * the close icon, then starts the first load through onRefresh, which resets the page to 0 and
 * asks the presenter for the list. The view callbacks then drive the list: showLoading puts a
 * loading view in the empty area, showAllBattleList fills the adapter, and hideLoading stops the
 * refresh indicators. showEmpty and showError replace the empty area when the first page has
 * nothing or fails. Load-more is switched off, so the page stays at 0.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.PersonalData;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.adapter.bet.SeasonAdapter;
import com.dortenor.billiards.utils.NetworkUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class SeasonListDialog extends Dialog implements BattleDataContract.IBattleDataView, AllBattleListContract.IAllBattleListView, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView mRecyclerView;
    private PtrClassicFrameLayout mPtrLayout;
    private BaseQuickAdapter mAdapter;
    private ImageView closeIv;
    /**
     * Only onRefresh writes this, and always to 0. As a result, showAllBattleList replaces the
     * data on each call, and showEmpty and showError always act on the first page.
     */
    private int mCurrentPage = 0;
    private Long userId;
    AllBattleListPresenter battleListPresenter;


    public SeasonListDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_season, null);
        // The presenter is created with this dialog as its view before any request, which the
        // onRefresh at the end of the constructor relies on.
        battleListPresenter = new AllBattleListPresenter(this);
        mAdapter = new SeasonAdapter();
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mPtrLayout = view.findViewById(R.id.layout_ptr);
        closeIv = view.findViewById(R.id.iv_close);
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is off and onLoadMoreRequested is empty, so only a pull refresh or a tap on an
        // error view reloads the list.
        mAdapter.setEnableLoadMore(false);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is sized to the full display width.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.NormalDialogAnim);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Starts the first fetch as soon as the dialog is built, before it is shown.
        onRefresh();
    }

    /**
     * Callbacks that this dialog does not use are left empty.
     */
    @Override
    public void showPersonalData(PersonalData data) {

    }

    @Override
    public void showLoading() {
        // A pull refresh or a load-more already shows its own indicator, so the loading view goes
        // into the empty area only for other loads, such as the first one.
        if (mPtrLayout != null && !mPtrLayout.isRefreshing() && !mAdapter.isLoading()) {
            mAdapter.setEmptyView(ViewUtils.genLoadingView(getContext()));
        }
    }

    @Override
    public void hideLoading() {
        if (mAdapter == null) return;

        // Both indicators are finished, whichever one started the request.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void showEmpty() {
        if (mCurrentPage == 0) {
            // A blank view replaces the loading view, so nothing keeps spinning once the first
            // page comes back empty.
            mAdapter.setEmptyView(new View(getContext()));
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
        if (mAdapter == null) return;
        // Errors on later pages only show a toast. On the first page, the empty area shows a
        // tappable error view worded by whether the network is available, and a tap calls
        // onRefresh.
        if (mCurrentPage == 0) {
            if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                View errorView = ViewUtils.genErrorView(getContext(), R.mipmap.ic_error, "网络不可用", "点击刷新");
                errorView.setOnClickListener(v -> {
                    onRefresh();
                });

                mAdapter.setEmptyView(errorView);
            } else {
                View errorView = ViewUtils.genErrorView(getContext(), R.mipmap.ic_error, "加载失败", "试试点击屏幕重新获取数据");
                errorView.setOnClickListener(v -> {
                    onRefresh();
                });
                mAdapter.setEmptyView(errorView);
            }
        }
    }

    public void onRefresh() {
        mCurrentPage = 0;
        battleListPresenter.getSeasonList();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showAllBattleList(List<BetListPojo> matchInformationPojoList) {
        // Page 0 replaces the list, and any later page appends to it.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(matchInformationPojoList);
        } else {
            mAdapter.addData(matchInformationPojoList);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void showUploadSuccess(UploadResult uploadResult) {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }
}
