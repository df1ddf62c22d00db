/*
 * Sends the score steps of one battle, each keyed by the battle id: the winner reports the
 * opponent's score, the loser reports their own, a report can be confirmed, and the report can be
 * withdrawn. Each method only builds a body or an id and returns the Observable from the inherited
 * request helpers.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.table.PointContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

/**
 * 对战比分：报分、确认、认输、驳回
 */
public class PointModel extends BaseModel implements PointContract.IPointModel {

    /**
     * 胜者报对手 (userId) 的比分
     */
    @Override
    public Observable<HttpResult> sendPoint(long battleId, int userId, int count) {
        BizContent content = new BizContent();
        content.setId(battleId);
        content.setOpponentUserId(userId);
        // point carries the opponent's score here, while defeat puts the caller's own score in the
        // same field, so the endpoint tells the two apart.
        content.setPoint(count);
        return request(UrlConstant.SEND_POINT, content);
    }

    @Override
    public Observable<HttpResult> confirm(long battleId) {
        return requestById(UrlConstant.CONFIRM_POINT, battleId);
    }

    /**
     * 败者报自己的比分
     */
    @Override
    public Observable<HttpResult> defeat(long battleId, int count) {
        BizContent content = new BizContent();
        content.setId(battleId);
        content.setPoint(count);
        return request(UrlConstant.DEFEAT_POINT, content);
    }

    @Override
    public Observable<HttpResult> cancelSendPoint(long battleId) {
        return requestById(UrlConstant.CANCEL_POINT, battleId);
    }
}
