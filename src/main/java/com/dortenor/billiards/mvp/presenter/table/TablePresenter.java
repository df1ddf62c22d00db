package com.dortenor.billiards.mvp.presenter.table;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.model.TableModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.utils.RxUtils;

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
        mModel.getTableInfo(tableId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showTableInfo(new Gson().fromJson(data, TablePojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 开台下单；无 orderInfo 的订单（会员开台）无需再支付
     */
    public void openTable(long tableId, int payChannel, int competitionType) {
        getView().showProgressDialog();
        mModel.openTable(tableId, payChannel, competitionType).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showOrderFailure(msg);
                    }
                });
    }

    /**
     * 应战：加入球台上等待中的对战
     */
    public void enterMatch(long id, long refOrderId, int payChannel) {
        mModel.enterMatch(id, refOrderId, payChannel).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showEnterSuccess();
                        getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                        getView().showEnterFailure();
                    }
                });
    }

    /**
     * 提交对战订单去结账，账单以通知送达
     */
    public void pushOrder(long battleId) {
        order(mModel.pushOrder(battleId));
    }

    /**
     * 结束对战（单人开灯关灯、取消等待）
     */
    public void opendOrder(long battleId) {
        order(mModel.opendOrder(battleId));
    }

    public void payTable(int refOrderId, int payChannel) {
        getView().showProgressDialog();
        order(mModel.payTable(refOrderId, payChannel));
    }

    public void getBattleDate(long battleId) {
        mModel.getBattleDate(battleId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        JsonObject date = new Gson().fromJson(data, JsonObject.class);
                        getView().showBattleDate(date.get("currentTime").getAsLong(), date.get("beginTime").getAsLong());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getTheCoust(long battleId) {
        mModel.getTheCoust(battleId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showTheCoust(TextUtils.isEmpty(data) ? "0" : data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getGoods(int refOrderId) {
        mModel.getGoods(refOrderId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showGoods(list(data, new TypeToken<List<Goods>>() {
                        }));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getMergeOrderList(int refOrderId) {
        mModel.getMergeOrderList(refOrderId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showMergeOrderList(list(data, new TypeToken<List<MergeApp>>() {
                        }));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    private void order(Observable<HttpResult> request) {
        request.compose(RxUtils.transform(getView()))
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

    private static <T> List<T> list(String data, TypeToken<List<T>> type) {
        List<T> list = TextUtils.isEmpty(data) ? null : new Gson().<List<T>>fromJson(data, type.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
