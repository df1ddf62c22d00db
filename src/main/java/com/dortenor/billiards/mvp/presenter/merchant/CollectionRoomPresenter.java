/*
 * Loads a page of collected rooms using the model's getCollectionRoomList request. The reply is a
 * JSON array whose elements are themselves JSON strings. It is first parsed as a list of strings,
 * and each string is then parsed on its own into a BilliardsRoomPojo. Loading is hidden as soon as
 * a result or error arrives.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.CollectionRoomContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectionRoomPresenter extends BasePresenter<CollectionRoomContract.ICollectionRoomView,
        CollectionRoomContract.ICollectionRoomModel> {

    public CollectionRoomPresenter(CollectionRoomContract.ICollectionRoomView view) {
        super(view, new MerchantModel());
    }

    /**
     * pageNo is passed unchanged to getCollectionRoomList. The result list is rebuilt on each
     * call, so the view receives only this page's rooms.
     */
    public void getRecommendRoomList(int pageNo) {
        getView().showLoading();
        mModel.getCollectionRoomList(pageNo).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        List<BilliardsRoomPojo> roomList = new ArrayList<>();
                        // Two-step parse: a body like ["{\"id\":\"7\"}"] yields one string in the
                        // outer pass, and the inner pass turns that string into one room.
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> listString = new Gson().fromJson(data, type);
                        // When the outer parse yields null or no strings, the loop is skipped and
                        // roomList stays empty, which leads to showEmpty below.
                        if (listString != null && !CollectionUtils.isEmpty(listString)) {
                            for (String itemString : listString) {
                                roomList.add(new Gson().fromJson(itemString, BilliardsRoomPojo.class));
                            }
                        }
                        if (CollectionUtils.isEmpty(roomList)) {
                            getView().showEmpty();
                        } else {
                            getView().showCollectionRoomList(roomList);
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
