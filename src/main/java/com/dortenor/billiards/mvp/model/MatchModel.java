/*
 * Implements the recommend and match detail contracts. The sorted nearby list goes as a map with a
 * page size from the caller. The collected list and collect both send collectionsType 2. Detail
 * and bonus parse the String id into matchInfoId. signUp nests a BilliardsMakeAppOrderInfo with
 * payType 4 inside the BizContent.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.contract.match.RecommendMatchContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 赛事：附近/收藏列表、详情、奖金、收藏、报名下单
 */
public class MatchModel extends BaseModel implements RecommendMatchContract.IRecommendMatchModel,
        MatchDetailContract.IMatchDetailModel {

    /**
     * matchType: 排序 距离1/2 奖金3/4 时间5/6 报名费7/8
     */
    @Override
    public Observable<HttpResult> getRecommendMatchList(String areaCode, double latitude, double longitude,
                                                        int page, int pageSize, int matchType) {
        // With matchType 3, page 1 and pageSize 10, the map asks for the first page of ten matches
        // sorted by bonus.
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", areaCode);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("matchType", matchType);
        map.put("pageQueryDto", new BizContent.PageQueryDto(page, pageSize));
        return request(UrlConstant.MATCH_LIST, map);
    }

    @Override
    public Observable<HttpResult> getCollectMatchList(int page) {
        BizContent content = new BizContent();
        // collectionsType 2 picks matches out of the shared collect list endpoint; collect sends
        // the same value.
        content.setCollectionsType(2);
        content.buildPageQueryDto(page);
        return request(UrlConstant.AUTHORIZED_USER_LIST_COLLECT, content);
    }

    @Override
    public Observable<HttpResult> getMatchDetail(String matchId) {
        BizContent content = new BizContent();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric id, before any
        // request is built.
        content.setMatchInfoId(Integer.valueOf(matchId));
        return request(UrlConstant.MATCH_INFO, content);
    }

    @Override
    public Observable<HttpResult> getMatchBonus(String matchId) {
        BizContent content = new BizContent();
        // Same parse as getMatchDetail, so the same id string works for both calls.
        content.setMatchInfoId(Integer.valueOf(matchId));
        return request(UrlConstant.MATCH_LIST_BONUS, content);
    }

    @Override
    public Observable<HttpResult> collect(int matchId) {
        BizContent content = new BizContent();
        content.setBizId(matchId);
        content.setCollectionsType(2);
        return request(UrlConstant.MATCH_COLLECT, content);
    }

    /**
     * payChannel: 0 微信 1 支付宝
     */
    @Override
    public Observable<HttpResult> signUp(int payChannel, int matchId) {
        BizContent content = new BizContent();
        content.setMatchInfoId(matchId);
        BizContent.BilliardsMakeAppOrderInfo info = new BizContent.BilliardsMakeAppOrderInfo();
        // payType 4 goes with a match sign-up, while MerchantModel.placeOrder sends 3 for a hall
        // booking.
        info.setPayType(4);
        info.setPayChannel(payChannel);
        // The payment info is nested inside the BizContent, not set on it directly.
        content.setBilliardsMakeAppOrderInfo(info);
        return request(UrlConstant.MATCH_SIGN, content);
    }
}
