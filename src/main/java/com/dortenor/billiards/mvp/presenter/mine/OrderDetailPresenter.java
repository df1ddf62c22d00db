/*
 * Fetches one order's details by id from the MineModel and shows them as an OrderDetailPojo.
 * showLoading is called before the request, and hideLoading is called in both the result and the
 * error callback.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.OrderDetailContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.OrderDetailPojo;
import com.dortenor.billiards.utils.RxUtils;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IOrderDetailView, OrderDetailContract.IOrderDetailModel> {
    public OrderDetailPresenter(OrderDetailContract.IOrderDetailView view) {
        super(view, new MineModel());
    }

    public void getOrderInfo(int orderId){
        getView().showLoading();
                // orderId is passed through unchanged, and the response is decoded as a single
                // object rather than a list.
                mModel.gedOrderDetail(orderId)
                        .compose(RxUtils.transform(getView()))
                        .subscribe(new RespObserver() {
                            @Override
                            public void onResult(String msg, String dataStr) {
                                getView().hideLoading();
                                // A null or empty data string leaves the view with no order info
                                // and no empty or error state; only the loading indicator is
                                // cleared.
                                if (TextUtils.isEmpty(dataStr)){
                                    return;
                                }

                                OrderDetailPojo orderDetailPojo = new Gson().fromJson(dataStr, OrderDetailPojo.class);

                                getView().showOrderInfo(orderDetailPojo);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                getView().hideLoading();
                                getView().showError(msg);
                            }
                        });
    }
}
