/*
 * Declares the match detail screen's contract. The model fetches a match's detail and bonus list,
 * collects the match and places a sign-up order, each returning an Observable of HttpResult. The
 * view gets the parsed detail, the bonus list, a collect message and the created OrderPojo.
 */
package com.dortenor.billiards.mvp.contract.match;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

public interface MatchDetailContract {

    /**
     * Detail and bonus take the match id as a String, while collect and signUp take it as an int,
     * so callers hold or convert it for both.
     */
    interface IMatchDetailModel extends IBaseModel {
        //赛事详情
        Observable<HttpResult> getMatchDetail(String matchId);

        //赛事奖金
        Observable<HttpResult> getMatchBonus(String matchId);

        //收藏赛事
        Observable<HttpResult> collect(int matchId);

        //报名下单
        Observable<HttpResult> signUp(int payChannel, int matchId);
    }

    interface IMatchDetailView extends IBaseView {

        void showMatchDetail(MatchDetailPojo pojo);

        void showMatchBonus(List<MatchBonusPojo> list);

        void showCollectSuccess(String msg);

        void showOrderSuccess(OrderPojo orderPojo);
    }
}
