/*
 * Builds the member recharge requests for one billiards hall: reading the user's card balance,
 * reading the hall's recharge rules, posting a BizContent the caller has already filled, and
 * placing a recharge order. Each method passes a BizContent through convertBizContent into a
 * RequestParam with an endpoint constant and returns mService.simpleRequest's Observable. The
 * class declares no fields.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.MemberRechargeContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

public class MemberRechargeModel extends BaseModel implements MemberRechargeContract.IMemberRechargeModel{
    @Override
    public Observable<HttpResult> getMyCardCount(int billiardsId) {
        // Only the hall id goes into the body.
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        RequestParam requestParam = new RequestParam(UrlConstant.MY_CARD_BALANCE, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> getChargeRule(int billiardsId) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        RequestParam requestParam = new RequestParam(UrlConstant.SHOP_RECHARGE_RULE, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> upChargeDetail(BizContent content) {
        // The caller's BizContent is sent unchanged, to the same endpoint constant that
        // getChargeRule uses.
        RequestParam requestParam = new RequestParam(UrlConstant.SHOP_RECHARGE_RULE, convertBizContent(content));
        return mService.simpleRequest(requestParam);

    }

    @Override
    public Observable<HttpResult> getChargeOrderInfo(int id, int payChannel, int billiardsId) {
        // 用于组装订单信息的，充值规则id，支付方式
        BizContent bizContent = new BizContent();
        // 球厅充值
        bizContent.setOrderType(4);
        // 球厅id
        bizContent.setBilliardsId(billiardsId);
        // 充值规则id
        bizContent.setBilliardsGood(id);
        // This order has the same layout as the crane machine order, but orderType is fixed at 4,
        // a rule id goes in the billiardsGood field, and payType is 5.
        BizContent.BilliardsMakeAppOrderInfo info = new BizContent.BilliardsMakeAppOrderInfo();
        // 送用户id
        info.setUserId(CommonUtils.getUserId());
        // 球厅支付
        info.setPayType(5);
        // 支付方式
        info.setPayChannel(payChannel);
        // The info has to be attached before the conversion below, which reads bizContent as it
        // stands at that moment.
        bizContent.setBilliardsMakeAppOrderInfo(info);
        RequestParam requestParam = new RequestParam(UrlConstant.PLACE_ORDER, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }
}
