/*
 * Fetches the contestants of a match from PromotionModel and passes them to the enrolment view.
 * The request shows a progress dialog and goes through RxUtils.transform with the view. On a
 * result, the JSON text is parsed with Gson into ContestantBean objects. Both the result path and
 * the error path dismiss the dialog before doing anything else.
 */
package com.dortenor.billiards.mvp.presenter.match;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.EnrolmentPlayerContract;
import com.dortenor.billiards.mvp.model.PromotionModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ContestantBean;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 其他赛事选手-Presenter
 */
public class EnrolPlayerPresenter extends BasePresenter<EnrolmentPlayerContract.IEnrolView, EnrolmentPlayerContract.IEnrolModel> {

    /**
     * The presenter builds its own PromotionModel, so the view is the only thing a caller
     * supplies.
     */
    public EnrolPlayerPresenter(EnrolmentPlayerContract.IEnrolView iEnrolView) {
        super(iEnrolView, new PromotionModel());
    }

    public void getElsePlayer(String matchId) {
        getView().showProgressDialog();
        mModel.getElsePlayer(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // A TypeToken is needed because List<ContestantBean> is generic, and a
                        // plain class literal would lose the element type that Gson needs.
                        Type type = new TypeToken<List<ContestantBean>>() {
                        }.getType();
                        List<ContestantBean> dataList = new Gson().fromJson(data, type);
                        // An empty array ends the call quietly, as a blank payload does. The
                        // dialog is already gone, but neither showPlayer nor an empty state is
                        // shown.
                        if (dataList.size() == 0) {
                            return;
                        }
                        getView().showPlayer(dataList);
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().dismissProgressDialog();
                        getView().showError(errmsg);
                    }
                });
    }
}
