/*
 * Shows a paged, pull-to-refresh list of video items and, when the query type is 5, a horizontal
 * row of players above it. It also keeps the shared video player in step with the list.
 * newFragment stores the query type in the arguments, initData reads it and asks the presenter for
 * page 0, and the presenter answers through showNewsList, showUserList, showEmpty or showError.
 * The page, queryType and keywords fields are shared by refresh, load-more and search, so every
 * request carries the current search term. Scroll events, back presses and the pause, resume and
 * destroy callbacks are passed on to the GSYVideoManager singleton.
 */
package com.dortenor.billiards.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;
import com.dortenor.billiards.ui.adapter.VideoAdapter;
import com.dortenor.billiards.ui.adapter.VideoUserAdapter;

import java.util.List;

public class VideoFragment extends BaseMvpFragment<NewsListPresenter> implements
    NewsListContract.INewsListView, OnRefreshLoadMoreListener {
  @BindView(R.id.recycle_user) RecyclerView recycle_user; //选手列表
  @BindView(R.id.recycle_video) RecyclerView recycle_video; //视频列表
  @BindView(R.id.layout_user) LinearLayout layout_user; //选手列表布局
  @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;
  private VideoUserAdapter userAdapter;
  private VideoAdapter videoAdapter;
  private int queryType; //查询类型
  /**
   * Zero-based page of the last request. Load-more raises it before asking, and showEmpty or
   * showError lower it again after a failed load-more, so the next load-more asks for that page
   * once more.
   */
  private int page = 0;
  /**
   * Stays null until searchFresh sets it; after that, refresh and load-more reuse it.
   */
  private String keywords; //搜索关键词

  public static Fragment newFragment(int queryType) {
    Fragment fragment = new VideoFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("queryType", queryType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected NewsListPresenter getPresenter() {
    return new NewsListPresenter(this);
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_video, container, false);
  }

  @Override protected void initData() {
    // Relies on the arguments set by newFragment. Page is still 0 here, so the reply takes the
    // replace branch of showNewsList.
    queryType = getArguments().getInt("queryType");
    mPresenter.getNewsList(keywords, queryType, page, null, false);
  }

  @Override protected void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.HORIZONTAL, false);
    userAdapter = new VideoUserAdapter();
    recycle_user.setLayoutManager(manager);
    recycle_user.setAdapter(userAdapter);

    LinearLayoutManager vLayout =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    videoAdapter = new VideoAdapter();
    recycle_video.setLayoutManager(vLayout);
    recycle_video.setAdapter(videoAdapter);
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    // Reads the queryType field, which holds the argument value only once initData has run.
    if (queryType == 5) {
      layout_user.setVisibility(View.VISIBLE);
    } else {
      layout_user.setVisibility(View.GONE);
    }

    //滚动时隐藏软键盘，播放中的条目滑出屏幕时释放视频
    recycle_video.addOnScrollListener(new RecyclerView.OnScrollListener() {

      int firstVisibleItem, lastVisibleItem;

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any drag or fling hides the keyboard of the host's search box and clears its focus. This
        // happens only when the host is a VideoNewsActivity, the one type whose edit_search field
        // this code reaches.
        if (newState != RecyclerView.SCROLL_STATE_IDLE && getActivity() != null) {
          if (getActivity() instanceof VideoNewsActivity) {
            VideoNewsActivity activity = (VideoNewsActivity) getActivity();
            InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.edit_search.getWindowToken(), 0); //强制隐藏键盘
            activity.edit_search.clearFocus();
          }
        }
      }

      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        firstVisibleItem = vLayout.findFirstVisibleItemPosition();
        lastVisibleItem = vLayout.findLastVisibleItemPosition();
        // The playing row is released only if it carries this list's tag and has left the visible
        // range. With rows 3 to 7 visible, a video at position 1 or 9 is stopped, while one at 5
        // keeps playing.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
          //当前播放的位置
          int position = GSYVideoManager.instance().getPlayPosition();
          //对应的播放列表TAG
          if (GSYVideoManager.instance().getPlayTag().equals(VideoAdapter.TAG)
              && (position < firstVisibleItem || position > lastVisibleItem)) {
            // A full-screen video keeps playing even when its row is off screen. Otherwise
            // notifyDataSetChanged redraws the rows in their stopped state.
            if (!GSYVideoManager.isFullState(getActivity())) {
              GSYVideoManager.releaseAllVideos();
              videoAdapter.notifyDataSetChanged();
            }
          }
        }
      }
    });
  }

  /**
   * Page 0 replaces the rows and ends the refresh spinner, while later pages append and end the
   * load-more footer. Both branches clear the no-more-data flag that showEmpty may have set.
   */
  @Override public void showNewsList(List<VideoItem> list) {
    if (page == 0) {
      videoAdapter.replaceAll(list);
      smartRefreshLayout.finishRefresh();
      smartRefreshLayout.setNoMoreData(false);
    } else {
      videoAdapter.addAllLast(list);
      smartRefreshLayout.finishLoadMore();
      smartRefreshLayout.setNoMoreData(false);
    }
  }

  @Override public void showUserList(List<BilliardsUsers> list) {
    userAdapter.replaceAll(list);
  }

  /**
   * Raising the page before the request makes showNewsList append the reply.
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    page++;
    mPresenter.getNewsList(keywords, queryType, page, null, false);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 0;
    mPresenter.getNewsList(keywords, queryType, page, null, false);
  }

  /**
   * Restarts at page 0 and stores the term, so later refreshes and load-mores keep the same
   * search.
   */
  public void searchFresh(String keywords) {
    page = 0;
    this.keywords=keywords;
    mPresenter.getNewsList(keywords, queryType, page, null, false);
  }

  /**
   * An empty first page clears the list, while an empty later page keeps the rows and steps the
   * page back. Either way no-more-data is set until the next list reply clears it.
   */
  @Override public void showEmpty() {
    super.showEmpty();
    if (page == 0) {
      videoAdapter.clear();
      smartRefreshLayout.finishRefresh();
    } else {
      smartRefreshLayout.finishLoadMore();
      page--;
    }
    smartRefreshLayout.setNoMoreData(true);
  }

  /**
   * A failure keeps the rows and resets no-more-data to false, so the user can pull again.
   */
  @Override public void showError(String errorMsg) {
    super.showError(errorMsg);
    if (page == 0) {
      smartRefreshLayout.finishRefresh();
    } else {
      smartRefreshLayout.finishLoadMore();
      page--;
    }
    smartRefreshLayout.setNoMoreData(false);
  }

  /**
   * 处理全屏时返回键，用于关闭全屏
   */
  public boolean onBackPressed() {
    // True means the player used the back press to leave full screen; false leaves the press to
    // the caller.
    if (GSYVideoManager.backFromWindowFull(getActivity())) {
      return true;
    }
    return false;
  }

  @Override public void onPause() {
    super.onPause();
    GSYVideoManager.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    GSYVideoManager.onResume();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    GSYVideoManager.releaseAllVideos();
  }
}
