/*
 * Handles the claw-machine flow. setConfig fetches the machine configuration for a device and
 * venue and shows it. payCraneMachine places an order for the machine and hands the parsed order
 * to the view. Both calls go through the CranemaChineModel created in the constructor and answer
 * the view from RespObserver callbacks. Only the order call shows and hides a loading indicator.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.CranemaChineContract;
import com.dortenor.billiards.mvp.model.CranemaChineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.CraneMachine;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.RxUtils;

public class CranemaChinePresenter extends BasePresenter<CranemaChineContract.ICranemaChineView, CranemaChineContract.ICranemaChineModel> {
    public CranemaChinePresenter(CranemaChineContract.ICranemaChineView iView) {
        super(iView, new CranemaChineModel());
    }

    /**
     * 配置娃娃机
     *
     * @param deviceId
     */
    public void setConfig(String deviceId, int billiardsId) {
        mModel.getConfig(deviceId, billiardsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // There is no empty check here. Gson returns null for null or empty input,
                        // and whatever it returns, null included, goes to showCraneMachine.
                        getView().showCraneMachine(new Gson().fromJson(data, CraneMachine.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed request shows the empty state; msg is not displayed.
                        getView().showEmpty();
                    }
                });
    }

    /**
     * 预约娃娃机的下单动作
     *
     * @param billiardsId
     * @param orderType
     * @param payChannel
     * @param toyRuleId
     * @param deviceId
     */
    public void payCraneMachine(long billiardsId, int orderType, int payChannel, int toyRuleId, String deviceId) {
        // The loading indicator is used here, not the progress dialog. hideLoading runs in both
        // callbacks.
        getView().showLoading();
        // Arguments are forwarded to the model in the order they were received.
        mModel.payCraneMachine(billiardsId, orderType, payChannel, toyRuleId, deviceId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().hideLoading();
                        // After the loader is hidden, an empty body ends the call with no order
                        // shown.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        OrderPojo orderPojo = new Gson().fromJson(data, OrderPojo.class);
                        getView().showOrderSuccess(orderPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
