/*
 * Fetches a member card's recharge history and spending history for one hall and the current user.
 * Both methods post to the same MEMBER_RECHARGE_LIST endpoint and differ only in serviceType: "1"
 * for recharges and "2" for spending, per their method comments.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.RechargeHisContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * 类描述：充值记录 model
 */

public class RechargeHisModel extends BaseModel implements RechargeHisContract.IRechargeHisModel {

    /**
     * 获取会员卡充值记录
     *
     * @param billiardsId 台球厅id
     * @param pageNo      页码
     */
    @Override
    public Observable<HttpResult> getCardRechargeHis(String billiardsId, int pageNo) {
        BizContent bizcontent = new BizContent();
        bizcontent.setBilliardsId(billiardsId);
        // Each page window is ten wide and pageNo is 1-based: pageNo 1 gives (0, 10) and pageNo 3
        // gives (20, 30), while 0 would give (-10, 0).
        bizcontent.setPageQueryDto(new BizContent.PageQueryDto((pageNo - 1) * 10, pageNo * 10));
        bizcontent.setUserId(CommonUtils.getUserId());
        // serviceType picks which history the shared endpoint returns, so changing it swaps this
        // method's result.
        bizcontent.serviceType="1";
        RequestParam param = new RequestParam(UrlConstant.MEMBER_RECHARGE_LIST, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }

    /**
     * 获取会员卡消费记录
     *
     * @param billiardsId 台球厅id
     * @param pageNo      页码
     */
    @Override
    public Observable<HttpResult> getCardRecord(String billiardsId, int pageNo) {
        BizContent bizcontent = new BizContent();
        bizcontent.setBilliardsId(billiardsId);
        bizcontent.setPageQueryDto(new BizContent.PageQueryDto((pageNo - 1) * 10, pageNo * 10));
        bizcontent.setUserId(CommonUtils.getUserId());
        // This value is the only thing that separates the spending query from getCardRechargeHis.
        bizcontent.serviceType="2";
        RequestParam param = new RequestParam(UrlConstant.MEMBER_RECHARGE_LIST, convertBizContent(bizcontent));
        return mService.simpleRequest(param);
    }
}
