/*
 * Loads home-screen battle and table data through HomeModel and reports it to the view. getBattle
 * parses its result into CustomNoticePojo.Battle objects for showTable. myTable wraps its request
 * in the view's progress dialog. Both compose the model observable with
 * RxUtils.transform(getView()) before subscribing, and both pass error messages to showError.
 */
package com.dortenor.billiards.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.HomeContract;
import com.dortenor.billiards.mvp.model.HomeModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView, HomeContract.IHomeModel> {
    public HomePresenter(HomeContract.IHomeView iHomeView) {
        super(iHomeView, new HomeModel());
    }

    public void getBattle() {
        mModel.getBattle().compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                // The dialog is dismissed before the empty check so this call runs on every
                // successful response, even one with no data; getBattle itself does not open the
                // dialog.
                getView().dismissProgressDialog();
                if (TextUtils.isEmpty(resultData)) {
                    return;
                }
                // The TypeToken keeps the element type, so the JSON array becomes a list of Battle
                // objects for showTable.
                Type roomTableType = new TypeToken<List<CustomNoticePojo.Battle>>(){}.getType();
                List<CustomNoticePojo.Battle> pojoList = new Gson().fromJson(resultData, roomTableType);
                getView().showTable(pojoList);
            }

            @Override
            public void onError(int code, String msg) {
                getView().showError(msg);
            }
        });
    }

    public void myTable() {
        // The dialog opens before the request, and both callbacks dismiss it first, so it closes
        // after success and after failure.
        getView().showProgressDialog();
        mModel.myTable().compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().dismissProgressDialog();
                // Beyond this empty check, the result string is not passed to the view.
                if (TextUtils.isEmpty(resultData)) {
                    return;
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().dismissProgressDialog();
                getView().showError(msg);
            }
        });
    }


}
