/*
 * Declares the table screen's contract. The model opens a table, joins a match, pushes and ends
 * battle orders, and reads battle time and cost. It also lists an order's goods and merged tables,
 * reads table info and settles the bill, each returning an Observable of HttpResult. The view
 * receives the table info and order results, the cost as a String, the goods and merge lists, and
 * the two timestamps for the battle clock.
 */
package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;

import io.reactivex.Observable;

import java.util.List;

public interface TableContract {

    /**
     * Table, match and battle ids are long. refOrderId is long for enterMatch but int for
     * getGoods, getMergeOrderList and payTable, so callers narrow it for those three.
     */
    interface ITableModel extends IBaseModel {
        //开台下单
        Observable<HttpResult> openTable(long tableId, int payChannel, int competitionType);

        //参加赛事下单
        Observable<HttpResult> enterMatch(long matchId, long refOrderId, int payChannel);

        //推送对战订单
        Observable<HttpResult> pushOrder(long battleId);

        //结束对战订单
        Observable<HttpResult> opendOrder(long battleId);

        //对战时间
        Observable<HttpResult> getBattleDate(long battleId);

        //对战费用
        Observable<HttpResult> getTheCoust(long battleId);

        //订单商品
        Observable<HttpResult> getGoods(int refOrderId);

        //并台列表
        Observable<HttpResult> getMergeOrderList(int refOrderId);

        //球台信息
        Observable<HttpResult> getTableInfo(long tableId);

        //结账
        Observable<HttpResult> payTable(int refOrderId, int payChannel);
    }

    /**
     * showEnterSuccess and showEnterFailure carry no message, unlike the order callbacks.
     */
    interface ITableView extends IBaseView {

        void showTableInfo(TablePojo tablePojo);

        void showOrderSuccess(OrderPojo orderPojo);

        void showOrderFailure(String msg);

        void showEnterSuccess();

        void showEnterFailure();

        void showTheCoust(String cost);

        void showGoods(List<Goods> goods);

        void showMergeOrderList(List<MergeApp> mergeList);

        /**
         * Server time now and the battle's begin time, both in ms; the battle clock starts at
         * currentTime - beginTime.
         */
        void showBattleDate(long currentTime, long beginTime);
    }
}
