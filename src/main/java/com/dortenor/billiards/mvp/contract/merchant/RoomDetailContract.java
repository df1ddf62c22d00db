/*
 * Declares the billiards hall detail screen's contract. The model loads the hall and its bookable
 * goods for one week day, collects the hall, and places a booking order. Each returns an
 * Observable of HttpResult. The view shows the hall, the goods list, the collect outcome as
 * success or failure message, and the created order.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

public interface RoomDetailContract {

    /**
     * The hall id is a String for info, goods and order but an int for collect.
     */
    interface IRoomDetailModel extends IBaseModel {
        //商家详情
        Observable<HttpResult> getMerchantInfo(String merchantId);

        /**
         * Bookable goods of the hall for one week day, 1 (Monday) to 7 (Sunday).
         */
        Observable<HttpResult> getGoodsInfo(String merchantId, int week);

        //收藏商家
        Observable<HttpResult> collect(int merchantId);

        //预订下单
        Observable<HttpResult> placeOrder(String billiardsId, String goodsId, String beginDate, String endDate,
                                          String remark, int payChannel);
    }

    interface IRoomDetailView extends IBaseView {

        void showRoomInfo(BilliardsRoomPojo data);

        void showGoodsInfo(List<BallGoods> list);

        void showCollectSuccess(String msg);

        void showCollectFailure(String msg);

        void showOrderSuccess(OrderPojo orderPojo);
    }
}
