/*
 * Loads the user's payment records and payment summary from the MineModel and hands the decoded
 * objects to the view. Each method passes the model's stream through RxUtils.transform with the
 * view. A RespObserver then decodes the returned JSON string with Gson. Loading is shown before
 * each request and hidden first in both the result and the error callback, so the indicator is
 * cleared whichever way the request ends.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyPaymentContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.MyPaymentItem;
import com.dortenor.billiards.pojo.MyPaymentPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;

public class MyPaymentPresenter extends BasePresenter<MyPaymentContract.IMyPaymentListView, MyPaymentContract.IMyPaymentListModel> {
    /**
     * Passes the view and a new MineModel up to BasePresenter; both requests below go through
     * mModel.
     */
    public MyPaymentPresenter(MyPaymentContract.IMyPaymentListView view) {
        super(view, new MineModel());
    }

    /**
     * 获取我的打赏记录
     */
    public void getMyPaymentList(int page){
        getView().showLoading();
        // page goes to the model unchanged and no list is kept here, so any paging across calls is
        // left to the caller.
        mModel.getMyPaymentList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        getView().hideLoading();
                        // Three cases end in showEmpty: a null or empty data string, JSON that
                        // Gson decodes to null, and a ListData whose list is null or empty.
                        if (TextUtils.isEmpty(dataStr)) {
                            getView().showEmpty();
                            return;
                        }
                        // The anonymous TypeToken keeps the MyPaymentItem element type, which a
                        // class literal cannot express, so Gson builds MyPaymentItem objects; the
                        // result is then held through the raw ListData type.
                        Type type = new TypeToken<ListData<MyPaymentItem>>() {
                        }.getType();
                        ListData listData = new Gson().fromJson(dataStr, type);
                        if (listData == null) {
                            getView().showEmpty();
                            return;
                        }
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showPaymentList(listData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 我的打赏
     */
    public void getMyPayment(){
        getView().showLoading();
        mModel.getMyPayment()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        getView().hideLoading();
                        // Unlike the list request, an empty response shows no empty state; only
                        // the loading indicator is cleared.
                        if (TextUtils.isEmpty(dataStr)) {
                            return;
                        }
                        MyPaymentPojo paymentPojo = new Gson().fromJson(dataStr, MyPaymentPojo.class);
                        getView().showPayment(paymentPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
