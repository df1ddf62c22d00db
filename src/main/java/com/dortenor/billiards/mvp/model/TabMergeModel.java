/*
 * Builds the shared-table requests: listing a hall's parent orders, proposing that a child order
 * join a parent, answering a merge, reading an order's goods, and the cencleMerge call. Each call
 * is stateless and returns mService.simpleRequest's Observable. getGoods and cencleMerge serialize
 * their bodies with convertObject, while the others use convertBizContent.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.table.MergeTableContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

/**
 * desc 拼台model
 */
public class TabMergeModel extends BaseModel implements MergeTableContract.ITabMergeModel {

    /**
     *  获取同一张台所有父订单信息
     * @param billiardsId 台球厅id
     */
    @Override
    public Observable<HttpResult> getTableList(int billiardsId) {

        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        RequestParam param = new RequestParam(UrlConstant.TabList, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }


    @Override
    public Observable<HttpResult> pushOrderMerge(long parentOrder,long childOrder) {
        BizContent bizContent = new BizContent();
        // id carries the child order and mergeOrderId the parent, so swapping the arguments would
        // ask to merge the orders the other way round.
        bizContent.setId(childOrder);
        bizContent.setMergeOrderId(parentOrder);
        RequestParam param = new RequestParam(UrlConstant.PushOrderMerge, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushConfirmMerge( boolean isAgree,int mergeId) {
        BizContent bizContent = new BizContent();
        bizContent.setId(mergeId);
        // The caller's isAgree answer travels in the fix field, keyed by the merge record's id.
        bizContent.setFix(isAgree);
        RequestParam param = new RequestParam(UrlConstant.ConfirmMergeOrder, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> getGoods( int id) {
        // This uses the nested BilliardsMakeAppOrderInfo body holding appOrderId, not BizContent.
        BizContent.BilliardsMakeAppOrderInfo goodsRequest = new BizContent.BilliardsMakeAppOrderInfo();
        goodsRequest.setAppOrderId(id);
        RequestParam requestParam = new RequestParam(UrlConstant.GET_GOODSLIST, convertObject(goodsRequest));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> cencleMerge(int id) {
        BizContent bizContent = new BizContent();
        bizContent.setId(id);
        RequestParam param = new RequestParam(UrlConstant.CencleMergeOrder, convertObject(bizContent));
        return mService.simpleRequest(param);
    }


}
