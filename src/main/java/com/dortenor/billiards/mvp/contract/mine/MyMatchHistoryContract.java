/*
 * Pairs a model with three calls, two keyed by an id and one by page, with a view that receives a
 * MatchHistoryPojo, a list of MatchAndSencePojo and a list of ChampionPoJo.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ChampionPoJo;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchHistoryPojo;

import io.reactivex.Observable;

import java.util.List;

public interface MyMatchHistoryContract {

    interface IMyMatchHisModel extends IBaseModel {

        Observable<HttpResult> getMatchList(int matchInfoId);

        /**
         * Keyed by matchId, a different id from the matchInfoId that getMatchList takes.
         */
        Observable<HttpResult> getMatchDetail(int matchId);

        /**
         * Takes a page where getMatchList takes a matchInfoId, so the two are not interchangeable.
         */
        Observable<HttpResult> getMatchHistory(int page);
    }


    interface IMyMatchHisView extends IBaseView {

        void showMatchList(MatchHistoryPojo data);

        void showSenceNames(List<MatchAndSencePojo> seanceList);

        void showChampion(List<ChampionPoJo> championList);
    }
}
