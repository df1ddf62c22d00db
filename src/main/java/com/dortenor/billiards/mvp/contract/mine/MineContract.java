/*
 * Pairs a model that fetches mine data and updates location, sex and birthday with a view that
 * receives the fetched data as a MinePojo.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MinePojo;

import io.reactivex.Observable;

public interface MineContract {

    interface IMinewModel extends IBaseModel {

        /**
         * Overloaded with the no-argument form below, so callers choose a form by whether they
         * pass a userId.
         */
        Observable<HttpResult> getMineData(int userId);

        Observable<HttpResult> getMineData();

        Observable<HttpResult> upMineInfoLocation(String location);

        Observable<HttpResult> upMineInfoSex(int sex);

        Observable<HttpResult> upMineInfoBir(String birthday);
    }

    interface IMineView extends IBaseView {

        void showMineData(MinePojo minePojo);
    }

}
