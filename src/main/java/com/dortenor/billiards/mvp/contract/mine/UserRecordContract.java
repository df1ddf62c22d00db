package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GameDataPojo;

import io.reactivex.Observable;

public interface UserRecordContract {

    interface IUserRecordModel extends IBaseModel {

        /**
         * Every query needs both userId and token, so a token must be held before any request.
         */
        Observable<HttpResult> getAllGame(int userId, String token);

        Observable<HttpResult> getBattleData(int userId, String token);

        Observable<HttpResult> getRankData(int userId, String token);

        Observable<HttpResult> getMatchData(int userId, String token);

        Observable<HttpResult> getFuckers(int userId, String token);
    }


    /**
     * Each query has its own callback, all with GameDataPojo, so the method called tells which
     * data arrived.
     */
    interface IUserRecordView extends IBaseView {

        void showAllGameData(GameDataPojo data);

        void showBattleGameData(GameDataPojo data);

        void showRankGameData(GameDataPojo data);

        void showMatchGameData(GameDataPojo data);

        void showFuckers(GameDataPojo data);
    }
}
