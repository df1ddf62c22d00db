package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.RechargeHisBean;

import io.reactivex.Observable;

public interface RechargeHisContract {

    /**
     * Both queries are paged by pageNo per hall, and both view callbacks take the same
     * RechargeHisBean type.
     */
    interface IRechargeHisModel extends IBaseModel{
        Observable<HttpResult> getCardRecord(String billiardsId,int pageNo);
        Observable<HttpResult> getCardRechargeHis(String billiardsId,int pageNo);
    }

    interface IRechargeHisView extends IBaseView{
        void showCardRecord(RechargeHisBean bean);
        void showCardRechargeHis(RechargeHisBean bean);
    }



}
