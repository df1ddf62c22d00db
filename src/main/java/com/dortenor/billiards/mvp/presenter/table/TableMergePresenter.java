/*
 * Wraps TabMergeModel calls for tables and order merging. Two reads, getTableList and getGoods,
 * parse JSON lists for the view and open no loading UI. Three writes, pushOrderMerge,
 * pushConfirmMerge and cencleMerge, show a progress dialog, ignore the response body and report
 * success or error. Each write dismisses its dialog on both outcomes before telling the view
 * anything else. No state is kept between calls.
 */
package com.dortenor.billiards.mvp.presenter.table;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.MergeTableContract;
import com.dortenor.billiards.mvp.model.TabMergeModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class TableMergePresenter extends BasePresenter<MergeTableContract.ITabMergeView, MergeTableContract.ITabMergeModel> {
    public TableMergePresenter(MergeTableContract.ITabMergeView view) {
        super(view, new TabMergeModel());
    }

    /**
     * Lists the tables of billiardsId. An empty body returns with no view call, while an empty
     * array shows the empty state.
     */
    public void getTableList(int billiardsId) {
        mModel.getTableList(billiardsId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        // The reply is a bare JSON array of TableItem.
                        Type type = new TypeToken<List<TableItem>>() {
                        }.getType();
                        List<TableItem> list = new Gson().fromJson(body, type);
                        // Null from Gson, for example for a body of the JSON literal null, is
                        // handled together with an empty list.
                        if (list == null || list.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().showTableList(list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors go only to showError, since no loading state was opened here.
                        getView().showError(msg);
                    }
                });
    }

    /**
     * The progress dialog opens before the call and both outcomes dismiss it. The response body is
     * never read; any successful reply calls sendMergeSuccess. Order ids are long here, while the
     * other calls take int.
     */
    public void pushOrderMerge(long parentOrder, long childOrder) {
        getView().showProgressDialog();
        mModel.pushOrderMerge(parentOrder, childOrder).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // The dismiss comes before the success call, so the view handles the
                        // outcome with the dialog already closed.
                        getView().dismissProgressDialog();
                        getView().sendMergeSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Sends agree with mergeId under the same dialog pattern as pushOrderMerge. Any successful
     * reply calls confirmMergeSuccess, whatever the body holds.
     */
    public void pushConfirmMerge(boolean agree, int mergeId) {
        getView().showProgressDialog();
        // agree and mergeId go to the model unchanged.
        mModel.pushConfirmMerge(agree, mergeId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        getView().dismissProgressDialog();
                        getView().confirmMergeSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Lists the goods of orderId. Unlike getTableList, a null or empty parsed list goes straight
     * to showGoods, so this call never triggers showEmpty.
     */
    public void getGoods(int orderId) {
        mModel.getGoods(orderId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // An empty body returns with no view call at all.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }

                        Type type = new TypeToken<List<Goods>>() {
                        }.getType();
                        List<Goods> list = new Gson().fromJson(body, type);
                        getView().showGoods(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Follows the same dialog pattern as the other writes. The body is never read, so any
     * successful reply calls cencleMergeSuccess.
     */
    public void cencleMerge(int orderId) {
        getView().showProgressDialog();
        mModel.cencleMerge(orderId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        getView().dismissProgressDialog();
                        getView().cencleMergeSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
