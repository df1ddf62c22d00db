package com.dortenor.billiards.mvp.presenter.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.util.List;

/**
 * 资讯详情：评论、回复、点赞、收藏与关注作者
 */
public class NewsContentPresenter extends BasePresenter<NewsContract.INewsView, NewsContract.INewsModel> {

    public NewsContentPresenter(NewsContract.INewsView view) {
        super(view, new NewsModel());
    }

    public void getNewsInfo(String newsId) {
        mModel.getNewsInfo(newsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showNewsInfo(new Gson().fromJson(data, VideoItem.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getNewsComment(int newsId, int page) {
        mModel.getNewsComment(newsId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        ListData<NewsCommentItem> listData = TextUtils.isEmpty(data) ? null
                                : new Gson().fromJson(data, new TypeToken<ListData<NewsCommentItem>>() {
                        }.getType());
                        if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showCommentList(listData.getDataList());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * The new comment comes back as the server stored it.
     */
    public void comment(int newsId, String content) {
        mModel.comment(newsId, content)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCommentSuccess("评论成功", data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showCommentFailure(msg);
                    }
                });
    }

    public void getReplyList(int commentId, int page) {
        mModel.getReplyList(commentId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        ListData<NewsReplyItem> listData = TextUtils.isEmpty(data) ? null
                                : new Gson().fromJson(data, new TypeToken<ListData<NewsReplyItem>>() {
                        }.getType());
                        if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showReplyList(listData.getDataList());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * The new reply comes back through showCommentSuccess, as the server stored it.
     */
    public void reply(int commentId, String content) {
        mModel.reply(commentId, content)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCommentSuccess("回复成功", data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showCommentFailure(msg);
                    }
                });
    }

    public void getAppreciateList(int commentId, int page) {
        mModel.getAppreciateList(commentId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        List<AppreciateUser> list = TextUtils.isEmpty(data) ? null
                                : new Gson().fromJson(data, new TypeToken<List<AppreciateUser>>() {
                        }.getType());
                        getView().showappreciateList(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showappreciateList(null);
                    }
                });
    }

    /**
     * bizType 5 资讯, 6 评论, 7 回复.
     */
    public void appreciate(int bizId, int bizType) {
        mModel.appreciate(bizId, bizType)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showPraiseSuccess("点赞成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showPraiseFailure(msg);
                    }
                });
    }

    public void collect(int newsId) {
        mModel.collect(newsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCollectSuccess("收藏成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showCollectFailure(msg);
                    }
                });
    }

    public void attention(int userId) {
        mModel.attention(userId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showAttentionSuccess("关注成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showAttentionFailure(msg);
                    }
                });
    }

    public void disattention(int userId) {
        mModel.disattention(userId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showDisAttenttionSuccess("已取消关注");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showDisAttentionFailure(msg);
                    }
                });
    }
}
