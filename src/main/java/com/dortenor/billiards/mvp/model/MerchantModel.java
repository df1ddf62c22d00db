/*
 * Serves eight merchant contracts from one class, covering the hall list, search, collections,
 * comment, order confirm, coach list and hall detail screens. Calls with only a few known fields
 * fill a BizContent. The recommend list, comment, amount, info, goods and order calls build
 * HashMaps and set their keys by name. Location comes either from the caller or from
 * CommonUtils.getUserLocation, and the booking's user id from CommonUtils.getUserId. Every request
 * goes through the inherited request helper with a UrlConstant endpoint.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsCoachListContract;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsRoomListContract;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsRoomSearchContract;
import com.dortenor.billiards.mvp.contract.merchant.CollectionRoomContract;
import com.dortenor.billiards.mvp.contract.merchant.MerchantCommentContract;
import com.dortenor.billiards.mvp.contract.merchant.OrderConfirmContract;
import com.dortenor.billiards.mvp.contract.merchant.RecommendRoomContract;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 商户（球房）：列表、收藏、详情、可预订商品、预订下单、评价、教练
 */
public class MerchantModel extends BaseModel implements RecommendRoomContract.IRecommendRoomModel,
        BilliardsRoomListContract.IBilliardsRoomListModel, BilliardsRoomSearchContract.IBilliardsRoomSearchModel,
        CollectionRoomContract.ICollectionRoomModel, MerchantCommentContract.IMerchantCommentModel,
        OrderConfirmContract.IOrderConfirmModel, BilliardsCoachListContract.IBilliardsCoachListModel,
        RoomDetailContract.IRoomDetailModel {

    /**
     * type: 排序 距离1/2 价格3/4 营业时间5/6 星级7；distance: 距离上限（公里），0 不限
     */
    @Override
    public Observable<HttpResult> getRecommendRoomList(String keyword, double longitude, double latitude,
                                                      int distance, int type, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("distance", distance);
        map.put("type", type);
        // Page size is fixed at 10 here, unlike MatchModel's list, where the caller sets it; page
        // 3 sends PageQueryDto(3, 10).
        map.put("pageQueryDto", new BizContent.PageQueryDto(page, 10));
        return request(UrlConstant.ROOM_LIST, map);
    }

    @Override
    public Observable<HttpResult> getCollectRoomList(int page) {
        // Both collect-list contracts end in getCollectionRoomList, so the two screens send the
        // same request.
        return getCollectionRoomList(page);
    }

    @Override
    public Observable<HttpResult> getCollectionRoomList(int page) {
        BizContent content = new BizContent();
        // collectionsType 1 marks halls on the shared collect list endpoint; collect sends the
        // same value.
        content.setCollectionsType(1);
        content.buildPageQueryDto(page);
        return request(UrlConstant.AUTHORIZED_USER_LIST_COLLECT, content);
    }

    /**
     * type: 0 全部，1 已认证
     */
    @Override
    public Observable<HttpResult> getBilliardsRoomList(int type) {
        BizContent content = new BizContent();
        content.setType(type);
        return request(UrlConstant.MERCHANT_LIST, content);
    }

    @Override
    public Observable<HttpResult> comment(String orderId, String content, List<String> images, int shopScore,
                                          int roomScore, int digitScore, int tutorScore, int priceScore) {
        Map<String, Object> map = new HashMap<>();
        // The order id is sent as appOrderId, and the five scores are passed on unchanged, each
        // under its own key.
        map.put("appOrderId", orderId);
        map.put("content", content);
        // The images list is put in the map as it is.
        map.put("images", images);
        map.put("shopScore", shopScore);
        map.put("roomScore", roomScore);
        map.put("digitScore", digitScore);
        map.put("tutorScore", tutorScore);
        map.put("priceScore", priceScore);
        return request(UrlConstant.MERCHANT_COMMENT, map);
    }

    /**
     * roomId: 预订商品（球桌类型）id；时间格式 yyyy-MM-dd HH:mm:ss
     */
    @Override
    public Observable<HttpResult> getAmount(int roomId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        // The goods id goes under billiardsGood, the key placeOrder also uses, so the amount is
        // asked for the same goods and time range an order would book.
        map.put("billiardsGood", roomId);
        map.put("beginDate", startTime);
        map.put("endDate", endTime);
        return request(UrlConstant.ROOM_GOODS_AMOUNT, map);
    }

    @Override
    public Observable<HttpResult> getPackages(String shopId) {
        BizContent content = new BizContent();
        content.setBilliardsId(shopId);
        return request(UrlConstant.ROOM_PACKAGES, content);
    }

    @Override
    public Observable<HttpResult> getBilliardsCoachList(int page) {
        BizContent content = new BizContent();
        content.buildPageQueryDto(page);
        return request(UrlConstant.COACH_LIST, content);
    }

    @Override
    public Observable<HttpResult> getMerchantInfo(String merchantId) {
        Map<String, Object> map = new HashMap<>();
        map.put("billiardsId", merchantId);
        // getUserLocation is read once per coordinate at call time; if it returns null, reading
        // latitude throws a NullPointerException.
        map.put("latitude", CommonUtils.getUserLocation().latitude);
        map.put("longitude", CommonUtils.getUserLocation().longitude);
        return request(UrlConstant.ROOM_INFO, map);
    }

    @Override
    public Observable<HttpResult> getGoodsInfo(String merchantId, int week) {
        Map<String, Object> map = new HashMap<>();
        map.put("billiardsId", merchantId);
        // week goes out exactly as passed, with no change on this side.
        map.put("week", week);
        return request(UrlConstant.ROOM_GOODS, map);
    }

    @Override
    public Observable<HttpResult> collect(int merchantId) {
        BizContent content = new BizContent();
        content.setBizId(merchantId);
        // collectionsType 1 again marks a hall, matching getCollectionRoomList.
        content.setCollectionsType(1);
        return request(UrlConstant.ROOM_COLLECT, content);
    }

    /**
     * 预订球桌：orderType 3，billiardsGood 为预订商品 id，时间格式 yyyy-MM-dd HH:mm:ss
     */
    @Override
    public Observable<HttpResult> placeOrder(String billiardsId, String goodsId, String beginDate, String endDate,
                                             String remark, int payChannel) {
        // The inner map carries the payment fields MatchModel.signUp sets on
        // BilliardsMakeAppOrderInfo, plus the user id read from CommonUtils.
        Map<String, Object> info = new HashMap<>();
        info.put("userId", CommonUtils.getUserId());
        // payType 3 here, against 4 for a match sign-up.
        info.put("payType", 3);
        info.put("payChannel", payChannel);
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 3);
        map.put("billiardsId", billiardsId);
        map.put("billiardsGood", goodsId);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("remark", remark);
        // The payment map is nested under billiardsMakeAppOrderInfo, the same place
        // MatchModel.signUp puts its nested object.
        map.put("billiardsMakeAppOrderInfo", info);
        return request(UrlConstant.PLACE_ORDER, map);
    }
}
