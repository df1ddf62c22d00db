/*
 * getOrderList shows the loading state, asks MineModel for the page and decodes the body as
 * ListData of OrderPojo. The loading state is hidden on both the result and the error paths. The
 * view then gets showOrderList with the page's data list. It gets showEmpty when the body, the
 * decoded object or its list is empty, and showError with the message on failure.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyOrderContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;

/**
 * Loads one page of the user's orders, filtered by payType.
 */
public class MyOrderListPresenter extends BasePresenter<MyOrderContract.IMyOrderView, MyOrderContract.IMyOrderModel> {

    public MyOrderListPresenter(MyOrderContract.IMyOrderView rootView) {
        // MineModel is shared with the collect and fans presenters, so it implements each of their
        // model contracts.
        super(rootView, new MineModel());
    }

    /**
     * payType and page are passed to the model unchanged.
     */
    public void getOrderList(int payType, final int page) {
        getView().showLoading();
        mModel.getMyOrderList(payType, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().hideLoading();
                        // An empty body short-circuits to showEmpty before any parsing.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // The TypeToken keeps OrderPojo as the element type, so getDataList
                        // returns OrderPojo items rather than raw maps.
                        Type type = new TypeToken<ListData<OrderPojo>>() {
                        }.getType();
                        ListData<OrderPojo> listData = new Gson().fromJson(data, type);
                        // A JSON null body decodes to null and is shown as empty.
                        if (listData == null) {
                            getView().showEmpty();
                            return;
                        }
                        // A page with no orders shows the empty state instead of an empty list.
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showOrderList(listData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Hides the loading state shown at the start before reporting the message.
                        getView().hideLoading();
                        getView().showError(message);
                    }

                });
    }
}
