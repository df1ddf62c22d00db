package com.dortenor.billiards.mvp.presenter.match;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.model.MatchModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.RxUtils;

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
        mModel.getMatchDetail(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showMatchDetail(new Gson().fromJson(data, MatchDetailPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    public void getMatchBonus(String matchId, boolean showDialog) {
        if (showDialog) {
            getView().showProgressDialog();
        }
        mModel.getMatchBonus(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        List<MatchBonusPojo> list = new Gson().fromJson(data, new TypeToken<List<MatchBonusPojo>>() {
                        }.getType());
                        getView().showMatchBonus(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    public void collect(int matchId) {
        mModel.collect(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCollectSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 报名下单，订单（含支付信息）交给界面去支付
     */
    public void testSign(int payChannel, int matchId) {
        getView().showProgressDialog();
        mModel.testSign(payChannel, matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showOrderSuccess(new Gson().fromJson(data, OrderPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
