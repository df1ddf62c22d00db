/*
 * Pairs a model that asks for a code for a phone number and sends a new phone number with a code,
 * with a view told by a boolean whether the code request succeeded.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface MyAccountInfoContract {

    /**
     * Shares its simple name with MyInfoContract.IMyInfoModel, so code using both must name them
     * through their outer interfaces.
     */
    interface IMyInfoModel extends IBaseModel {

        Observable<HttpResult> getChangePhoneCode(String phone);

        Observable<HttpResult> upCodeAndNewPhone(String newPhone, String code);
    }

    interface IMyInfoView extends IBaseView {

        void getCodeSuccess(boolean isSuccess);
    }
}
