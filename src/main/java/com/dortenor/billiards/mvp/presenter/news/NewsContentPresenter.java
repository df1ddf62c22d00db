/*
 * Drives the news detail screen: loads the item, its comments and replies, and the users who liked
 * a comment, and runs the comment, reply, like, collect and follow actions. Lists go through
 * pageOrEmpty and the item through itemOrEmpty. Each action gives the view a fixed success message
 * and sends failures to a matching failure callback. comment and reply share showCommentSuccess
 * and showCommentFailure and differ only in the message.
 */
package com.dortenor.billiards.mvp.presenter.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;

import java.util.List;

/**
 * 资讯详情：评论、回复、点赞、收藏与关注作者
 */
public class NewsContentPresenter extends BasePresenter<NewsContract.INewsView, NewsContract.INewsModel> {

    public NewsContentPresenter(NewsContract.INewsView view) {
        super(view, new NewsModel());
    }

    public void getNewsInfo(String newsId) {
        request(mModel.getNewsInfo(newsId), itemOrEmpty(VideoItem.class,
                (VideoItem videoItem) -> getView().showNewsInfo(videoItem)));
    }

    public void getNewsComment(int newsId, int page) {
        // Only the page's items reach the view, without the total count that the goods comment
        // list passes.
        request(mModel.getNewsComment(newsId, page), pageOrEmpty(new TypeToken<ListData<NewsCommentItem>>() {
        }, listData -> getView().showCommentList(listData.getDataList())));
    }

    /**
     * The new comment comes back as the server stored it.
     */
    public void comment(int newsId, String content) {
        request(mModel.comment(newsId, content), data -> getView().showCommentSuccess("评论成功", data),
                msg -> getView().showCommentFailure(msg));
    }

    public void getReplyList(int commentId, int page) {
        request(mModel.getReplyList(commentId, page), pageOrEmpty(new TypeToken<ListData<NewsReplyItem>>() {
        }, listData -> getView().showReplyList(listData.getDataList())));
    }

    /**
     * The new reply comes back through showCommentSuccess, as the server stored it.
     */
    public void reply(int commentId, String content) {
        request(mModel.reply(commentId, content), data -> getView().showCommentSuccess("回复成功", data),
                msg -> getView().showCommentFailure(msg));
    }

    public void getAppreciateList(int commentId, int page) {
        request(mModel.getAppreciateList(commentId, page), data -> {
            // An empty body gives a null list, and so does a failure, so showappreciateList must
            // handle null.
            List<AppreciateUser> list = TextUtils.isEmpty(data) ? null
                    : new Gson().fromJson(data, new TypeToken<List<AppreciateUser>>() {
            }.getType());
            getView().showappreciateList(list);
        }, msg -> getView().showappreciateList(null));
    }

    /**
     * bizType 5 资讯, 6 评论, 7 回复.
     */
    public void appreciate(int bizId, int bizType) {
        // bizType is passed through unchecked, while the model always lists comment likes with
        // type 6.
        request(mModel.appreciate(bizId, bizType), data -> getView().showPraiseSuccess("点赞成功"),
                msg -> getView().showPraiseFailure(msg));
    }

    public void collect(int newsId) {
        request(mModel.collect(newsId), data -> getView().showCollectSuccess("收藏成功"),
                msg -> getView().showCollectFailure(msg));
    }

    /**
     * attention and disattention take the author's user id, not the news id.
     */
    public void attention(int userId) {
        request(mModel.attention(userId), data -> getView().showAttentionSuccess("关注成功"),
                msg -> getView().showAttentionFailure(msg));
    }

    public void disattention(int userId) {
        request(mModel.disattention(userId), data -> getView().showDisAttenttionSuccess("已取消关注"),
                msg -> getView().showDisAttentionFailure(msg));
    }
}
