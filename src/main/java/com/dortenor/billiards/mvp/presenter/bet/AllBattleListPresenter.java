/*
 * Loads paged battle, player, player-battle and season lists through BetModel for one view. Each
 * method composes a model observable with RxUtils.transform(getView()), subscribes, and parses the
 * JSON string with Gson. An empty string or an empty parsed list leads to showEmpty; otherwise the
 * list goes to showAllBattleList, and failures go to showError. getPlayerBattleList and
 * getSeasonList also call showLoading before the request and hideLoading at the start of both
 * callbacks.
 */
package com.dortenor.billiards.mvp.presenter.bet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.model.BetModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.Data;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.SeasonResultPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;

public class AllBattleListPresenter extends BasePresenter<AllBattleListContract.IAllBattleListView, AllBattleListContract.IBetListModel> {

    public AllBattleListPresenter(AllBattleListContract.IAllBattleListView view) {
        super(view, new BetModel());
    }

    /**
     * season, type and page go to getBetList with a fixed 0 as the second argument; the presenter
     * keeps no page state, so each call shows only the page it fetched.
     */
    public void getAllBattleList(String season, String type, int page) {
        mModel.getBetList(season, 0, type, page).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                Type betType = new TypeToken<ListData<BetListPojo>>() {
                }.getType();
                // The response is read as an envelope object parsed against Data.class; the
                // chained getData().getDataList() calls below need a data object in the JSON to
                // dereference.
                Data<ListData<BetListPojo>> data = new Gson().fromJson(resultData, Data.class);
                // An empty string and an empty dataList end in the same showEmpty call, so the
                // view gets one empty state for both cases.
                if (CollectionUtils.isEmpty(data.getData().getDataList())) {
                    getView().showEmpty();
                } else {
                    getView().showAllBattleList(data.getData().getDataList());
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().showError(msg);
            }
        });
    }

    /**
     * type and page go to the model unchanged; the result reuses the battle list display.
     */
    public void getAllPlayerList(int type, int page) {
        mModel.getBetPlayerList(type, page).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                // Same envelope parse as getAllBattleList: the JSON is expected to be an object
                // whose data field holds a dataList.
                Data<ListData<BetListPojo>> data = new Gson().fromJson(resultData, Data.class);
                if (CollectionUtils.isEmpty(data.getData().getDataList())) {
                    getView().showEmpty();
                } else {
                    getView().showAllBattleList(data.getData().getDataList());
                }
            }

            @Override
            public void onError(int code, String msg) {
                getView().showError(msg);
            }
        });
    }

    public void getPlayerBattleList(long playerId, int page) {
        // Loading is shown before the request and hidden first in each callback, so it is cleared
        // on data, on an empty result and on error alike.
        getView().showLoading();
        mModel.getPlayerBattleList(playerId, page).compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().hideLoading();
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                // Same envelope parse as the other list methods, so the view receives player
                // battles through the same showAllBattleList call.
                Data<ListData<BetListPojo>> data = new Gson().fromJson(resultData, Data.class);
                if (CollectionUtils.isEmpty(data.getData().getDataList())) {
                    getView().showEmpty();
                } else {
                    getView().showAllBattleList(data.getData().getDataList());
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
     * Season data takes a different parse path from the other list methods, but it ends in the
     * same showEmpty or showAllBattleList calls.
     */
    public void getSeasonList() {
        getView().showLoading();
        mModel.getSeasonList().compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                getView().hideLoading();
                if (TextUtils.isEmpty(resultData)) {
                    getView().showEmpty();
                    return;
                }
                // SeasonResultPojo is parsed directly from the string, and its getData list is
                // checked and passed to showAllBattleList with no nested envelope.
                SeasonResultPojo pojo = new Gson().fromJson(resultData, SeasonResultPojo.class);
                if (CollectionUtils.isEmpty(pojo.getData())) {
                    getView().showEmpty();
                } else {
                    getView().showAllBattleList(pojo.getData());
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
