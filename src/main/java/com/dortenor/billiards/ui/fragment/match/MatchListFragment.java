/*
 * Shows a paged list of matches, either recommended ones near the user's saved location or the
 * user's collected ones, chosen by the "type" argument. Pull-to-refresh, load-more, onResume and
 * sortRefresh all go through load, which records the requested page in mPage before asking the
 * presenter. The presenter answers through showRecommendMatchList, showEmpty or showError. These
 * read mPage to decide whether to replace or append rows and to step the page back when a further
 * page brings nothing. Each of them ends both the refresh and the load-more animation.
 */
package com.dortenor.billiards.ui.fragment.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.match.RecommendMatchContract;
import com.dortenor.billiards.mvp.presenter.match.RecommendMatchPresenter;
import com.dortenor.billiards.pojo.MatchItem;
import com.dortenor.billiards.ui.adapter.MatchListAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

/**
 * 附近赛事列表：type 0 推荐，1 收藏。回到界面时重新加载第一页。
 */
public class MatchListFragment extends BaseMvpFragment<RecommendMatchPresenter> implements RecommendMatchContract.IRecommendMatchView {

    private SmartRefreshLayout mRefreshLayout;
    private MatchListAdapter mAdapter;
    private int mType;
    /**
     * 排序：距离1/2 奖金3/4 时间5/6 报名费7/8，初始为距离升序
     */
    private int mSort = 2;
    /**
     * Page of the latest request, starting at 0. It is set before the request goes out, so the
     * view callbacks can tell a first page from a further one.
     */
    private int mPage;

    /**
     * The type goes into the arguments under "type", where initData reads it, so it survives the
     * fragment being recreated.
     */
    public static MatchListFragment newFragment(int type) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecommendMatchPresenter getPresenter() {
        return new RecommendMatchPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_match_list, container, false);
    }

    @Override
    protected void initView() {
        mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = mRoot.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MatchListAdapter();
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(0));
        // Load-more asks for the page after mPage. If that page comes back empty or fails, the
        // callbacks step mPage back, so the next pull asks for the same page again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(mPage + 1));
    }

    @Override
    protected void initData() {
        mType = getArguments().getInt("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so the list is replaced rather than appended to.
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
        mPage = page;
        if (mType == 1) {
            mPresenter.getCollectMatchList(page);
        } else {
            // The call passes an empty first string, then latitude and longitude from the stored
            // location, a page size of 10, and the sort code.
            mPresenter.getRecommendMatchList("", CommonUtils.getUserLocation().latitude,
                    CommonUtils.getUserLocation().longitude, page, 10, mSort);
        }
    }

    @Override
    public void showRecommendMatchList(List<MatchItem> list) {
        if (mPage == 0) {
            mAdapter.replaceAll(list);
        } else {
            mAdapter.addAllLast(list);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        if (mPage == 0) {
            mAdapter.clear();
        } else {
            // An empty further page keeps the rows already shown and steps the page back. For
            // example, a request for page 3 that comes back empty leaves mPage at 2.
            mPage--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed first page leaves mPage at 0 and the list unchanged; a failed later page moves
        // mPage back by one.
        if (mPage > 0) {
            mPage--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
