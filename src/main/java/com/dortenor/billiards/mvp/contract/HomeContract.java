/*
 * Home screen contract: the model exposes two request streams, getBattle and myTable, each
 * returning an untyped HttpResult, and the view shows a list of CustomNoticePojo.Battle entries
 * built from a response.
 */
package com.dortenor.billiards.mvp.contract;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.CustomNoticePojo;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface IHomeModel extends IBaseModel{
        Observable<HttpResult> getBattle();
        Observable<HttpResult> myTable();
    }

    interface IHomeView extends IBaseView{
        void showTable(List<CustomNoticePojo.Battle> battleList);
    }

}
