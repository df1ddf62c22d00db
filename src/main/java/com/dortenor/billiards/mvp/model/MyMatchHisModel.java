/*
 * Requests a paged match history, and for a chosen match its detail or its current match list,
 * each returned as the Observable from mService.simpleRequest.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyMatchHistoryContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

public class MyMatchHisModel extends BaseModel implements MyMatchHistoryContract.IMyMatchHisModel {
    @Override
    public Observable<HttpResult> getMatchHistory(int page) {
        BizContent content = new BizContent();
        // The page size is fixed at 10 here; for example, page 3 sends PageQueryDto(3, 10).
        content.setPageQueryDto(new BizContent.PageQueryDto(page, 10));
        RequestParam params = new RequestParam(UrlConstant.GET_MATCH_HISTORY, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMatchDetail(int matchInfoId) {
        BizContent content = new BizContent();
        // Detail and list take the same id and differ only in endpoint.
        content.setMatchInfoId(matchInfoId);
        RequestParam params = new RequestParam(UrlConstant.GET_CHAMPIAN, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMatchList(int matchInfoId) {
        BizContent content = new BizContent();
        content.setMatchInfoId(matchInfoId);
        RequestParam params = new RequestParam(UrlConstant.NOW_MATCH_LIST, convertBizContent(content));
        return mService.simpleRequest(params);
    }
}
