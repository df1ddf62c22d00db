package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.CraneMachine;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

/**
 * 夹娃娃契约接口
 */
public interface CranemaChineContract {
    interface ICranemaChineModel extends IBaseModel {
        Observable<HttpResult> getConfig(String phoneNum, int CabinetNum);

        /**
         * itemMaxNum is a long while count and price are int; takeMobile travels as a String.
         */
        Observable<HttpResult> payCraneMachine(long itemMaxNum, int count, int price, int prizePoolId, String takeMobile);

    }

    interface ICranemaChineView extends IBaseView {
        void showCraneMachine(CraneMachine craneMachine);

        /**
         * The order comes back as OrderPojo.
         */
        void showOrderSuccess(OrderPojo orderPojo);
    }

}
