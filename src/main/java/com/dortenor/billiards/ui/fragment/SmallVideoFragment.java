/*
 * Shows a two-column grid of video items for one query type, loaded page by page through the news
 * list presenter, with pull-to-refresh and load-more from the refresh layout. mCurrentPage is
 * shared state. onRefresh and searchFresh reset it to 0 and onLoadMore increments it. The show
 * callbacks use it to choose between replacing the list and appending to it, and step it back when
 * a load-more fails or returns nothing. The current keywords are kept so paging continues the last
 * search.
 */
package com.dortenor.billiards.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;
import com.dortenor.billiards.ui.adapter.VideoListAdapter;

import java.util.List;

public class SmallVideoFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.INewsListView,OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VideoListAdapter adapter;
    private int mCurrentPage;

    private String keywords;
    int queryType;

    /**
     * queryType travels in the arguments so it survives the system recreating the fragment;
     * initData reads it back.
     */
    public static Fragment newFragment(int queryType){
        Fragment fragment=new SmallVideoFragment();
        //带数据传值
        Bundle bundle=new Bundle();
        bundle.putInt("queryType",queryType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_small_video, container, false);
    }

    @Override
    protected void initData() {
       // Relies on newFragment having set the arguments. The first request uses page 0 and null
       // keywords until searchFresh sets them.
       queryType = getArguments().getInt("queryType");
        getPresenter().getNewsList(keywords, queryType , mCurrentPage, "hotValue", true);
    }

    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected void initView() {
        // Span count 2 gives the two-column grid.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter=new VideoListAdapter(queryType);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling (state not idle) hides the keyboard and clears focus from the
                // host activity's search box, so scrolling the results ends typing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE){
                    // The fragment may be detached when a scroll event arrives; returning avoids
                    // using a null activity. The cast below expects the host to be
                    // VideoNewsActivity.
                    if(getActivity()==null) return;
                    VideoNewsActivity activity= (VideoNewsActivity) getActivity();
                    InputMethodManager manager =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(activity.edit_search.getWindowToken(), 0); //强制隐藏键盘
                    activity.edit_search.clearFocus();
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Page 0 means a refresh was in flight. Otherwise a load-more failed, and the counter
        // steps back so the next load-more asks for the same page again: if page 3 fails,
        // mCurrentPage drops to 2 and the retry requests 3.
        if (mCurrentPage == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            mCurrentPage--;
        }
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showNewsList(List<VideoItem> newsEntityList) {
        if (mCurrentPage == 0) {
            // Page 0 replaces the whole list, so results from an earlier query do not linger;
            // later pages are appended.
            adapter.replaceAll(newsEntityList);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
                adapter.addAllLast(newsEntityList);
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty result marks no more data, which stops further load-more. On page 0 the grid is
        // cleared; on later pages the counter steps back as in showError.
        refreshLayout.setNoMoreData(true);
        if (mCurrentPage == 0) {
            adapter.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            mCurrentPage--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage++;
        getPresenter().getNewsList(keywords, queryType, mCurrentPage, "hotValue", true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 0;
        getPresenter().getNewsList(keywords, queryType, mCurrentPage, "hotValue", true);
    }

    /**
     * Starts a new search from page 0 and stores keywords, so later refresh and load-more calls
     * keep filtering by them.
     */
    public void searchFresh(String keywords){
        mCurrentPage = 0;
       this.keywords = keywords;
        getPresenter().getNewsList(keywords, queryType, mCurrentPage, "hotValue", true);
    }

    /**
     * Required by the view contract; this fragment shows no user list.
     */
    @Override
    public void showUserList(List<BilliardsUsers> userItems) {
    }
}
