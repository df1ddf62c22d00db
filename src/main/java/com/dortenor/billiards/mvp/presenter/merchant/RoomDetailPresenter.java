/*
 * Fetches a room's merchant info and the goods that can be booked on one weekday, collects the
 * room and places a booking order. Each answer goes to one view callback. collect also reports
 * failure, and the order runs under the progress dialog, while the two loaders pass no failure
 * handler.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;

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
        request(mModel.getMerchantInfo(merchantId), itemOrEmpty(BilliardsRoomPojo.class,
                (BilliardsRoomPojo room) -> getView().showRoomInfo(room)));
    }

    /**
     * @param week 1（周一）~ 7（周日）
     */
    public void getGoodsInfo(String merchantId, int week) {
        request(mModel.getGoodsInfo(merchantId, week), data -> {
            // An empty body skips Gson, and with the null check below, showGoodsInfo always gets a
            // list, which is empty when no goods can be booked.
            List<BallGoods> list = TextUtils.isEmpty(data) ? null
                    : new Gson().<List<BallGoods>>fromJson(data, new TypeToken<List<BallGoods>>() {
            }.getType());
            getView().showGoodsInfo(list == null ? new ArrayList<>() : list);
        });
    }

    public void collect(int merchantId) {
        // Unlike the loaders, a failure reaches the view with its error message.
        request(mModel.collect(merchantId), data -> getView().showCollectSuccess(data),
                msg -> getView().showCollectFailure(msg));
    }

    /**
     * 预订下单，成功后把订单（含支付信息）交给界面去支付
     */
    public void placeOrder(String billiardsId, String goodsId, String beginDate, String endDate, String remark,
                           int payChannel) {
        getView().showProgressDialog();
        // The ids and dates are passed on as strings, untouched, in whatever format the view
        // built.
        requestDismissing(mModel.placeOrder(billiardsId, goodsId, beginDate, endDate, remark, payChannel),
                data -> getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class)));
    }
}
