/*
 * Crane machine contract: the model loads a device's config within a hall and places a pay order
 * for a toy rule. The view shows the CraneMachine data and the resulting OrderPojo.
 */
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
        /**
         * billiardsId is an int here but a long in payCraneMachine, so an int passes on by
         * widening, while a long needs a cast to come back here.
         */
        Observable<HttpResult> getConfig(String deviceId, int billiardsId);

        /**
         * billiardsId is a long while the other ids are int; deviceId travels as a String.
         */
        Observable<HttpResult> payCraneMachine(long billiardsId, int orderType, int payChannel, int toyRuleId, String deviceId);

    }

    interface ICranemaChineView extends IBaseView {
        void showCraneMachine(CraneMachine craneMachine);

        void showOrderSuccess(OrderPojo orderPojo);
    }

}
