/*
 * Pairs a model with five calls that each take a userId and a seasonId string with a view that has
 * five matching callbacks, all taking a GameDataPojo.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GameDataPojo;

import io.reactivex.Observable;

public interface UserRecordContract {

    interface IUserRecordModel extends IBaseModel {

        /**
         * seasonId is a String while userId is an int, so passing them in the wrong order fails to
         * compile.
         */
        Observable<HttpResult> getAllGame(int userId, String seasonId);

        Observable<HttpResult> getBattleData(int userId, String seasonId);

        Observable<HttpResult> getRankData(int userId, String seasonId);

        Observable<HttpResult> getMatchData(int userId, String seasonId);

        Observable<HttpResult> getFuckers(int userId, String seasonId);
    }


    interface IUserRecordView extends IBaseView {

        void showAllGameData(GameDataPojo data);

        void showBattleGameData(GameDataPojo data);

        void showRankGameData(GameDataPojo data);

        void showMatchGameData(GameDataPojo data);

        void showFuckers(GameDataPojo data);
    }
}
