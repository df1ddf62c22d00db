/*
 * Handles a table's order lifecycle: it reads table info, opens a table or joins a waiting battle,
 * pushes or ends a battle order, and pays. It also reads battle time, cost, goods and merged
 * orders. Each order-changing call decodes its payload as OrderPojo and ends at showOrderSuccess,
 * so the view handles open, join, push, end and pay through one callback. Goods and merged orders
 * go through list, which never returns null.
 */
package com.dortenor.billiards.mvp.presenter.table;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.model.TableModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开台、对战订单、结账。开局、比分和结账由服务端以自定义通知推送。
 */
public class TablePresenter extends BasePresenter<TableContract.ITableView, TableContract.ITableModel> {

    public TablePresenter(TableContract.ITableView view) {
        super(view, new TableModel());
    }

    public void getTableInfo(long tableId) {
        request(mModel.getTableInfo(tableId), data -> getView().showTableInfo(new Gson().fromJson(data, TablePojo.class)));
    }

    /**
     * 开台下单；无 orderInfo 的订单（会员开台）无需再支付
     */
    public void openTable(long tableId, int payChannel, int competitionType) {
        // The progress dialog is shown before the request. A failure goes to showOrderFailure with
        // the server message instead of the generic error display.
        getView().showProgressDialog();
        requestDismissing(mModel.openTable(tableId, payChannel, competitionType),
                data -> getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class)),
                msg -> getView().showOrderFailure(msg));
    }

    /**
     * 应战：加入球台上等待中的对战
     */
    public void enterMatch(long id, long refOrderId, int payChannel) {
        // On success the view hears first that the join worked, then gets the order to pay. On
        // failure the message is shown before showEnterFailure.
        request(mModel.enterMatch(id, refOrderId, payChannel), data -> {
            getView().showEnterSuccess();
            getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class));
        }, msg -> {
            getView().showError(msg);
            getView().showEnterFailure();
        });
    }

    /**
     * 提交对战订单去结账，账单以通知送达
     */
    public void pushOrder(long battleId) {
        // Goes through order with no progress dialog, unlike payTable.
        order(mModel.pushOrder(battleId));
    }

    /**
     * 结束对战（单人开灯关灯、取消等待）
     */
    public void opendOrder(long battleId) {
        order(mModel.opendOrder(battleId));
    }

    public void payTable(int refOrderId, int payChannel) {
        // payTable is the only order call that shows the dialog itself before handing off to
        // order.
        getView().showProgressDialog();
        order(mModel.payTable(refOrderId, payChannel));
    }

    public void getBattleDate(long battleId) {
        request(mModel.getBattleDate(battleId), data -> {
            // The payload must be an object with numeric currentTime and beginTime. JsonObject.get
            // returns null for a missing key, and getAsLong on that would throw. Both times come
            // from one reply, so elapsed time can be taken on the server's clock.
            JsonObject date = new Gson().fromJson(data, JsonObject.class);
            getView().showBattleDate(date.get("currentTime").getAsLong(), date.get("beginTime").getAsLong());
        });
    }

    public void getTheCoust(long battleId) {
        // Null or empty text shows "0"; any other text is passed through unparsed.
        request(mModel.getTheCoust(battleId), data -> getView().showTheCoust(TextUtils.isEmpty(data) ? "0" : data));
    }

    public void getGoods(int refOrderId) {
        request(mModel.getGoods(refOrderId), data -> getView().showGoods(list(data, new TypeToken<List<Goods>>() {
        })));
    }

    public void getMergeOrderList(int refOrderId) {
        request(mModel.getMergeOrderList(refOrderId), data -> getView().showMergeOrderList(list(data, new TypeToken<List<MergeApp>>() {
        })));
    }

    /**
     * Shared by pushOrder, opendOrder and payTable. No failure callback is given here.
     */
    private void order(Observable<HttpResult> request) {
        requestDismissing(request, data -> getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class)));
    }

    /**
     * Null or empty text, or a JSON null that Gson turns into null, yields a new empty ArrayList.
     * For example "" gives [] without parsing, and "[]" gives Gson's empty list.
     */
    private static <T> List<T> list(String data, TypeToken<List<T>> type) {
        List<T> list = TextUtils.isEmpty(data) ? null : new Gson().<List<T>>fromJson(data, type.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
