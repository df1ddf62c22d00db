/*
 * Lists video items of one query type in a grid, paging through NewsListPresenter with the sort
 * key "hotValue". requestData resets to page 0, and loadMore moves mCurrentPage forward before
 * asking for the next page. Results come back in showNewsList, showEmpty or showError, which
 * adjust the page and post a string event on EventBus: "refrenshEnd", "loadMore", "loadMoreNodata"
 * or "Error". The hosting screen can use these to end its refresh or load-more state. Page 0
 * replaces the adapter's items and later pages append.
 */
package com.dortenor.billiards.ui.activity.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.VideoListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.INewsListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private VideoListAdapter adapter;
    /**
     * Page last requested, where 0 means refresh; it is stepped back by one when a later page
     * comes back empty, so the next loadMore asks for that page again.
     */
    private int mCurrentPage;
    int queryType;

    public static Fragment newFragment(int type) {
        return newFragment(type, false);
    }

    /**
     * The arguments carry the query type under "queryType", which initData reads back.
     */
    public static Fragment newFragment(int type, boolean fromHome) {
        Fragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("queryType", type);
        bundle.putBoolean("isFromHome", fromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_videolist, container, false);
    }

    @Override
    protected void initData() {
        queryType = getArguments().getInt("queryType");
        // The first load asks for page 0 directly, matching the initial mCurrentPage of 0.
        getPresenter().getNewsList(null, queryType, 0, "hotValue", true);
    }

    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected void initView() {
        // Type 2 is laid out one item per row and any other type two per row, e.g. type 1 gives a
        // two-column grid.
        int span = queryType == 2 ? 1 : 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), span);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoListAdapter(queryType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        mCurrentPage--;
        EventBus.getDefault().post("Error");
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        if (mCurrentPage == 0)
            EventBus.getDefault().post("refrenshEnd");
        else
            EventBus.getDefault().post("loadMoreNodata");
    }

    @Override
    public void showUserList(List<BilliardsUsers> users) {
    }

    @Override
    public void showNewsList(List<VideoItem> videoItems) {
        // A refresh replaces the list whatever it holds, even an empty one, and always reports
        // "refrenshEnd".
        if (mCurrentPage == 0) {
            adapter.replaceAll(videoItems);
            EventBus.getDefault().post("refrenshEnd");
        } else {
            // An empty later page counts as the end of the list: the page number is rolled back
            // and "loadMoreNodata" is posted instead of "loadMore".
            if (videoItems == null || videoItems.isEmpty()) {
                mCurrentPage--;
                EventBus.getDefault().post("loadMoreNodata");
                return;
            }
            EventBus.getDefault().post("loadMore");
            adapter.addAllLast(videoItems);
        }
    }

    public void requestData() {
        mCurrentPage = 0;
        getPresenter().getNewsList(null, queryType, mCurrentPage, "hotValue", true);
    }

    public void loadMore() {
        mCurrentPage++;
        getPresenter().getNewsList(null, queryType, mCurrentPage, "hotValue", true);
    }
}
