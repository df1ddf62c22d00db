/*
 * Loads one page of the user's collected items in a given category and shows them as a single
 * mixed list. getCollectList shows the loading state and asks the model for the page. The
 * observer's onResult then decodes the reply according to lotType into one of five item kinds, all
 * held as MultiItemEntity so different kinds can sit in one list. The view gets hideLoading,
 * followed by showEmpty, showCollectList or showError.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyCollectContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsMatchPojo;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.pojo.NewsItem;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyCollectListPresenter extends BasePresenter<MyCollectContract.IMyCollectView, MyCollectContract.IMyCollectModel> {

    public MyCollectListPresenter(MyCollectContract.IMyCollectView rootView) {
        // The presenter builds its own MineModel, so that class has to implement IMyCollectModel.
        super(rootView, new MineModel());
    }

    /**
     * pageNum goes to the model unchanged. lotType both selects the category on the server and,
     * captured as final by the observer, picks the parse branch below.
     */
    public void getCollectList(int pageNum, final int lotType) {
        getView().showLoading();
        mModel.getMyCollectList(pageNum, lotType)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().hideLoading();
                        // An empty body means nothing was collected, so it returns early and never
                        // reaches the parsing.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // Holds the parsed items of whichever kind lotType selects. A lotType
                        // outside 0 to 4 matches no branch and leaves this list empty, so the view
                        // gets showEmpty.
                        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
                        if (lotType == 0) {
                            // The body is a JSON array whose elements are strings, each holding
                            // one object's JSON, so it is decoded twice. For example, an array
                            // with one string element gives a one-element string list, and that
                            // string is then parsed into one KOListPojo.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = new Gson().fromJson(data, type);
                            // Gson returns null for a JSON null body, so the null check guards the
                            // loop along with the emptiness test.
                            if (list != null && !CollectionUtils.isEmpty(list)) {
                                KOListPojo koListPojo;
                                for (String s : list) {
                                    // Each element is parsed on its own. Adding it to the list
                                    // requires the pojo class to implement MultiItemEntity.
                                    koListPojo = new Gson().fromJson(s, KOListPojo.class);
                                    multiItemEntityList.add(koListPojo);
                                }
                            }
                        } else if (lotType == 1) {
                            // Same double decoding as lotType 0; only the target class changes to
                            // BilliardsRoomPojo.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = new Gson().fromJson(data, type);
                            if (list != null && !CollectionUtils.isEmpty(list)) {
                                BilliardsRoomPojo billiardsRoomPojo;
                                for (String s : list) {
                                    billiardsRoomPojo = new Gson().fromJson(s, BilliardsRoomPojo.class);
                                    multiItemEntityList.add(billiardsRoomPojo);
                                }
                            }
                        } else if (lotType == 2) {
                            // Same double decoding, with BilliardsMatchPojo as the target.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = new Gson().fromJson(data, type);
                            if (list != null && !CollectionUtils.isEmpty(list)) {
                                BilliardsMatchPojo billiardsMatchPojo;
                                for (String s : list) {
                                    billiardsMatchPojo = new Gson().fromJson(s, BilliardsMatchPojo.class);
                                    multiItemEntityList.add(billiardsMatchPojo);
                                }
                            }
                        } else if (lotType == 3) {
                            // Same double decoding, with NewsItem as the target.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = new Gson().fromJson(data, type);
                            if (list != null && !CollectionUtils.isEmpty(list)) {
                                NewsItem newsItem;
                                for (String s : list) {
                                    newsItem = new Gson().fromJson(s, NewsItem.class);
                                    multiItemEntityList.add(newsItem);
                                }
                            }
                        } else if (lotType == 4) {
                            // Same double decoding, with GoodsPojo as the target.
                            Type type = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> list = new Gson().fromJson(data, type);
                            if (list != null && !CollectionUtils.isEmpty(list)) {
                                GoodsPojo goodsPojo;
                                for (String s : list) {
                                    goodsPojo = new Gson().fromJson(s, GoodsPojo.class);
                                    multiItemEntityList.add(goodsPojo);
                                }
                            }

                        }
                        // An empty result covers both an empty server array and an unmatched
                        // lotType.
                        if (CollectionUtils.isEmpty(multiItemEntityList)) {
                            getView().showEmpty();
                        } else {
                            getView().showCollectList(multiItemEntityList);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The loading state was shown before the request, so it is hidden here as
                        // well before the message is shown.
                        getView().hideLoading();
                        getView().showError(message);
                    }

                });
    }
}
