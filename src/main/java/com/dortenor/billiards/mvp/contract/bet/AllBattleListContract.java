/*
 * Contract for the full battle list: the model offers four queries, covering bets by season, query
 * type, type and page; players by type and page; the season list; and one player's battles. The
 * view has a single callback taking BetListPojo items.
 */
package com.dortenor.billiards.mvp.contract.bet;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BetListPojo;

import io.reactivex.Observable;

import java.util.List;

public interface AllBattleListContract {

    interface IBetListModel extends IBaseModel{
        Observable<HttpResult> getBetList(String season,int queryType,String type,int page);
        Observable<HttpResult>  getBetPlayerList(int type,int page);
        Observable<HttpResult>  getSeasonList();
        /**
         * playerId is a long, while every other numeric argument in this model is an int.
         */
        Observable<HttpResult>  getPlayerBattleList(long playerId,int page);
    }

    interface IAllBattleListView extends IBaseView{
          void showAllBattleList(List<BetListPojo> betLists);
    }



}
