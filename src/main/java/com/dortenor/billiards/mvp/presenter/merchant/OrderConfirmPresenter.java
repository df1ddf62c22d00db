/*
 * Backs an order confirmation screen with two independent requests on the shared MerchantModel.
 * getSetmeal loads the TaoCan package list for a bilId, and getGoodsAmount asks for the order
 * total for a pay type and date range. Both show loading first, treat an empty body as the empty
 * state and parse the JSON reply with Gson before passing it to the view. Errors hide loading and
 * show the message.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.OrderConfirmContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.GoodsAmount;
import com.dortenor.billiards.pojo.TaoCan;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.IOrderConfirmView
        , OrderConfirmContract.IOrderConfirmModel> {


    public OrderConfirmPresenter(OrderConfirmContract.IOrderConfirmView view) {
        super(view, new MerchantModel());
    }

    /**
     * Calls getPackages with bilId unchanged; the reply is expected as a JSON array of TaoCan.
     */
    public void getSetmeal(String bilId) {
        getView().showLoading();
        mModel.getPackages(bilId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // The list goes to showPackages without an emptiness check, so a body of
                        // "[]" reaches the view as an empty list rather than through showEmpty.
                        Type type = new TypeToken<List<TaoCan>>() {
                        }.getType();
                        List<TaoCan> packages = new Gson().fromJson(data, type);
                        getView().showPackages(packages);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 获取该订单总金额
     */
    public void getGoodsAmount(int payType , String payStartDate,String payEndDate) {
        // payType and both date strings are forwarded as given, with no format check at this
        // level.
        getView().showLoading();
        mModel.getAmount(payType,payStartDate,payEndDate)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // The body is a single GoodsAmount object. Loading is hidden once the
                        // amount is shown.
                        GoodsAmount amount = new Gson().fromJson(data, GoodsAmount.class);
                        getView().showAmount(amount);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
