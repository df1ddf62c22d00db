package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GoodsNewPojo;
import com.dortenor.billiards.pojo.GoodsType;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

public interface RoomStoreContract {
    interface IRoomStoreView extends IBaseView {
        void showGoodsList(List<GoodsNewPojo> goodsList, int typeId);
        void showGoodsTypes(List<GoodsType> goodsTypes);
        void showOrderSuccess(OrderPojo orderPojo);
    }
    /**
     * takeOrder takes its arguments in signature order: billiardsId, payType (pay channel), goods,
     * appOrderId (the table's app order), orderType.
     */
    interface IRoomStoreModel extends IBaseModel {
        /**
         * 获取商家所有商品信息
         * @param typeId
         * @return
         */
        Observable<HttpResult> getWineList(int typeId);

        /**
         * 下单
         * @param billiardsId
         * @param orderType
         * @param payType
         * @return
         */
        Observable<HttpResult> takeOrder(int billiardsId,int payType,List<BizContent.BilliardsWines> goods,int appOrderId,int orderType);

        /**
         * 获取类型
         * @param billiardsId
         * @return
         */
        Observable<HttpResult> getGoodsTypes(int billiardsId);
    }
}
