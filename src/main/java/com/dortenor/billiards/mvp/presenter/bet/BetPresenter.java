/*
 * Loads two bet lists through BetModel and sends two single-request actions. getRoomBetList and
 * getFaceBetList differ in the fixed value passed to getBetList, 6 or 2, and in the parsed element
 * type. The first yields Appointment objects for showBetList; the second yields
 * CustomNoticePojo.Battle objects for showFaceBetList. Both bracket the request with showLoading
 * and hideLoading and show the empty state for an empty string or list. push and myTable use the
 * progress dialog instead.
 */
package com.dortenor.billiards.mvp.presenter.bet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.bet.BetListContract;
import com.dortenor.billiards.mvp.model.BetModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BetPresenter extends BasePresenter<BetListContract.IBetListView, BetListContract.IBetListModel> {

    public BetPresenter(BetListContract.IBetListView view) {
        super(view, new BetModel());
    }

    public void getRoomBetList() {
        getView().showLoading();
        // The fixed 6 goes to the model unchanged, and the response is expected as a JSON array of
        // Appointment objects.
        mModel.getBetList(6).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                // hideLoading runs before any branching, so the loading state ends on every
                // successful response, including empty ones.
                getView().hideLoading();
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                // The TypeToken keeps List<Appointment> at runtime so Gson builds typed elements,
                // not generic maps.
                Type betType = new TypeToken<List<Appointment>>() {
                }.getType();
                List<Appointment> pojoList = new Gson().fromJson(resultData, betType);
                if (CollectionUtils.isEmpty(pojoList)) {
                    getView().showEmpty();
                } else {
                    getView().showBetList(pojoList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().hideLoading();
                getView().showError(msg);
            }
        });
    }

    public void getFaceBetList() {
        getView().showLoading();
        // Same flow as getRoomBetList, but with 2 as the argument, Battle as the element type and
        // showFaceBetList as the target.
        mModel.getBetList(2).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().hideLoading();
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                Type betType = new TypeToken<List<CustomNoticePojo.Battle>>() {
                }.getType();
                List<CustomNoticePojo.Battle> pojoList = new Gson().fromJson(resultData, betType);
                if (CollectionUtils.isEmpty(pojoList)) {
                    getView().showEmpty();
                } else {
                    getView().showFaceBetList(pojoList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().hideLoading();
                getView().showError(msg);
            }
        });
    }

    /**
     * push does not open the progress dialog; its success callback dismisses it, while its error
     * callback only calls showError and leaves the dialog as it was.
     */
    public void push(long id) {
        mModel.pushBattle(id).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().dismissProgressDialog();
                // Beyond this empty check, the result string is not used, so a successful push
                // produces no further view update.
                if (TextUtils.isEmpty(resultData)) {
                    return;
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().showError(msg);
            }
        });
    }

    public void myTable() {
        // The dialog opens before the request and is dismissed first in both callbacks; after a
        // non-empty result, the callback ends with no further view calls.
        getView().showProgressDialog();
        mModel.myTable().compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().dismissProgressDialog();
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
