/*
 * Member card recharge contract: the model loads a hall's recharge rules, creates an order from a
 * chosen rule and pay channel, uploads charge detail as a BizContent, and reads the card count for
 * a merchant. The view shows the rules, the order and the count, and receives a finish flag.
 */
package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.MemberChargeBean;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

public interface MemberRechargeContract {

    interface IMemberRechargeModel extends IBaseModel{
        Observable<HttpResult> getChargeRule(int billiardsId);
        /**
         * Three int ids arrive in a row, rechargeRuleId, payChannel and billiardsId, so a wrong
         * order compiles without complaint.
         */
        Observable<HttpResult> getChargeOrderInfo(int rechargeRuleId, int payChannel, int billiardsId);
        Observable<HttpResult> upChargeDetail(BizContent bizContent);
        Observable<HttpResult> getMyCardCount(int merchantId);
    }

    interface IMemberRechargeView extends IBaseView{
        /**
         * Takes the nested ChargeRuleBean.rechargeRuleList type, whose lowercase name is as
         * declared.
         */
        void showChargeRule(List<ChargeRuleBean.rechargeRuleList>ruleLists);
        void showOrderInfo(OrderPojo orderPojo);
        void showMyCount(MemberChargeBean memberChargeBean);
        void shouldFinish(boolean isFinish);
    }



}
