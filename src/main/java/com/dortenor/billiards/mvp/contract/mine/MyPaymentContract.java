/*
 * Pairs a model with an unpaged summary call and a paged list call with a view whose callbacks
 * take a MyPaymentPojo and a list of MyPaymentItem.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MyPaymentItem;
import com.dortenor.billiards.pojo.MyPaymentPojo;

import io.reactivex.Observable;

import java.util.List;

public interface MyPaymentContract {

    interface IMyPaymentListModel extends IBaseModel {

        Observable<HttpResult> getMyPayment();

        Observable<HttpResult> getMyPaymentList(int page);
    }


    interface IMyPaymentListView extends IBaseView {

        void showPayment(MyPaymentPojo data);

        void showPaymentList(List<MyPaymentItem> data);
    }
}
