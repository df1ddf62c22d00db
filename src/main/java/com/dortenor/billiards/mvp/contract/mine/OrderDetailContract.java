/*
 * Pairs a model call that looks up one order by its integer id with a view that receives the
 * resulting OrderDetailPojo.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.OrderDetailPojo;

import io.reactivex.Observable;

public interface OrderDetailContract {

    interface IOrderDetailModel extends IBaseModel {

        Observable<HttpResult> gedOrderDetail(int orderId);
    }


    interface IOrderDetailView extends IBaseView {

        void showOrderInfo(OrderDetailPojo data);
    }
}
