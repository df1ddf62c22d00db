/*
 * Builds the request bodies for the news screens and passes each to the inherited request or
 * requestById, returning the Observable without subscribing to it. Two body shapes are used: a
 * plain Map, whose keys name the request fields, and a BizContent filled through its setters.
 * Paging uses a PageQueryDto, built inline with a page size of 10 in getNewsList and through
 * buildPageQueryDto elsewhere. No state is kept between calls, so the list, detail and release
 * presenters may call the methods in any order.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.news.NewsContract;
import com.dortenor.billiards.mvp.contract.news.NewsListContract;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 资讯：列表、详情、评论回复、点赞收藏关注与发布
 */
public class NewsModel extends BaseModel implements NewsListContract.INewsListModel, NewsContract.INewsModel,
        ReleaseContract.IReleaseModel {

    /**
     * queryType 0 文章, 1 小视频, 2 视频, 5 关注; sort names the field to order by (null: newest first).
     */
    @Override
    public Observable<HttpResult> getNewsList(String keywords, int queryType, int page, String sort, boolean pushMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keywords);
        map.put("queryType", queryType);
        // sort is put as given, null included, since HashMap accepts null values.
        map.put("sort", sort);
        map.put("pushMore", pushMore);
        // The page size is fixed at 10 here, and page is passed through unchanged, so whether it
        // counts from 0 or 1 is the caller's convention.
        map.put("pageQueryDto", new BizContent.PageQueryDto(page, 10));
        return request(UrlConstant.NEWS_LIST, map);
    }

    /**
     * queryType 6 全部, 7 文章, 8 视频, 9 小视频 of one user.
     */
    @Override
    public Observable<HttpResult> getUserNewsList(int queryType, int page, int userId) {
        BizContent content = new BizContent();
        content.setQueryType(queryType);
        content.setUserId(userId);
        // The page size used here comes from buildPageQueryDto, not from this method.
        content.buildPageQueryDto(page);
        return request(UrlConstant.NEWS_USER_LIST, content);
    }

    @Override
    public Observable<HttpResult> getNewsInfo(String newsId) {
        // Long.parseLong throws NumberFormatException on a null, empty or non-numeric newsId
        // before any request is built, so callers must pass a decimal id string such as "1024".
        return requestById(UrlConstant.NEWS_INFO, Long.parseLong(newsId));
    }

    @Override
    public Observable<HttpResult> getNewsComment(int newsId, int page) {
        BizContent content = new BizContent();
        // The news id goes in the generic id field, and getReplyList reuses that field for a
        // comment id, so the endpoint decides what the id means.
        content.setId(newsId);
        content.buildPageQueryDto(page);
        return request(UrlConstant.NEWS_COMMENT_LIST, content);
    }

    @Override
    public Observable<HttpResult> comment(int newsId, String content) {
        Map<String, Object> map = new HashMap<>();
        // comment and reply both send an id with the text, but under different text keys: content
        // here and replyContent in reply.
        map.put("id", newsId);
        map.put("content", content);
        return request(UrlConstant.NEWS_COMMENT, map);
    }

    @Override
    public Observable<HttpResult> getReplyList(int commentId, int page) {
        BizContent content = new BizContent();
        content.setId(commentId);
        content.buildPageQueryDto(page);
        return request(UrlConstant.NEWS_REPLY_LIST, content);
    }

    @Override
    public Observable<HttpResult> reply(int commentId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", commentId);
        map.put("replyContent", content);
        return request(UrlConstant.NEWS_REPLY, map);
    }

    @Override
    public Observable<HttpResult> getAppreciateList(int commentId, int page) {
        BizContent content = new BizContent();
        // Likes on a comment are listed with bizType 6, the comment value listed on
        // NewsContentPresenter.appreciate, and the comment id goes in bizId, not in id.
        content.setBizId(commentId);
        content.setBizType(6);
        content.buildPageQueryDto(page);
        return request(UrlConstant.NEWS_APPRECIATE_LIST, content);
    }

    @Override
    public Observable<HttpResult> appreciate(int bizId, int bizType) {
        BizContent content = new BizContent();
        content.setBizId(bizId);
        content.setBizType(bizType);
        return request(UrlConstant.NEWS_APPRECIATE, content);
    }

    @Override
    public Observable<HttpResult> collect(int newsId) {
        BizContent content = new BizContent();
        content.setBizId(newsId);
        // collectionsType is fixed at 3 for news, and the news id goes in bizId.
        content.setCollectionsType(3);
        return request(UrlConstant.NEWS_COLLECT, content);
    }

    @Override
    public Observable<HttpResult> attention(int userId) {
        // attention and disattention send the same body, and only the URL differs.
        BizContent content = new BizContent();
        content.setUserId(userId);
        return request(UrlConstant.USER_ATTENTION, content);
    }

    @Override
    public Observable<HttpResult> disattention(int userId) {
        BizContent content = new BizContent();
        content.setUserId(userId);
        return request(UrlConstant.USER_DISATTENTION, content);
    }

    @Override
    public Observable<HttpResult> getTags() {
        // No field is set on the BizContent, so the request carries no filter.
        return request(UrlConstant.NEWS_TAG_LIST, new BizContent());
    }

    @Override
    public Observable<HttpResult> releaseNews(int consultationType, long playSecond, String address, String coverImageAdd,
                                              String contentInfo, String title, String tags) {
        Map<String, Object> map = new HashMap<>();
        map.put("consultationType", consultationType);
        // Every value is put even when null, so the map always holds all seven keys.
        map.put("playSecond", playSecond);
        map.put("address", address);
        map.put("coverImageAdd", coverImageAdd);
        map.put("contentInfo", contentInfo);
        map.put("title", title);
        map.put("tags", tags);
        return request(UrlConstant.NEWS_RELEASE, map);
    }
}
