/*
 * Loads a player's game statistics for one season from the MineModel, with one request per
 * category: rank, battle, match, getFuckers and all games. Each method follows the same path. The
 * model call passes through RxUtils.transform with the view, and a non-empty data string is
 * decoded into GameData. Only its getData() payload reaches the matching view method. Each failure
 * calls showError with the server's message, so a view that starts several requests at once may
 * receive one error per failed call.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.GameData;
import com.dortenor.billiards.utils.RxUtils;

public class UserRecordPresenter extends BasePresenter<UserRecordContract.IUserRecordView, UserRecordContract.IUserRecordModel> {
    /**
     * Supplies a MineModel; every statistics request below goes through it.
     */
    public UserRecordPresenter(UserRecordContract.IUserRecordView view) {
        super(view, new MineModel());
    }

    /**
     * userId and seasonId go to the model unchanged. None of the requests in this class shows
     * a loading state.
     */
    public void getRankData(int userId, String seasonId) {
        mModel.getRankData(userId, seasonId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        // A null or empty data string returns without any view call, so no rank
                        // data and no empty state are shown for that response.
                        if (TextUtils.isEmpty(dataStr))
                            return;
                        // Only the payload from getData() is passed on; the rest of the GameData
                        // wrapper goes no further than this callback.
                        GameData gameData = new Gson().fromJson(dataStr, GameData.class);
                        getView().showRankGameData(gameData.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }


    public void getBattleData(int userId, String seasonId) {
        // Same decoding as getRankData, but the payload goes to showBattleGameData.
        mModel.getBattleData(userId, seasonId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        if (TextUtils.isEmpty(dataStr))
                            return;
                        GameData gameData = new Gson().fromJson(dataStr, GameData.class);
                        getView().showBattleGameData(gameData.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getMatchData(int userId, String seasonId) {
        // Same path again; the decoded payload goes to showMatchGameData.
        mModel.getMatchData(userId, seasonId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        if (TextUtils.isEmpty(dataStr))
                            return;
                        GameData gameData = new Gson().fromJson(dataStr, GameData.class);
                        getView().showMatchGameData(gameData.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getFucksData(int userId, String seasonId) {
        // This presenter method calls the model's getFuckers, and the view receives the payload
        // through showFuckers; an empty response again produces no view call.
        mModel.getFuckers(userId, seasonId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        if (TextUtils.isEmpty(dataStr))
                            return;
                        GameData gameData = new Gson().fromJson(dataStr, GameData.class);
                        getView().showFuckers(gameData.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getAllGameData(int userId, String seasonId) {
        // Requests the getAllGame data. An empty data string ends silently here as well, and the
        // decoded payload goes to showAllGameData.
        mModel.getAllGame(userId, seasonId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        if (TextUtils.isEmpty(dataStr))
                            return;
                        GameData gameData = new Gson().fromJson(dataStr, GameData.class);
                        getView().showAllGameData(gameData.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }
}
