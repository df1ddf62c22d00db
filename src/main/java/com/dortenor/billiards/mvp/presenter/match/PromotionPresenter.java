/*
 * Drives the match promotion screens. Each public method sends one PromotionModel request through
 * RxUtils.transform with the view, then turns the JSON string passed to RespObserver.onResult into
 * view calls using Gson. Three of the four methods wrap the request in showProgressDialog and
 * dismissProgressDialog, while getMatchBonus uses showLoading and hideLoading instead. Error
 * callbacks close whichever indicator was opened and pass the server message to showError. The
 * methods share no state besides the view and model held by BasePresenter, so they can be called
 * in any order.
 */
package com.dortenor.billiards.mvp.presenter.match;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.PromotionContract;
import com.dortenor.billiards.mvp.model.PromotionModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.PreliminaryBean;
import com.dortenor.billiards.pojo.WaitGamePoJo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class PromotionPresenter extends BasePresenter<PromotionContract.IPromotionView, PromotionContract.IPromotionModel> {

    /**
     * Uses the same PromotionModel class as EnrolPlayerPresenter, built here rather than injected.
     */
    public PromotionPresenter(PromotionContract.IPromotionView iPromotionView) {
        super(iPromotionView, new PromotionModel());
    }


    /**
     * 赛事列表
     *
     * @param sceneId
     */
    public void getPromoList(int sceneId) {
        // The dialog is opened before the request starts, so it stays up during the network call.
        // Each exit in onResult and onError dismisses it first.
        getView().showProgressDialog();
        mModel.getPromoList(sceneId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The payload is a paged wrapper. Only its dataList is used, and it needs
                        // a TypeToken because ListData is generic.
                        Type type = new TypeToken<ListData<PreliminaryBean.DataList>>() {
                        }.getType();
                        ListData<PreliminaryBean.DataList> dataList = new Gson().fromJson(data, type);
                        // A null or empty dataList switches the view to its empty state, so
                        // showPromoList only ever gets a list with entries.
                        if (CollectionUtils.isEmpty(dataList.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showPromoList(dataList.getDataList());
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().dismissProgressDialog();
                        getView().showError(errmsg);
                    }
                });
    }

    /**
     * 赛场列表
     *
     * @param matchId
     */
    public void getMatchList(int matchId) {
        getView().showProgressDialog();
        mModel.getMatchList(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // Unlike getPromoList, this payload is a bare JSON array, not a ListData
                        // wrapper.
                        Type type = new TypeToken<List<MatchAndSencePojo>>() {
                        }.getType();
                        List<MatchAndSencePojo> dataList = new Gson().fromJson(data, type);
                        // An empty scene list returns without calling showEmpty, so the only view
                        // call made is the dialog dismissal above.
                        if (dataList.size() == 0) {
                            return;
                        }
                        getView().showSenceNames(dataList);
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().dismissProgressDialog();
                        getView().showError(errmsg);
                    }
                });
    }

    /**
     * 实际等待成员
     *
     * @param matchId
     */
    public void getMatchRealTime(int matchId) {
        getView().showProgressDialog();
        mModel.getMatchRealTime(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // The payload is a single object, not a list, so the only check is the
                        // blank-string test above before it goes to showWaitGame.
                        WaitGamePoJo waitGamePoJo = new Gson().fromJson(data, WaitGamePoJo.class);
                        getView().showWaitGame(waitGamePoJo);
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().dismissProgressDialog();
                        getView().showError(errmsg);
                    }
                });
    }

    /**
     * 获取赛事奖金排名
     *
     * @param matchId
     */
    public void getMatchBonus(String matchId){
        // Uses the loading indicator rather than the progress dialog, so the view must pair
        // showLoading with the hideLoading calls below.
        getView().showLoading();
        mModel.getMatchBonus(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        // A blank payload both hides the indicator and shows the empty state. An
                        // empty JSON array is not checked here, so it still reaches
                        // showMatchBonus.
                        if (TextUtils.isEmpty(data)){
                            getView().hideLoading();
                            getView().showEmpty();
                            return;
                        }
                        Type type = new TypeToken<List<MatchBonusPojo>>(){}.getType();
                        List<MatchBonusPojo> pojos = new Gson().fromJson(data,type);
                        getView().showMatchBonus(pojos);
                        // The indicator is hidden after the list is handed over, which is the
                        // reverse of the order in the blank-payload branch.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().hideLoading();
                        getView().showError(errmsg);
                    }
                });
    }
}
