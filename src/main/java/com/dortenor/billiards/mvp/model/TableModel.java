/*
 * Builds the requests for the hall's tables, the goods sold in a room, table opening, battle
 * entry, battle orders and payment. Methods that involve paying attach a BilliardsMakeAppOrderInfo
 * that holds only the pay channel, made by payInfo. Table and battle lookups go through
 * requestById, and the rest send a BizContent, except getGoods, which posts a bare order info
 * through mService.simpleRequest. The class keeps no state of its own.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.table.BallRoomContract;
import com.dortenor.billiards.mvp.contract.table.RoomStoreContract;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * 球房大厅的球桌
 */
public class TableModel extends BaseModel implements BallRoomContract.IBallRoomModel,
        RoomStoreContract.IRoomStoreModel, TableContract.ITableModel {

    @Override
    public Observable<HttpResult> getBallRoomList(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        return request(UrlConstant.HALL_TABLE_LIST, content);
    }

    @Override
    public Observable<HttpResult> getGoodsTypes(int billiardsId) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        return request(UrlConstant.GOODS_TYPE_LIST, content);
    }

    /**
     * 一个分类的商品
     */
    @Override
    public Observable<HttpResult> getWineList(int typeId) {
        BizContent content = new BizContent();
        content.setTypeId(typeId);
        return request(UrlConstant.GOODS_LIST, content);
    }

    /**
     * 商品下单，挂在球台订单 appOrderId 上
     */
    @Override
    public Observable<HttpResult> takeOrder(int billiardsId, int payType, List<BizContent.BilliardsWines> goods, int appOrderId, int orderType) {
        BizContent content = new BizContent();
        content.setBilliardsId(billiardsId);
        // appOrderId is sent as refOrderId, which ties the goods order to the table order, and
        // orderType is passed through as given.
        content.setRefOrderId(appOrderId);
        content.setOrderType(orderType);
        content.setBilliardsWines(goods);
        // Only the pay channel is set in the order info, and no amount is sent from here.
        content.setBilliardsMakeAppOrderInfo(payInfo(payType));
        return request(UrlConstant.TAKE_ORDER, content);
    }

    @Override
    public Observable<HttpResult> getTableInfo(long tableId) {
        return requestById(UrlConstant.TABLE_INFO, tableId);
    }

    @Override
    public Observable<HttpResult> openTable(long tableId, int payChannel, int competitionType) {
        BizContent content = new BizContent();
        content.setId(tableId);
        // competitionType goes in the generic type field.
        content.setType(competitionType);
        content.setBilliardsMakeAppOrderInfo(payInfo(payChannel));
        return request(UrlConstant.OPEN_TABLE, content);
    }

    @Override
    public Observable<HttpResult> enterMatch(long matchId, long refOrderId, int payChannel) {
        BizContent content = new BizContent();
        content.setId(matchId);
        // The cast keeps only the low 32 bits, so a refOrderId of 2147483648 becomes -2147483648;
        // ids must fit in an int.
        content.setRefOrderId((int) refOrderId);
        content.setBilliardsMakeAppOrderInfo(payInfo(payChannel));
        return request(UrlConstant.ENTER_BATTLE, content);
    }

    @Override
    public Observable<HttpResult> pushOrder(long battleId) {
        return requestById(UrlConstant.PUSH_BATTLE_ORDER, battleId);
    }

    @Override
    public Observable<HttpResult> opendOrder(long battleId) {
        return requestById(UrlConstant.END_BATTLE_ORDER, battleId);
    }

    @Override
    public Observable<HttpResult> getBattleDate(long battleId) {
        return requestById(UrlConstant.BATTLE_DATE, battleId);
    }

    @Override
    public Observable<HttpResult> getTheCoust(long battleId) {
        return requestById(UrlConstant.BATTLE_COST, battleId);
    }

    @Override
    public Observable<HttpResult> getGoods(int refOrderId) {
        BizContent.BilliardsMakeAppOrderInfo info = new BizContent.BilliardsMakeAppOrderInfo();
        info.setAppOrderId(refOrderId);
        // This call skips request: the order info is converted by convertObject and wrapped in a
        // RequestParam directly, so the body is the order info itself and not a BizContent around
        // it.
        return mService.simpleRequest(new RequestParam(UrlConstant.GET_GOODSLIST, convertObject(info)));
    }

    @Override
    public Observable<HttpResult> getMergeOrderList(int refOrderId) {
        BizContent content = new BizContent();
        content.setRefOrderId(refOrderId);
        return request(UrlConstant.MERGE_ORDER_LIST, content);
    }

    @Override
    public Observable<HttpResult> payTable(int refOrderId, int payChannel) {
        BizContent content = new BizContent();
        content.setRefOrderId(refOrderId);
        content.setBilliardsMakeAppOrderInfo(payInfo(payChannel));
        return request(UrlConstant.TABLE_PAY, content);
    }

    /**
     * Used by takeOrder, openTable, enterMatch and payTable, and it returns a new object on each
     * call, so no two requests share an instance.
     */
    private static BizContent.BilliardsMakeAppOrderInfo payInfo(int payChannel) {
        BizContent.BilliardsMakeAppOrderInfo info = new BizContent.BilliardsMakeAppOrderInfo();
        info.setPayChannel(payChannel);
        return info;
    }
}
