/*
 * Serves a room search screen with the same load, parse and show cycle as the room list. It shows
 * loading, requests rooms from the shared MerchantModel by an int key, hides loading and parses
 * the JSON array into BilliardsRoomPojo. Empty input yields showEmpty, a non-empty list yields
 * showBilliardsRoomList, and errors hide loading and show the server message.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsRoomSearchContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BilliardsRoomSearchPresenter extends BasePresenter<BilliardsRoomSearchContract.IBilliardsRoomSearchView
        , BilliardsRoomSearchContract.IBilliardsRoomSearchModel> {


    public BilliardsRoomSearchPresenter(BilliardsRoomSearchContract.IBilliardsRoomSearchView view) {
        super(view, new MerchantModel());
    }

    /**
     * type is forwarded unchanged. The response is expected as a JSON array of rooms.
     */
    public void getBilliardsRoomList(int type) {
        // The spinner shown here is hidden first thing in onResult and in onError, before any
        // branch.
        getView().showLoading();
        mModel.getBilliardsRoomList(type)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {

                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // This local variable shadows the method parameter named type inside the
                        // callback; the int key is not used after the request is built.
                        Type type = new TypeToken<List<BilliardsRoomPojo>>() {
                        }.getType();
                        List<BilliardsRoomPojo> roomList = new Gson().fromJson(data, type);
                        // A body of "[]" lands here and shows the empty state, the same as a
                        // missing body.
                        if (CollectionUtils.isEmpty(roomList)) {
                            getView().showEmpty();
                        } else {
                            getView().showBilliardsRoomList(roomList);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
