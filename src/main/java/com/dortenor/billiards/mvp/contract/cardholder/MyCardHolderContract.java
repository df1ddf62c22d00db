/*
 * Card holder contract: the model fetches all cards and one merchant's team by int id, and the
 * view shows a MyCardHolder list and a Tinfo.
 */
package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.pojo.Tinfo;

import io.reactivex.Observable;

import java.util.List;

public interface MyCardHolderContract {

    interface IMyCardModel extends IBaseModel{
        /**
         * Takes no argument, so the request carries no hall or merchant filter of its own.
         */
        Observable<HttpResult> getAllCard();
        Observable<HttpResult> getMerchantTeam(int id);
    }

    interface IMyCardView extends IBaseView{
        void showAllCard(List<MyCardHolder> cardHolders);
        void showMerchantTeam(Tinfo tinfo);
    }



}
