/*
 * Pages billiard-room lists into a SmartRefreshLayout-driven list: type 1 asks the presenter for
 * collected rooms, and any other type asks for recommended rooms near the user's location using
 * the current sort code. Every request goes through load(), which records the requested page in
 * mPage before calling the presenter. The result callbacks read mPage to decide whether to replace
 * or append, and they always end both refresh and load-more animations. The type comes from the
 * "type" argument set by newFragment, so the fragment must be built that way.
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.merchant.RecommendRoomContract;
import com.dortenor.billiards.mvp.presenter.merchant.RecommendRoomPresenter;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.adapter.roomball.BallRoomListAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

/**
 * 附近的球房列表：type 0 推荐，1 收藏。回到界面时重新加载第一页。
 */
public class BallRoomListFragment extends BaseMvpFragment<RecommendRoomPresenter> implements RecommendRoomContract.IRecommendRoomView {

    private SmartRefreshLayout mRefreshLayout;
    private BallRoomListAdapter mAdapter;
    private int mType;
    /**
     * 排序：距离1/2 价格3/4 营业时间5/6
     */
    private int mSort = 1;
    /**
     * Page number of the latest request; 0 means the first page, and the result callbacks branch
     * on it.
     */
    private int mPage;

    public static BallRoomListFragment newFragment(int type) {
        BallRoomListFragment fragment = new BallRoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecommendRoomPresenter getPresenter() {
        return new RecommendRoomPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_small_video, container, false);
    }

    @Override
    protected void initView() {
        mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mRoot.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BallRoomListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Pull-down restarts from page 0, while load-more asks for the page after the last
        // requested one.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(0));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(mPage + 1));
    }

    @Override
    protected void initData() {
        // getArguments() is non-null only when the fragment was built through newFragment.
        mType = getArguments().getInt("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        load(0);
    }

    /**
     * 按新的排序重新加载
     */
    public void sortRefresh(int sort) {
        mSort = sort;
        load(0);
    }

    private void load(int page) {
        // Set before the request so the callbacks can tell whether to replace or append the
        // result.
        mPage = page;
        if (mType == 1) {
            mPresenter.getCollectRoomList(page);
        } else {
            // The location is read from CommonUtils on each call, so every reload uses the user's
            // latest known position together with mSort.
            mPresenter.getRecommendRoomList("", CommonUtils.getUserLocation().longitude,
                    CommonUtils.getUserLocation().latitude, 0, mSort, page);
        }
    }

    @Override
    public void showRecommendRoomList(List<BilliardsRoomPojo> array) {
        // Page 0 replaces the list; later pages are added after the existing rows.
        if (mPage == 0) {
            mAdapter.replaceAll(array);
        } else {
            mAdapter.addAllLast(array);
        }
        // Both are finished because either gesture may have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        if (mPage == 0) {
            mAdapter.clear();
        } else {
            // An empty later page steps mPage back, so the next load-more asks for the same page
            // again: mPage 3 comes back empty, becomes 2, and the next load-more requests 3.
            mPage--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        // Errors leave mPage and the list unchanged and only stop the animations.
        super.showError(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
