/*
 * Drives the ball-cabinet screens. Each public method sends one request through the model, passes
 * the stream through RxUtils.transform with the current view, and subscribes a RespObserver whose
 * onResult and onError report back to that view. Response bodies arrive as a JSON string in data
 * and are turned into Cabinet, OrderPojo, List<Cabinet> or ListData<CabinetRecord> with Gson.
 * Adding or removing members, recycling, opening and ordering wrap their request in a progress
 * dialog that both callbacks dismiss. The read-only queries (my cabinet, records, list, detail)
 * show no dialog. The view returned by getView() is the only state the methods share.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.mvp.model.CabinetModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class CabinetPresenter extends BasePresenter<CabinetContract.ICabinetView, CabinetContract.ICabinetModel> {
    /**
     * Hands the view and a new CabinetModel to BasePresenter; every request below goes through
     * mModel.
     */
    public CabinetPresenter(CabinetContract.ICabinetView iView) {
        super(iView, new CabinetModel());
    }

    /**
     * 我的球柜
     *
     * @param shopId
     */
    public void doMyCabinet(int shopId) {
        // No progress dialog is shown here. The parsed cabinet, or null, goes to showMyCabinet
        // together with the shopId passed in, so the view knows which shop the answer is for.
        mModel.pushMyCabinet(shopId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // A null or empty body is still reported, as a null cabinet, so the view
                        // gets an answer on every successful call instead of being left waiting.
                        if (TextUtils.isEmpty(data)) {
                            getView().showMyCabinet(null, shopId);
                            return;
                        }
                        Cabinet cabinet = new Gson().fromJson(data, Cabinet.class);
                        getView().showMyCabinet(cabinet, shopId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failure only shows the message; showMyCabinet is not called.
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 添加成员
     */
    public void doAddCabinetUser(int cabinetId, String mobile) {
        // The dialog opens before the request, and each callback dismisses it first, so it closes
        // on success and on failure.
        getView().showProgressDialog();
        mModel.pushAddUser(cabinetId, mobile)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        // Success is taken from the callback alone; neither desc nor data is read.
                        getView().showAdduserSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 删除成员
     *
     * @param cabinetId
     * @param userId
     */
    public void doDelCabinetUser(int cabinetId, int userId) {
        getView().showProgressDialog();
        mModel.pushDelUser(cabinetId, userId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        // The first flag reports success. The second flag is true here and false
                        // in doCabinetRecycle, which reuses the same view callback, so the view
                        // can tell a member removal from a recycle.
                        getView().showDelUserSuccess(true, true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 收回球柜
     *
     * @param cabinetId
     */
    public void doCabinetRecycle(int cabinetId) {
        getView().showProgressDialog();
        mModel.pushCabinetRecycle(cabinetId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        // Same callback as member removal, with the second flag false to mark a
                        // recycle.
                        getView().showDelUserSuccess(true, false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 开柜
     *
     * @param cabinetId
     */
    public void doOpenCabinet(int cabinetId) {
        getView().showProgressDialog();
        mModel.pushOpenCabinet(cabinetId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        // The success text shown to the user is fixed here; desc from the server
                        // is not used.
                        getView().onOpneResult(true, "开柜成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 预约球柜的下单动作
     *
     * @param payChannel
     * @param cabinetId
     */
    public void doPay(int payChannel, int cabinetId) {
        getView().showProgressDialog();
        mModel.pushPay(payChannel, cabinetId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        // The dialog is already closed at this point. An empty body ends the call
                        // with no showOrderSuccess.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The order details the server returns for the payChannel and cabinetId
                        // sent in pushPay are parsed from data and passed to the view.
                        OrderPojo orderPojo = new Gson().fromJson(data, OrderPojo.class);
                        getView().showOrderSuccess(orderPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 我的柜子记录
     *
     * @param cabinetId
     * @param page
     */
    public void doCabinetRecord(int cabinetId, int page) {
        // Paged query: page goes straight to the model unchanged, and no dialog is shown.
        mModel.pushCabinetRecord(cabinetId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds ListData<CabinetRecord> holding CabinetRecord objects instead of
                        // generic maps.
                        Type type = new TypeToken<ListData<CabinetRecord>>() {
                        }.getType();
                        ListData<CabinetRecord> list = new Gson().fromJson(data, type);
                        // A page whose dataList is empty goes to showEmpty instead of
                        // showCabinetRecord. For example, asking for page 3 when it has no entries
                        // reports empty.
                        if (list.getDataList().isEmpty()) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showCabinetRecord(list.getDataList());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 获取球馆的球柜
     *
     * @param shopId
     */
    public void doCabinetList(int shopId) {
        mModel.pushCabinetList(shopId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The TypeToken carries List<Cabinet>, so the elements are real Cabinet
                        // objects.
                        Type type = new TypeToken<List<Cabinet>>() {
                        }.getType();
                        List<Cabinet> cabinetList = new Gson().fromJson(data, type);
                        // Gson returns null for a JSON null body, so both null and an empty array
                        // lead to showEmpty.
                        if (cabinetList == null || cabinetList.isEmpty()) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showCabinetList(cabinetList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 柜子详情
     *
     * @param cabinetId
     */
    public void doCabinetDetail(int cabinetId) {
        mModel.pushCabinetDetail(cabinetId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Cabinet cabinet = new Gson().fromJson(data, Cabinet.class);
                        // Reuses the my-cabinet view callback. This call only knows the cabinetId,
                        // so the shop id is taken from the cabinet's own billiardsId.
                        getView().showMyCabinet(cabinet, cabinet.getBilliardsId());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

}
