/*
 * Pairs a model call that takes no arguments, and so no page, with a view that receives a list of
 * SeasonPojo through showSeaconCollect.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.SeasonPojo;

import io.reactivex.Observable;

import java.util.List;

public interface SeasonCollectContract {

    interface ISeasonCollectModel extends IBaseModel {

        Observable<HttpResult> getSeasonList();
    }


    interface ISeasonCollectView extends IBaseView {

        void showSeaconCollect(List<SeasonPojo> data);
    }
}
