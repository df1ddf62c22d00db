/*
 * Card detail contract: the model makes four requests, each keyed by a single int id and returning
 * an HttpResult stream. The view shows the detail and the shop service as
 * ChargeRuleBean.CardDetail, and gets a registration callback and a flag for going on to charge.
 */
package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.MyCardDetailBean;

import io.reactivex.Observable;

public interface MyCardDetailContract {

    interface IMyCardDetailModel extends IBaseModel{
        /**
         * Every method here takes a bare int id, so nothing in the signatures ties a request to
         * the kind of id it expects.
         */
        Observable<HttpResult> getMyCardDetail(int id);
        Observable<HttpResult> getShopService(int id);
        Observable<HttpResult> getMemberInfo(int id);
        Observable<HttpResult> regisVip(int id);

    }

    interface IMyCardDetailView extends IBaseView{
        void showCardDetail(MyCardDetailBean detailBean);
        void showShopService(ChargeRuleBean.CardDetail cardDetail);
        /**
         * Takes no arguments, unlike the other view callbacks, so it signals only that
         * registration happened.
         */
        void regisVip();
        void isGotoCharge(boolean isCharge);
    }



}
