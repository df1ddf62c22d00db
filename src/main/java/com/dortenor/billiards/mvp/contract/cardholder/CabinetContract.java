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
     * Cabinet ids are int, and the list and record queries are paged by pageNo.
     */
    interface ICabinetModel extends IBaseModel {

        Observable<HttpResult> pushCabinetList(int pageNo);

        Observable<HttpResult> pushCabinetDetail(int cabinetId);

        Observable<HttpResult> pushCabinetRecycle(int cabinetId);

        /**
         * money is passed as an int, as given.
         */
        Observable<HttpResult> pushPay(int payType, int money);

        Observable<HttpResult> pushAddUser(int cabinetId, String phoneNum);

        Observable<HttpResult> pushOpenCabinet(int cabinetId);

        Observable<HttpResult> pushCabinetRecord(int pageNo, int cabinetId);

        Observable<HttpResult> pushMyCabinet(int merchantId);

        Observable<HttpResult> pushDelUser(int Status,int cabinetId);
    }

    interface ICabinetView extends IBaseView {
        void showCabinetList(List<Cabinet> cabinetList);

        void showOrderSuccess(OrderPojo orderPojo);

        void showAdduserSuccess(boolean isSuccess);

        /**
         * msg accompanies the success flag of an open attempt.
         */
        void onOpneResult(boolean isSuccess, String msg);

        void showCabinetRecord(List<CabinetRecord> cabinetRecords);

        /**
         * riord arrives beside the cabinet and is passed through as given.
         */
        void showMyCabinet(Cabinet myCabinet, int riord);
        /**
         * Two flags arrive: the outcome and isFlag.
         */
        void showDelUserSuccess(boolean isSuccess,boolean isFlag);
    }
}
