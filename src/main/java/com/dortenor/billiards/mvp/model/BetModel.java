/*
 * Builds the battle and bet requests for two contracts, reading the user id from CommonUtils where
 * a call needs it rather than taking it as a parameter. Four of the seven methods post to the same
 * confrontation-data URL and differ only in the queryType value and the filter fields they set.
 * The paged ones add a page query DTO built from the page number. Every method builds a fresh
 * BizContent, so calls share no request state.
 */
package com.dortenor.billiards.mvp.model;

import android.text.TextUtils;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.bet.BetListContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

public class BetModel extends BaseModel implements BetListContract.IBetListModel , AllBattleListContract.IBetListModel {
    @Override
    public Observable<HttpResult> getBetList(int type) {
        BizContent content = new BizContent();
        // The user id is read from CommonUtils.getUserId() rather than passed in, so the list is
        // always tied to that id.
        content.setUserId(CommonUtils.getUserId());
        content.setType(type);
        RequestParam param = new RequestParam(UrlConstant.AUTH_MY_LIST_TABLE,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushBattle(long battleId) {
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        // The battle id goes into the generic id field, next to the user id.
        content.setId(battleId);
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_BATTLE_PUSH,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> myTable() {
        BizContent bizContent = new BizContent();
        bizContent.setUserId(CommonUtils.getUserId());
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_PUSH_MY_TABLE,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getBetList(String season, int queryType, String type, int page) {
        BizContent bizContent = new BizContent();
        bizContent.setQueryType(queryType);
        // Type is optional: null or empty leaves it unset. Otherwise it must parse as an int, so
        // "3" becomes 3, while a non-numeric string throws NumberFormatException before any
        // request is built.
        if(!TextUtils.isEmpty(type))
            bizContent.setType(Integer.valueOf(type));
        bizContent.setSeason(season);
        // buildPageQueryDto attaches paging for the given page, as in each paged method of this
        // class.
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getPlayerBattleList(long playerId, int page) {
        BizContent bizContent = new BizContent();
        // queryType 7 plus the opponent user id is sent to the same URL as the other confrontation
        // queries.
        bizContent.setQueryType(7);
        bizContent.setOpponentUserId(playerId);
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getBetPlayerList(int type, int page) {
        BizContent bizContent = new BizContent();
        bizContent.setQueryType(1);
        // Here the int type goes into bizType, not into type as in getBetList(int), and queryType
        // is 1.
        bizContent.setBizType(type);
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getSeasonList() {
        BizContent bizContent = new BizContent();
        // Only queryType 6 is set, with no paging or filters.
        bizContent.setQueryType(6);
        RequestParam param = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
