/*
 * Requests for the user's shop membership cards: the full card list, and for one shop, identified
 * by billiardsId, its team, card balance, recharge rules, the logged-in user's member info and VIP
 * registration. Each method builds a fresh BizContent and returns the Observable from
 * mService.simpleRequest, with no state kept between calls.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardDetailContract;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardHolderContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * One class serves both the card-list and the card-detail contracts, so both screens share the
 * same request building.
 */
public class MyCardHolderModel extends BaseModel implements MyCardHolderContract.IMyCardModel, MyCardDetailContract.IMyCardDetailModel {
    @Override
    public Observable<HttpResult> getAllCard() {
        BizContent content = new BizContent();
        // The body is empty, so the card list is not narrowed to any shop here.
        RequestParam params = new RequestParam(UrlConstant.MY_ALL_CARD_LIST, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMerchantTeam(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        RequestParam params = new RequestParam(UrlConstant.GetMerchantTeam, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMyCardDetail(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        RequestParam params = new RequestParam(UrlConstant.MY_CARD_BALANCE, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getShopService(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        RequestParam params = new RequestParam(UrlConstant.SHOP_RECHARGE_RULE, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMemberInfo(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        // Only this per-shop query also adds the logged-in user's id; the other per-shop queries
        // send billiardsId alone.
        content.setUserId(CommonUtils.getUserId());
        RequestParam params = new RequestParam(UrlConstant.MEMBER_INFO, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 注册VIP       memberType写死2
     *
     * @param billiardsId
     */
    @Override
    public Observable<HttpResult> regisVip(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        // memberType is a public String field, so the value is the text "2", not a number.
        content.memberType = "2";
        RequestParam params = new RequestParam(UrlConstant.REGIS_VIP, convertBizContent(content));
        return mService.simpleRequest(params);
    }


}
