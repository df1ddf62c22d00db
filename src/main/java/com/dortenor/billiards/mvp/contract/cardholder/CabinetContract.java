/*
 * Ball cabinet contract: the model lists a hall's cabinets and loads detail, recycling, payment,
 * user adding and removal, opening, paged records and the user's own cabinet. Each call returns an
 * HttpResult stream. The view has one callback per outcome, and some outcomes carry only a success
 * flag.
 */
package com.dortenor.billiards.mvp.contract.cardholder;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.OrderPojo;

import io.reactivex.Observable;

import java.util.List;

/**
 * 球柜契约
 */
public interface CabinetContract {

    /**
     * Cabinet ids are int, and the record query is paged by pageNo.
     */
    interface ICabinetModel extends IBaseModel {

        /**
         * Unlike VipContract, the hall id here is an int rather than a String.
         */
        Observable<HttpResult> pushCabinetList(int billiardsId);

        Observable<HttpResult> pushCabinetDetail(int cabinetId);

        Observable<HttpResult> pushCabinetRecycle(int cabinetId);

        /**
         * payChannel comes before cabinetId, and both are int, so swapping them would still
         * compile and send the wrong values.
         */
        Observable<HttpResult> pushPay(int payChannel, int cabinetId);

        Observable<HttpResult> pushAddUser(int cabinetId, String phoneNum);

        Observable<HttpResult> pushOpenCabinet(int cabinetId);

        Observable<HttpResult> pushCabinetRecord(int cabinetId, int pageNo);

        /**
         * Keyed by merchantId rather than a cabinet or hall id.
         */
        Observable<HttpResult> pushMyCabinet(int merchantId);

        /**
         * cabinetId comes first and userId second; both are int, so the compiler cannot catch a
         * reversed call.
         */
        Observable<HttpResult> pushDelUser(int cabinetId,int userId);
    }

    interface ICabinetView extends IBaseView {
        void showCabinetList(List<Cabinet> cabinetList);

        /**
         * Payment results arrive as an OrderPojo, the same type CranemaChineContract uses for its
         * orders.
         */
        void showOrderSuccess(OrderPojo orderPojo);

        void showAdduserSuccess(boolean isSuccess);

        /**
         * Carries a message next to the flag, so a failed open can show text to the user.
         */
        void onOpneResult(boolean isSuccess, String msg);

        void showCabinetRecord(List<CabinetRecord> cabinetRecords);

        /**
         * shopId is the hall the cabinet belongs to.
         */
        void showMyCabinet(Cabinet myCabinet, int shopId);
        /**
         * Two flags arrive: the outcome and isRefresh (reload rather than close).
         */
        void showDelUserSuccess(boolean isSuccess,boolean isRefresh);
    }
}
