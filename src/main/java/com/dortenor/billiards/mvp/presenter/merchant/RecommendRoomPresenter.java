/*
 * Feeds one room-list view from two sources on the shared MerchantModel. getRecommendRoomList
 * requests a filtered, paged list by city, coordinates, price range and sort option, and reads the
 * rooms out of a ListData wrapper. getCollectRoomList requests a page of collected rooms whose
 * reply is an array of JSON strings, each parsed separately. Both deliver rooms through
 * showRecommendRoomList and show the empty state when nothing usable comes back; errors go through
 * hideLoading and showError.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.RecommendRoomContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendRoomPresenter extends BasePresenter<RecommendRoomContract.IRecommendRoomView
        , RecommendRoomContract.IRecommendRoomModel> {


    public RecommendRoomPresenter(RecommendRoomContract.IRecommendRoomView view) {
        super(view, new MerchantModel());
    }

    /**
     * The filters reach the model in the order received; priceRange and siftSort are passed as
     * plain ints with no checks here.
     */
    public void getRecommendRoomList(String city, double longitude, double latitude, int priceRange, int siftSort,
                                     int pageNo) {
        getView().showLoading();
        mModel.getRecommendRoomList(city, longitude, latitude,priceRange
                ,siftSort, pageNo)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // This reply is an object wrapping the rooms rather than a bare array, so
                        // the list is read through getDataList.
                        Type type = new TypeToken<ListData<BilliardsRoomPojo>>() {
                        }.getType();
                        ListData<BilliardsRoomPojo> listData = new Gson().fromJson(data, type);
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showRecommendRoomList(listData.getDataList());
                        }
                        // Loading is hidden after the view is updated, and onComplete below hides
                        // it again, so it is closed on both the result path and the completion
                        // path.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    // Completion only hides loading; super.onComplete is not called here, unlike
                    // in AddMerchantPresenter.
                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

    public void getCollectRoomList(int pageNo) {
        getView().showLoading();
        mModel.getCollectRoomList(pageNo).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        // Here loading is hidden before parsing, whereas getRecommendRoomList
                        // hides it only after updating the view.
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        List<BilliardsRoomPojo> roomList = new ArrayList<>();
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> listString = new Gson().fromJson(data, type);
                        // Each element is a separate JSON string holding one room, so each needs
                        // its own Gson parse.
                        for (String itemString : listString) {
                            Type type2 = new TypeToken<BilliardsRoomPojo>() {
                            }.getType();
                            BilliardsRoomPojo pojo = new Gson().fromJson(itemString, type2);
                            // The id is replaced by the string form of billiardsId; for example,
                            // 12 becomes "12".
                            pojo.setId(pojo.getBilliardsId() + "");
                            roomList.add(pojo);
                        }
                        if (CollectionUtils.isEmpty(roomList)) {
                            getView().showEmpty();
                        } else {
                            getView().showRecommendRoomList(roomList);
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
