/*
 * Shows a vertical list of videos that are fetched page by page through NewsListPresenter, and
 * controls playback through the shared GSYVideoManager. Every request uses the same keywords,
 * queryType and sort key "hotValue". Page 0 replaces the adapter contents, and later pages are
 * appended. Results, empty pages and errors are reported by posting plain strings on the default
 * EventBus, and an empty or failed later page rolls page back. Playback is released on pause, on
 * destroy, and when scrollChange finds that the playing item has left the visible band.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.presenter.news.NewsListPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.adapter.VideoAdapter;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页视频聊表
 */

public class HomeVideoListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListContract.INewsListView {
    private VideoAdapter videoAdapter;
    /**
     * Zero-based page index. onLoadMore raises it before the request, and showEmpty or showError
     * lower it again when that page yields nothing.
     */
    private int page = 0;

    /**
     * Read in initData from the argument that newFragment stores.
     */
    private int queryType;

    @BindView(R.id.recycle_video)
    RecyclerView recycle_video;

    /**
     * True while the playing item is inside the visible band. scrollChange uses it to release the
     * video only once each time the item leaves, and it is re-armed when the item comes back in.
     */
    private boolean isFisrt = true;
    private String keywords;
    /**
     * Kept as a field so scrollChange can find the child view at the play position.
     */
    LinearLayoutManager vLayout;

    /**
     * Create the fragment through this factory so initData finds the queryType argument.
     */
    public static Fragment newFragment(int type) {
        Fragment fragment = new HomeVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("queryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_video, container, false);
    }

    @Override
    protected void initData() {
        queryType = getArguments().getInt("queryType");
        // Asks for the first page right away, using the current page value of 0.
        mPresenter.getNewsList(keywords, queryType, page, "hotValue", true);
    }

    @Override
    protected void initView() {
        vLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoAdapter = new VideoAdapter(false);
        recycle_video.setLayoutManager(vLayout);
        recycle_video.setAdapter(videoAdapter);
    }

    @Override
    public void showNewsList(List<VideoItem> newsList) {
        // page 0 means a first load or a refresh, so the list is replaced. Any other page is
        // appended after the items already shown.
        if (page == 0) {
            videoAdapter.replaceAll(newsList);
            // Subscribers match these event strings exactly, including their spelling.
            EventBus.getDefault().post("refrenshEnd");
        } else {
            videoAdapter.addAllLast(newsList);
            EventBus.getDefault().post("loadMore");
        }
    }

    @Override
    public void showUserList(List<BilliardsUsers> billiardsUsers) {

    }


    public void onLoadMore() {
        // Example: after pages 0 and 1 are shown, page is 1 and this call asks for 2. If page 2
        // comes back empty, showEmpty sets page back to 1, so the next call asks for 2 again.
        page++;
        mPresenter.getNewsList(keywords, queryType, page, "hotValue", true);
    }

    public void onRefresh() {
        // Resetting to 0 makes showNewsList replace the list instead of appending to it.
        page = 0;
        mPresenter.getNewsList(keywords, queryType, page, "hotValue", true);

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // A later page that is empty is undone here, so that page is asked for again on the next
        // load.
        if (page == 0) {
            EventBus.getDefault().post("refrenshEnd");
        } else {
            EventBus.getDefault().post("loadMoreNodata");
            page--;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Both branches post the same "Error" event. Only a later page rolls page back.
        if (page == 0) {
            EventBus.getDefault().post("Error");
        } else {
            EventBus.getDefault().post("Error");
            page--;
        }
    }


    /**
     * Returns true when the player handled the back press by leaving full-screen window mode.
     * false leaves the back press to the caller.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player, so no video keeps playing once the fragment is no longer in the
        // foreground.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    // Releases the playing video once its item leaves the visible area (unless in full screen).
    public void scrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY, int headerHeight) {
        // A negative play position means no item is playing, and then nothing is checked.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            int currentPosition = GSYVideoManager.instance().getPlayPosition();
            View childAt = vLayout.findViewByPosition(currentPosition);
            childAt.getBottom();
            Point point = new Point();
            // The screen height in pixels sets how tall the visible band is.
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
            int height = point.y;
            // This is the visible band in scroll coordinates, where scrollY is the scroll offset.
            // With scrollY=500 and an item 300 tall, top is 200. If scrollY is below the item
            // height, top stays at scrollY. The bottom is trimmed by 80dp.
            Rect rect = new Rect(0, scrollY - childAt.getMeasuredHeight() < 0 ? scrollY : scrollY - childAt.getMeasuredHeight(), height, (scrollY - childAt.getMeasuredHeight() < 0 ? scrollY + height : scrollY + height + childAt.getMeasuredHeight()) - SizeUtils.dp2px(getActivity(), 80.0F));
            Log.d("------------", "可见区域" + rect.top + "---" + rect.bottom);
            // These are the item's bounds shifted by headerHeight, also trimmed 80dp at the bottom.
            Rect rect1 = new Rect(childAt.getLeft(), childAt.getBottom() + headerHeight - childAt.getMeasuredHeight(), childAt.getRight(), childAt.getBottom() + headerHeight - SizeUtils.dp2px(getActivity(), 80.0F));
            Log.d("------------", "item区域" + (childAt.getBottom() + headerHeight - childAt.getMeasuredHeight()) + "---" + (childAt.getBottom() + headerHeight));

            // The video is released only on the first check after the item leaves the band, and
            // not while the player is in full-screen state.
            if (!rect.contains(rect1)) {
                if (isFisrt) {
                    if (!GSYVideoManager.isFullState(getActivity())) {
                        GSYVideoManager.releaseAllVideos();
                    }
                    isFisrt = false;
                }
            } else {
                isFisrt = true;
            }
        }
    }
}
