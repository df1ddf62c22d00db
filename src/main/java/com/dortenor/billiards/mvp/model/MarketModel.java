/*
 * Implements the list, detail and publish contracts of the second-hand market in one class.
 * Requests take one of three shapes. A fresh BizContent filled with setters serves the simple
 * queries. A HashMap serves bodies whose keys are set by name. requestById serves single-goods
 * actions that need only the goods id. Paging is either buildPageQueryDto(page) or an explicit
 * PageQueryDto(page, size) put in a map. Lists of the current user read the id from CommonUtils,
 * while userMarketList takes the id from its caller.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.market.GoodsDetailContract;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.contract.market.PublishGoodsContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 二手市场：列表、详情、留言、点赞、收藏、想要、上下架、删除与发布
 */
public class MarketModel extends BaseModel implements GoodsListContract.IGoodsListModel,
        GoodsDetailContract.IGoodsDetailModel, PublishGoodsContract.IPublishGoodsModel {

    /**
     * Conditions of -1 mean "any"; BizContent has no fields for them, so they go as a map.
     */
    @Override
    public Observable<HttpResult> getGoodsList(String keyword, double longitude, double latitude, int distance,
                                               int sortType, int categoryId, double minPrice, double maxPrice,
                                               int type, int page, int size) {
        // All nine filter keys are put on every call, whatever their values, and pageQueryDto
        // carries the caller's page and size: page 2 with size 20 becomes PageQueryDto(2, 20).
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("distance", distance);
        map.put("sortType", sortType);
        map.put("categoryId", categoryId);
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        map.put("type", type);
        map.put("pageQueryDto", new BizContent.PageQueryDto(page, size));
        return request(UrlConstant.SECOND_GOODS_LIST, map);
    }

    @Override
    public Observable<HttpResult> getDeletedGoodsList(int page) {
        BizContent content = new BizContent();
        // The user id comes from CommonUtils at call time, not from the caller.
        content.setUserId(CommonUtils.getUserId());
        content.buildPageQueryDto(page);
        return request(UrlConstant.SECOND_DOWN_GOODS_LIST, content);
    }

    @Override
    public Observable<HttpResult> userMarketList(int userId, int page) {
        BizContent content = new BizContent();
        // Unlike the two lists of the current user, this one pages through the goods of whichever
        // user id is passed.
        content.setUserId(userId);
        content.buildPageQueryDto(page);
        return request(UrlConstant.SECOND_USER_GOODS_LIST, content);
    }

    @Override
    public Observable<HttpResult> getMyGoodsList() {
        // No page query is set here, unlike the other goods lists.
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        return request(UrlConstant.SECOND_MY_GOODS_LIST, content);
    }

    @Override
    public Observable<HttpResult> getGoodsInfo(int goodsId) {
        return requestById(UrlConstant.SECOND_GOODS_INFO, goodsId);
    }

    @Override
    public Observable<HttpResult> getCommentList(int goodsId, int page) {
        BizContent content = new BizContent();
        // The goods id goes in the id field, beside the page query.
        content.setId(goodsId);
        content.buildPageQueryDto(page);
        return request(UrlConstant.SECOND_COMMENT_LIST, content);
    }

    @Override
    public Observable<HttpResult> comment(int goodsId, String content) {
        // The text is sent under commentContent, beside the goods id under id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("commentContent", content);
        return request(UrlConstant.SECOND_COMMENT, map);
    }

    @Override
    public Observable<HttpResult> want(int goodsId) {
        return requestById(UrlConstant.SECOND_WANT, goodsId);
    }

    @Override
    public Observable<HttpResult> appreciate(int goodsId) {
        return requestById(UrlConstant.SECOND_APPRECIATE, goodsId);
    }

    @Override
    public Observable<HttpResult> collect(int goodsId) {
        return requestById(UrlConstant.SECOND_COLLECT, goodsId);
    }

    @Override
    public Observable<HttpResult> delCollect(int goodsId) {
        return requestById(UrlConstant.SECOND_COLLECT_DEL, goodsId);
    }

    @Override
    public Observable<HttpResult> isCollectPraise(BizContent biz) {
        // biz is forwarded as given, so the caller must fill it before this call.
        return request(UrlConstant.IS_COLLECT_PRAISE, biz);
    }

    @Override
    public Observable<HttpResult> secondDown(int goodsId) {
        return requestById(UrlConstant.SECOND_DOWN, goodsId);
    }

    @Override
    public Observable<HttpResult> secondUp(int goodsId) {
        return requestById(UrlConstant.SECOND_UP, goodsId);
    }

    @Override
    public Observable<HttpResult> deleteGoods(int goodsId) {
        return requestById(UrlConstant.SECOND_DELETE, goodsId);
    }

    @Override
    public Observable<HttpResult> uploadReleseGoods(BizContent biz) {
        return request(UrlConstant.SECOND_RELEASE, biz);
    }

    @Override
    public Observable<HttpResult> uploadNewIma(String filePath) {
        // Same upload call as AddMerchantModel.uploadNewIma, with null as the second argument.
        return upload(filePath, null);
    }
}
