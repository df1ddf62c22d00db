/*
 * Declares the ranking MVP pair. The model fetches a paged rank list, the user's own rank entry
 * and a war-zone update, each as an Observable of HttpResult. The view shows the list, the single
 * entry and the saved area.
 */
package com.dortenor.billiards.mvp.contract.rank;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.RankItem;

import io.reactivex.Observable;

import java.util.List;

public interface RankContract {
    interface IRankView extends IBaseView{
        void shoRankList(List<RankItem> rankList);
        void showMyRankInfo(RankItem rankItem);
        void upAreaSuccess(String area);
    }
    interface IRankModle extends IBaseModel{
        Observable<HttpResult> getRankList(int pageNo, int mode, String warZone, String cityName);
        Observable<HttpResult> getMyRankInfo(int mode,String warZone);
        Observable<HttpResult> upMineInfoLocation(String warZone);
    }
}
