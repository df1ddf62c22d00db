/*
 * Loads video news pages and a user's published works, decodes the JSON payload with Gson and
 * hands the view a list, the followed users or an empty state. getNewsList branches on queryType:
 * 5 decodes an object holding followed users plus a video list, any other value decodes a
 * ListData<VideoItem> directly. Both branches end in showPage, which turns a null wrapper or an
 * empty list into showEmpty. getUserNewsList leaves decoding to pageOrEmpty from the base
 * presenter.
 */
package com.dortenor.billiards.mvp.presenter.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.pojo.AttentionNewsListPojo;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.utils.CollectionUtils;

/**
 * 资讯列表：视频头条各页与用户作品。An empty page goes to showEmpty.
 */
public class NewsListPresenter extends BasePresenter<NewsListContract.INewsListView, NewsListContract.INewsListModel> {

    public NewsListPresenter(NewsListContract.INewsListView view) {
        super(view, new NewsModel());
    }

    /**
     * queryType 5 (关注) answers the followed users with their videos; the other types a page of videos.
     */
    public void getNewsList(String keywords, int queryType, int page, String sort, boolean pushMore) {
        request(mModel.getNewsList(keywords, queryType, page, sort, pushMore), data -> {
            // Null and empty text are both caught here, so neither branch below ever parses an
            // absent payload.
            if (TextUtils.isEmpty(data)) {
                getView().showEmpty();
                return;
            }
            if (queryType == 5) {
                AttentionNewsListPojo pojo = new Gson().fromJson(data, AttentionNewsListPojo.class);
                // The followed users are shown only when there are some, but the video part always
                // goes on to showPage. An empty video list can therefore still end in showEmpty
                // after showUserList.
                if (!CollectionUtils.isEmpty(pojo.getUserFollow())) {
                    getView().showUserList(pojo.getUserFollow());
                }
                // A null video list stays null so showPage reports empty; otherwise it is wrapped
                // in ListData so this branch shares the same empty check as the other query types.
                showPage(pojo.getConsultationList() == null ? null : new ListData<>(pojo.getConsultationList()));
            } else {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // VideoItem elements instead of maps.
                showPage(new Gson().fromJson(data, new TypeToken<ListData<VideoItem>>() {
                }.getType()));
            }
        });
    }

    /**
     * queryType 6 全部, 7 文章, 8 视频, 9 小视频 published by the user.
     */
    public void getUserNewsList(int queryType, int userId, int page) {
        // The model takes page before userId, the reverse of this method's parameter order.
        request(mModel.getUserNewsList(queryType, page, userId), pageOrEmpty(new TypeToken<ListData<VideoItem>>() {
        }, listData -> getView().showNewsList(listData.getDataList())));
    }

    /**
     * A null wrapper and an empty data list both give showEmpty; otherwise the data list reaches
     * the view as it is.
     */
    private void showPage(ListData<VideoItem> listData) {
        if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
            getView().showEmpty();
        } else {
            getView().showNewsList(listData.getDataList());
        }
    }
}
