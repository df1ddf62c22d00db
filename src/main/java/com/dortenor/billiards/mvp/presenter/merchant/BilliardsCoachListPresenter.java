/*
 * Loads one page of billiards coaches for a list screen. getBilliardsCoachList shows loading and
 * asks the shared MerchantModel for the page. On a reply it hides loading and turns the JSON array
 * into BilliardsCoachPojo objects. An empty body or empty list switches the view to its empty
 * state, otherwise the list is shown; errors hide loading and show the message.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsCoachListContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BilliardsCoachPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BilliardsCoachListPresenter extends BasePresenter<BilliardsCoachListContract.IBilliardsCoachListView
        , BilliardsCoachListContract.IBilliardsCoachListModel> {


    public BilliardsCoachListPresenter(BilliardsCoachListContract.IBilliardsCoachListView view) {
        // The view binds to the coach-list contract while the model is the shared MerchantModel,
        // which must implement that contract's model interface.
        super(view, new MerchantModel());
    }

    public void getBilliardsCoachList(int page) {
        getView().showLoading();
        mModel.getBilliardsCoachList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {

                        // Loading is hidden before any branch, so the empty, filled and
                        // early-return paths all leave the view idle.
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)){
                            getView().showEmpty();
                            return; }
                        // The anonymous TypeToken subclass keeps the generic
                        // List<BilliardsCoachPojo> type, which Gson needs in order to build typed
                        // elements rather than maps.
                        Type type = new TypeToken<List<BilliardsCoachPojo>>() {
                        }.getType();
                        List<BilliardsCoachPojo> coachList= new Gson().fromJson(data,type);
                        if (CollectionUtils.isEmpty(coachList)){
                            getView().showEmpty();
                        }else {
                            getView().showBilliardsCoachList(coachList);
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
