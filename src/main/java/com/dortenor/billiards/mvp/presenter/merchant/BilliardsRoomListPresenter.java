/*
 * Fetches the billiards rooms for one merchant category and hands them to a list view. The
 * category id goes straight to the shared MerchantModel, and the reply is parsed as a JSON array
 * of BilliardsRoomPojo. An empty body or empty array maps to the view's empty state; any failure
 * maps to hideLoading plus showError.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsRoomListContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BilliardsRoomListPresenter extends BasePresenter<BilliardsRoomListContract.IBilliardsRoomListView
        , BilliardsRoomListContract.IBilliardsRoomListModel> {


    public BilliardsRoomListPresenter(BilliardsRoomListContract.IBilliardsRoomListView view) {
        super(view, new MerchantModel());
    }

    /**
     * Each call shows loading, and both onResult and onError hide it again before doing anything
     * else.
     */
    public void getBilliardsRoomList(int merchantCategoryId) {
        getView().showLoading();
        mModel.getBilliardsRoomList(merchantCategoryId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {

                        getView().hideLoading();
                        // An empty body returns early, so Gson is never asked to parse an empty
                        // string.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        Type type = new TypeToken<List<BilliardsRoomPojo>>() {
                        }.getType();
                        List<BilliardsRoomPojo> roomList = new Gson().fromJson(data, type);
                        // A body such as "[]" parses to an empty list and is shown as the empty
                        // state rather than as an empty list.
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
