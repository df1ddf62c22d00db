/*
 * Fetches one page of the user's fans, or of the users they follow, and shows either list through
 * the same view method. getFansList and getAttentionList differ only in which model call they
 * make. Both decode the body as ListData of BilliardsUsers and call showUserList with its data
 * list. They call showEmpty when the body, the decoded object or its list is empty. Neither
 * touches a loading indicator, and errors go to showError.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyFansContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;

public class MyFansPresenter extends BasePresenter<MyFansContract.IMyFansView, MyFansContract.IMyFansModel> {

    public MyFansPresenter(MyFansContract.IMyFansView rootView) {
        super(rootView, new MineModel());
    }

    /**
     * page is passed to the model unchanged.
     */
    public void getFansList(int page) {
        mModel.getFansList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        // An empty body is treated as having no users and never reaches Gson.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // The TypeToken keeps the generic argument, so Gson builds BilliardsUsers
                        // elements instead of raw maps.
                        Type type = new TypeToken<ListData<BilliardsUsers>>() {
                        }.getType();
                        ListData<BilliardsUsers> listData = new Gson().fromJson(data, type);
                        // A JSON null body decodes to null. It is reported as empty rather than
                        // dereferenced.
                        if (listData == null) {
                            getView().showEmpty();
                            return;
                        }
                        // Reaching showUserList requires a non-empty data list; anything else
                        // shows the empty state.
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showUserList(listData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showError(message);
                    }

                });
    }

    /**
     * Mirrors getFansList step for step; only the model call differs, and both feed showUserList.
     */
    public void getAttentionList(int page) {
        mModel.getAttentionList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        Type type = new TypeToken<ListData<BilliardsUsers>>() {
                        }.getType();
                        ListData<BilliardsUsers> listData = new Gson().fromJson(data, type);
                        if (listData == null) {
                            getView().showEmpty();
                            return;
                        }
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showUserList(listData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showError(message);
                    }

                });
    }
}
