/*
 * Builds the membership and points requests for one billiards id: member level, points balance,
 * points configuration, earned-points records, exchange records, the goods catalogue and a goods
 * exchange. Each method fills a new BizContent, pairs it with a UrlConstant address through
 * convertBizContent, and returns mService's Observable without subscribing. The three list calls
 * take a page number and pass it to buildPageQueryDto, so the caller tracks paging. Only the two
 * record lists attach the stored user id; the other calls send the billiards id plus at most one
 * more field.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.VipContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * Description: 会员model
 */
public class VipModel extends BaseModel implements VipContract.IVipModel {

    @Override
    public Observable<HttpResult> pushUserVipLever(String billiardsId) {
        BizContent bizContent = new BizContent();
        // Only the billiards id is sent; the user id is not set here.
        bizContent.setBilliardsId(billiardsId);
        RequestParam param = new RequestParam(UrlConstant.UserVipLever, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushExchangeRecord(String billiardsId, int page) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        // Exchange records are filtered by the stored current user as well as the billiards id.
        bizContent.setUserId(CommonUtils.getUserId());
        // The page number is passed through unchanged, so the caller must track which page comes
        // next.
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.UserExchangeRecordList, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushUserPoints(String billiardsId) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        RequestParam param = new RequestParam(UrlConstant.UserPoints, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushPointGetRecord(String billiardsId, int page) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        // The transaction type is fixed at 0 for this earned-points list.
        bizContent.setTransactionType(0);
        bizContent.setUserId(CommonUtils.getUserId());
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.UserPointGet, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushPointGoods(String billiardsId, int page) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        // The goods list always sends isOnline as 1, so no caller can vary it.
        bizContent.setIsOnline(1);
        bizContent.buildPageQueryDto(page);
        RequestParam param = new RequestParam(UrlConstant.PointGoodsList, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushExchangeGoods(String billiardsId, int goodsId) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        // The goods id travels in the generic id field of BizContent.
        bizContent.setId(goodsId);
        RequestParam param = new RequestParam(UrlConstant.PointExchangeGoods, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushPointsConfig(String billiardsId) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        // The points configuration is requested per billiards id only.
        RequestParam param = new RequestParam(UrlConstant.PointConfig, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

}
