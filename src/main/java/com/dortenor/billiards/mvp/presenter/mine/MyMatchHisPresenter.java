/*
 * Loads the user's match history and, for a chosen match, its ranking and the names passed to
 * showSenceNames, handing each result to the view. All three methods show a progress dialog, call
 * MyMatchHisModel and decode the body with Gson. The dialog is dismissed in onResult and onError
 * rather than in onComplete. getMatchHistory also clears the loading state and falls back to
 * showEmpty. getMatchList returns without any view call when there is nothing to show.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyMatchHistoryContract;
import com.dortenor.billiards.mvp.model.MyMatchHisModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ChampionPoJo;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchHistoryPojo;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MyMatchHisPresenter extends BasePresenter<MyMatchHistoryContract.IMyMatchHisView, MyMatchHistoryContract.IMyMatchHisModel> {

    public MyMatchHisPresenter(MyMatchHistoryContract.IMyMatchHisView rootView) {
        super(rootView, new MyMatchHisModel());
    }

    /**
     * pageNum is passed to the model unchanged.
     */
    public void getMatchHistory(int pageNum) {
        getView().showProgressDialog();
        mModel.getMatchHistory(pageNum)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        // Clears the dialog shown above and the view's loading state before the
                        // body is looked at.
                        getView().dismissProgressDialog();
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // The whole body maps to MatchHistoryPojo. showMatchList receives that
                        // wrapper, not only its data list.
                        MatchHistoryPojo matchHistoryPojo = new Gson().fromJson(data, MatchHistoryPojo.class);
                        List<?> listBeans = matchHistoryPojo.getDataList();
                        // A page with no entries goes to showEmpty instead of showMatchList.
                        if(listBeans.size() == 0){
                            getView().showEmpty();
                            return;
                        }
                        getView().showMatchList(matchHistoryPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both indicators are cleared here too, matching the success path.
                        getView().hideLoading();
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * 获取本场冠军信息，完整排名信息
     *
     * @param matchId
     */
    public void getMatchDetail(int matchId) {
        getView().showProgressDialog();
        mModel.getMatchDetail(matchId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        // An empty body is reported as empty before any parsing.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        Type type = new TypeToken<List<ChampionPoJo>>() {
                        }.getType();
                        // The TypeToken keeps ChampionPoJo as the element type. The decoded list
                        // goes to showChampion without an emptiness check.
                        List<ChampionPoJo> championPoJoList = new Gson().fromJson(data, type);
                        getView().showChampion(championPoJoList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }


    /**
     * 获取会场赛事名
     *
     * @param matchInfoId
     */
    public void getMatchList(int matchInfoId) {
        getView().showProgressDialog();
        mModel.getMatchList(matchInfoId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        // Unlike the other two methods, empty data makes no view call at all, not
                        // even showEmpty.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        Type type = new TypeToken<List<MatchAndSencePojo>>() {
                        }.getType();
                        List<MatchAndSencePojo> matchHistoryPojo = new Gson().fromJson(data, type);
                        // An empty array also returns without calling showSenceNames.
                        if (matchHistoryPojo.size() == 0) {
                            return;
                        }
                        getView().showSenceNames(matchHistoryPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }

}
