/*
 * Shows one user's name, avatar and "at" text above a paged list of that user's bet records, with
 * buttons to open their profile or start a chat. The constructor wires the views and the
 * presenter, then calls onRefresh so page 0 is requested right away. The presenter answers through
 * the view callbacks: showLoading and hideLoading, showAllBattleList, showEmpty and showError.
 * mCurrentPage is the shared state. onRefresh resets it to 0 and onLoadMoreRequested increments
 * it, and each callback reads it to decide between replacing and appending, or between a
 * full-screen state and a load-more footer state.
 */
package com.dortenor.billiards.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.im.contact.activity.UserProfileActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.PersonalData;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.adapter.bet.PlayerBetListAdapter;
import com.dortenor.billiards.utils.NetworkUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 资料对话框
 */
public class BattleListDialog extends Dialog implements
        BattleDataContract.IBattleDataView, AllBattleListContract.IAllBattleListView, BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView addFriendBtn;
    private ImageView messageBtn;
    private TextView userNameTv2;
    private ImageView userHeadIv2;
    private ImageView closeIv;
    private TextView userAtTv2;
	private Context mContext;
	private Long userId;
    private RecyclerView mRecyclerView;
    AllBattleListPresenter battleListPresenter;
    private PtrClassicFrameLayout mPtrLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Zero-based index of the page last requested. It is set before each presenter call, because
     * the result callbacks use it to tell a first-page answer from a load-more answer.
     */
    private int mCurrentPage = 0;

    public BattleListDialog(@NonNull Context context, long userId, String at, String userName, String headUrl) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.userId = userId;
		// Inflated with no parent, because setContentView attaches it as the whole dialog content.
		@SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_battle_list, null);
        battleListPresenter = new AllBattleListPresenter(this);
        this.addFriendBtn = view.findViewById(R.id.btn_add_friend);
        this.messageBtn = view.findViewById(R.id.btn_message);
        this.userNameTv2 = view.findViewById(R.id.tv_user_name2);
        this.userHeadIv2 = view.findViewById(R.id.iv_head_user2);
        this.closeIv = view.findViewById(R.id.iv_close);
        this.userAtTv2 = view.findViewById(R.id.tv_user_at2);
        this.closeIv = view.findViewById(R.id.iv_close);

        this.userNameTv2.setText(userName);
        ImageManager.getInstance().loadNet(headUrl,userHeadIv2);

        this.userAtTv2.setText(at);

        mAdapter = new PlayerBetListAdapter();
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mPtrLayout = view.findViewById(R.id.layout_ptr);
        // Pulling down restarts the list from page 0 through onRefresh.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);


        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested, which asks
        // for the next page.
        this.mAdapter.setEnableLoadMore(true);
        this.mAdapter.setOnLoadMoreListener(this);

        this.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BattleListDialog.this.dismiss();
            }
        });

		addFriendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserProfileActivity.start(mContext, userId + "");
			}
		});
        messageBtn.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				NimUIKit.startP2PSession(mContext, userId + "");
			}
		});

        setContentView(view);


        // Stretches the dialog window to the full display width in pixels.
        getWindow().getAttributes().width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.NormalDialogAnim);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Requests page 0 as the dialog is built, so data can arrive before or while it is shown.
        onRefresh();
    }


	@Override
    public void showLoading() {
        // The full loading view is used only for a fresh load. Pull-to-refresh and load-more
        // already show their own indicators.
        if (null != mPtrLayout && !mPtrLayout.isRefreshing()
                && !mAdapter.isLoading()) {
            mAdapter.setEmptyView(ViewUtils.genLoadingView(getContext()));
        }
    }

    @Override
    public void hideLoading() {
        if (null == mAdapter) {
            return;
        }
        // A pending load-more and a pull-to-refresh are both finished here.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        if (null != mPtrLayout && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void showEmpty() {
        if (null == mAdapter) {
            return;
        }
        // An empty page 0 means the user has no records, so a blank view is shown. An empty later
        // page means the end was reached, so load-more is closed and a toast is shown.
        if (mCurrentPage == 0) {
            mAdapter.setEmptyView(new View(getContext()));
        } else {
            mAdapter.loadMoreEnd(false);
            ToastUtils.showToast(getContext(), "已全部加载完成");
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(error);
        if (null == mAdapter) {
            return;
        }
        // A page 0 failure replaces the list with a tap-to-retry view that calls onRefresh. Its
        // text depends on whether the network is available.
        if (mCurrentPage == 0) {
            // 错误界面
            if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                View errorView = ViewUtils.genErrorView(getContext(), R.mipmap.ic_error,
                        "网络不可用",
                        "点击刷新");
                errorView.setOnClickListener(v -> onRefresh());
                mAdapter.setEmptyView(errorView);
            } else {
                View errorView = ViewUtils.genErrorView(getContext(), R.mipmap.ic_error,
                        "加载失败",
                        "试试点击屏幕重新获取数据");
                errorView.setOnClickListener(v -> onRefresh());
                mAdapter.setEmptyView(errorView);
            }
        } else {
            mAdapter.loadMoreFail();
            // Undoes the increment from onLoadMoreRequested, so the next load-more retries the
            // same page. For example, if page 2 fails, the counter goes back to 1 and the retry
            // asks for 2 again.
            mCurrentPage--;
        }
    }

    /**
     * Resets paging before requesting, so the result replaces the current list instead of being
     * appended.
     */
    public void onRefresh() {
        mCurrentPage = 0;
        battleListPresenter.getPlayerBattleList(userId, mCurrentPage);
    }


    /**
     * The callbacks from here to dismissProgressDialog come from BattleDataContract and are left
     * empty, because this dialog shows none of that data.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void showPersonalData(PersonalData personalData) {

    }

    @Override
    public void showUploadSuccess(UploadResult result) {
    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public void showAllBattleList(List<BetListPojo> betListPojos) {
        // Page 0 (first load, pull or retry) replaces the data. Any later page is appended below
        // the existing rows.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(betListPojos);
        } else {
            mAdapter.addData(betListPojos);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so showAllBattleList sees a nonzero page and appends.
        mCurrentPage++;
        battleListPresenter.getPlayerBattleList(userId, mCurrentPage);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
