package com.dortenor.billiards.mvp.contract.news;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.AppreciateUser;
import com.dortenor.billiards.pojo.NewsCommentItem;
import com.dortenor.billiards.pojo.NewsReplyItem;
import com.dortenor.billiards.pojo.VideoItem;

import io.reactivex.Observable;

import java.util.List;

public interface NewsContract {

    interface INewsModel extends IBaseModel {
        //资讯详情
        Observable<HttpResult> getNewsInfo(String newsId);

        //评论列表
        Observable<HttpResult> getNewsComment(int newsId, int page);

        //评论
        Observable<HttpResult> comment(int newsId, String content);

        //回复列表
        Observable<HttpResult> getReplyList(int commentId, int page);

        //回复评论
        Observable<HttpResult> reply(int commentId, String content);

        //点赞用户列表
        Observable<HttpResult> getAppreciateList(int commentId, int page);

        /**
         * bizType 5 praises the news, 6 a comment, 7 a reply; bizId is the id of that item.
         */
        Observable<HttpResult> appreciate(int bizId, int bizType);

        //收藏
        Observable<HttpResult> collect(int newsId);

        //关注
        Observable<HttpResult> attention(int userId);

        //取消关注
        Observable<HttpResult> disattention(int userId);
    }

    interface INewsView extends IBaseView {

        void showNewsInfo(VideoItem item);

        void showCommentList(List<NewsCommentItem> list);

        void showReplyList(List<NewsReplyItem> list);

        void showappreciateList(List<AppreciateUser> list);

        /**
         * Total number of items of the list last loaded.
         */
        void totalCount(int count);

        /**
         * data is the JSON of the new comment or reply as the server stored it.
         */
        void showCommentSuccess(String msg, String data);

        void showCommentFailure(String msg);

        void showPraiseSuccess(String msg);

        void showPraiseFailure(String msg);

        void showCollectSuccess(String msg);

        void showCollectFailure(String msg);

        void showAttentionSuccess(String msg);

        void showAttentionFailure(String msg);

        void showDisAttenttionSuccess(String msg);

        void showDisAttentionFailure(String msg);
    }
}
