/*
 * Builds the request bodies for the promotion and match screens. Each method fills a fresh
 * BizContent with one key, runs it through the inherited convertBizContent, and pairs the result
 * with a UrlConstant endpoint in a RequestParam. It returns the Observable from
 * mService.simpleRequest. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.match.EnrolmentPlayerContract;
import com.dortenor.billiards.mvp.contract.match.PromotionContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

/**
 * 类描述：活动比赛 model
 */

public class PromotionModel extends BaseModel implements PromotionContract.IPromotionModel, EnrolmentPlayerContract
        .IEnrolModel {

    /**
     * 获取主火台球厅活动列表
     */
    @Override
    public Observable<HttpResult> getPromoList(int sceneId) {
        BizContent bizcontent = new BizContent();
        // The scene id is sent in string form.
        bizcontent.sceneId=String.valueOf(sceneId);
        // Asks for one fixed window, the pair (0, 100), with no page number from the caller.
        bizcontent.setPageQueryDto(new BizContent.PageQueryDto(0, 100));
        RequestParam param = new RequestParam(UrlConstant.PROMOTION_LIST, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }

    /**
     * 获取查看比赛列表
     */
    @Override
    public Observable<HttpResult> getMatchList(int matchInfoId) {
        BizContent bizcontent = new BizContent();
        bizcontent.setMatchInfoId(matchInfoId);
        RequestParam param = new RequestParam(UrlConstant.NOW_MATCH_LIST, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }
//    详细乒乓对阵数据
    @Override
    public Observable<HttpResult> getMatchRealTime(int matchInfoId) {
        BizContent bizcontent = new BizContent();
        bizcontent.setMatchInfoId(matchInfoId);
        // The body is the same as in getMatchList and only the endpoint differs, so matchInfoId is
        // the only key for both.
        RequestParam param = new RequestParam(UrlConstant.GET_REAL_STATUS, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getElsePlayer(String matchId) {
        BizContent bizcontent = new BizContent();
        bizcontent.matchId = matchId;
        // The player list window is fixed at (0, 10), and no page number is taken.
        bizcontent.setPageQueryDto(new BizContent.PageQueryDto(0, 10));
        RequestParam param = new RequestParam(UrlConstant.GETALL_PLAYER_LIST, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }

//    获取比赛奖励
    @Override
    public Observable<HttpResult> getMatchBonus(String matchInfoId) {
        BizContent bizcontent = new BizContent();
        // Integer.valueOf parses the string id, so "12" becomes 12, while null or non-numeric text
        // throws NumberFormatException before any request is built.
        bizcontent.setMatchInfoId(Integer.valueOf(matchInfoId));
        RequestParam param = new RequestParam(UrlConstant.MATCH_LIST_BONUS, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }
}
