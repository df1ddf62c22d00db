/*
 * Declares the model calls for a match's preliminaries, match and format list, live data and
 * bonus, each returning an HttpResult stream, and the view callbacks that take their typed
 * results. The preliminary list is keyed by a scene id, and the other three calls by a match info
 * id.
 */
package com.dortenor.billiards.mvp.contract.match;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.PreliminaryBean;
import com.dortenor.billiards.pojo.WaitGamePoJo;

import io.reactivex.Observable;

import java.util.List;

public interface PromotionContract {
    /**
     * ID types differ: getMatchRealTime takes an int, while getMatchBonus takes its matchInfoId as
     * a String.
     */
    interface IPromotionModel extends IBaseModel {
        //预赛列表
        Observable<HttpResult> getPromoList(int sceneId);

        //赛事与赛制
        Observable<HttpResult> getMatchList(int matchInfoId);

        //获取赛事与创制的动态数据
        Observable<HttpResult> getMatchRealTime(int matchInfoId);

        //获取赛事奖金
        Observable<HttpResult> getMatchBonus(String matchInfoId);
    }

    /**
     * showSenceNames takes a MatchAndSencePojo list and showWaitGame takes a single WaitGamePoJo,
     * while the other two callbacks take lists.
     */
    interface IPromotionView extends IBaseView {

        void showPromoList(List<PreliminaryBean.DataList> beans);

        void showSenceNames(List<MatchAndSencePojo> lsit);

        void showWaitGame(WaitGamePoJo pojo);

        void showMatchBonus(List<MatchBonusPojo> pojo);
    }
}
