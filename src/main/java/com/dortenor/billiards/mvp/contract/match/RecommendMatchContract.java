/*
 * Loads match lists either by a search on keyword, longitude, latitude, distance, type and page,
 * or as the user's followed matches by page alone. The view declares a single callback that takes
 * List<MatchItem>.
 */
package com.dortenor.billiards.mvp.contract.match;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MatchItem;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendMatchContract {

    interface IRecommendMatchModel extends IBaseModel {
        //获取赛事列表
        Observable<HttpResult> getRecommendMatchList(String keyword,double longitude,double latitude,
                                                            int distance,int type,int page);

        //获取我的关注列表
        Observable<HttpResult> getCollectMatchList(int page);
    }

    interface IRecommendMatchView extends IBaseView {
        void showRecommendMatchList(List<MatchItem> list);
    }
}
