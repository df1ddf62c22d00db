/*
 * Declares the search MVP pair: the model runs a paged keyword search with a latitude and
 * longitude and returns an Observable of HttpResult, and the view receives mixed-type
 * MultiItemEntity rows.
 */
package com.dortenor.billiards.mvp.contract.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {
    interface ISearchView extends IBaseView{
        void showResultList(List<MultiItemEntity> multiItemEntities);
    }
    interface ISearchModel extends IBaseModel{
        Observable<HttpResult> getResult(String keywords , double lat,double lon,int pageNo);
    }
}
