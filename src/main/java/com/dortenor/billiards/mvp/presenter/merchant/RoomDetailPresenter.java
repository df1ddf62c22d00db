package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 球房详情：商户信息、某星期的可预订商品、收藏、预订下单
 */
public class RoomDetailPresenter extends BasePresenter<RoomDetailContract.IRoomDetailView, RoomDetailContract.IRoomDetailModel> {

    public RoomDetailPresenter(RoomDetailContract.IRoomDetailView view) {
        super(view, new MerchantModel());
    }

    public void getMerchantInfo(String merchantId) {
        mModel.getMerchantInfo(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showRoomInfo(new Gson().fromJson(data, BilliardsRoomPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * @param week 1（周一）~ 7（周日）
     */
    public void getGoodsInfo(String merchantId, int week) {
        mModel.getGoodsInfo(merchantId, week)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        List<BallGoods> list = TextUtils.isEmpty(data) ? null
                                : new Gson().<List<BallGoods>>fromJson(data, new TypeToken<List<BallGoods>>() {
                        }.getType());
                        getView().showGoodsInfo(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void collect(int merchantId) {
        mModel.collect(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCollectSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showCollectFailure(msg);
                    }
                });
    }

    /**
     * 预订下单，成功后把订单（含支付信息）交给界面去支付
     */
    public void placeOrder(String billiardsId, String goodsId, String beginDate, String endDate, String remark,
                           int payChannel) {
        getView().showProgressDialog();
        mModel.placeOrder(billiardsId, goodsId, beginDate, endDate, remark, payChannel)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
