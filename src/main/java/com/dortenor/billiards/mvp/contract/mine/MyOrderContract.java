/*
 * Pairs a model call taking an order type and a page with a view that receives an OrderPojo list.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {

    interface IMyOrderModel extends IBaseModel {

        /**
         * Type comes first, then page; both are ints, so swapping them still compiles.
         */
        Observable<HttpResult> getMyOrderList(int orderType, int page);
    }


    interface IMyOrderView extends IBaseView {

        void showOrderList(List<OrderPojo> data);
    }
}
