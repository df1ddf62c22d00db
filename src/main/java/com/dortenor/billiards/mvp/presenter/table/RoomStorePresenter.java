/*
 * Drives a room's shop. getTypeList fetches the goods categories of a room, getWineList fetches
 * the goods of each category it is given, and takeOrder submits chosen goods as an order.
 * getWineList needs a category list, such as the one getTypeList passes to showGoodsTypes. Each
 * category becomes its own request, and each reply reaches showGoodsList tagged with that
 * category's id. getTypeList resets the fields winList, requestCount and totalRequest on each
 * non-empty reply.
 */
package com.dortenor.billiards.mvp.presenter.table;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.RoomStoreContract;
import com.dortenor.billiards.mvp.model.TableModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.GoodsNewPojo;
import com.dortenor.billiards.pojo.GoodsType;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.WinePojo;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoomStorePresenter extends BasePresenter<RoomStoreContract.IRoomStoreView, RoomStoreContract.IRoomStoreModel> {
    /**
     * Replaced with a new empty list on every getTypeList reply that has a body.
     */
    List<WinePojo> winList;
    Handler mHandler;
    /**
     * getTypeList zeroes requestCount and sets totalRequest to the category count; for example, 4
     * types give totalRequest 4.
     */
    int requestCount = 0;
    int totalRequest = 0;
    public RoomStorePresenter(RoomStoreContract.IRoomStoreView view) {
        super(view, new TableModel());
    }

    public void getWineList(List<GoodsType> goodsTypes) {
        // Loading is shown once for the whole batch, and the first reply or error from any
        // category hides it.
        getView().showLoading();
        // One request per category, issued back to back without waiting for earlier replies.
        for (int i = 0; i < goodsTypes.size(); i++) {
            // Copied into a final local so each callback reports the id of its own category, not
            // arrival order.
            final int id = goodsTypes.get(i).getId();
            mModel.getWineList(id).compose(RxUtils.transform(getView()))
                    .subscribe(new RespObserver() {
                        @Override
                        public void onResult(String code, String body) {
                            getView().hideLoading();
                            Type type = new TypeToken<ListData<GoodsNewPojo>>() {
                            }.getType();
                            ListData<GoodsNewPojo> list = new Gson().fromJson(body, type);
                            // A null body reaches the view as a null list; both views take it.
                            getView().showGoodsList(list == null ? null : list.getDataList(), id);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            getView().hideLoading();
                            getView().showError(msg);
                        }
                    });
        }
    }

    /**
     * Submits the chosen goods for a table order (appOrderId) with pay channel payType and order
     * type orderType, in the model's argument order. The progress dialog is not opened here, but
     * both outcomes dismiss it.
     */
    public void takeOrder(int billiardsId, int appOrderId, List<BizContent.BilliardsWines> winlist, int payType, int orderType) {
        // The model takes payType second and appOrderId fourth, swapped from this method's
        // parameters. For example, takeOrder(1, 20, list, 3, 0) passes 1, 3, list, 20, 0.
        mModel.takeOrder(billiardsId, payType, winlist, appOrderId, orderType).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        getView().dismissProgressDialog();
                        // The dialog is dismissed before this check, so an empty body ends quietly
                        // with neither success nor error shown.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }

                        OrderPojo pojo = new Gson().fromJson(body, OrderPojo.class);
                        getView().showOrderSuccess(pojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    public void getTypeList(int roomId) {
        mModel.getGoodsTypes(roomId).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // An empty body shows the empty state and leaves the fields below
                        // unchanged.
                        if (TextUtils.isEmpty(body)) {
                            getView().showEmpty();
                            return;
                        }

                        Type type = new TypeToken<List<GoodsType>>() {
                        }.getType();
                        List<GoodsType> list = new Gson().fromJson(body, type);

                        // State is reset before the view hears of the new types through
                        // showGoodsTypes.
                        winList = new ArrayList<>();

                        requestCount = 0;
                        totalRequest = list.size();

                        getView().showGoodsTypes(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }
}
