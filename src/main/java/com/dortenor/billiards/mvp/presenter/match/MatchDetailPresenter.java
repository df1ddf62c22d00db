/*
 * Shows a match's detail and prize list, collects the match and places a sign-up order. The calls
 * that can show the progress dialog go through requestDismissing after showProgressDialog, while
 * collect uses plain request and shows no dialog.
 */
package com.dortenor.billiards.mvp.presenter.match;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.model.MatchModel;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;

import java.util.List;

/**
 * 赛事详情-Presenter：详情、奖金、收藏、报名下单。showDialog 为 true 时请求期间显示加载框。
 */
public class MatchDetailPresenter extends BasePresenter<MatchDetailContract.IMatchDetailView, MatchDetailContract.IMatchDetailModel> {

    public MatchDetailPresenter(MatchDetailContract.IMatchDetailView view) {
        super(view, new MatchModel());
    }

    public void getMatchDetail(String matchId, boolean showDialog) {
        if (showDialog) {
            getView().showProgressDialog();
        }
        // The same requestDismissing path is taken whether or not the dialog was shown.
        requestDismissing(mModel.getMatchDetail(matchId), itemOrEmpty(MatchDetailPojo.class,
                (MatchDetailPojo detail) -> getView().showMatchDetail(detail)));
    }

    public void getMatchBonus(String matchId, boolean showDialog) {
        if (showDialog) {
            getView().showProgressDialog();
        }
        // The TypeToken keeps the List element type at runtime, so Gson builds MatchBonusPojo
        // items and not generic maps.
        requestDismissing(mModel.getMatchBonus(matchId), itemOrEmpty(new TypeToken<List<MatchBonusPojo>>() {
        }.getType(), (List<MatchBonusPojo> list) -> getView().showMatchBonus(list)));
    }

    public void collect(int matchId) {
        request(mModel.collect(matchId), data -> getView().showCollectSuccess(data));
    }

    /**
     * 报名下单，订单（含支付信息）交给界面去支付
     */
    public void signUp(int payChannel, int matchId) {
        // The dialog always shows here, because signing up has no showDialog flag.
        getView().showProgressDialog();
        // An empty body gives Gson nothing to read, and the view then receives a null OrderPojo.
        requestDismissing(mModel.signUp(payChannel, matchId),
                data -> getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class)));
    }
}
