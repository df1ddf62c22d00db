/*
 * Pairs a model that requests a code for a phone number and submits a BizContent payload with a
 * view that is told, by a boolean, whether the code request and the phone update succeeded.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface AuthBindPhoneContracy {

    interface IAuthBindPhoneModel extends IBaseModel {

        /**
         * Takes a BizContent built by the caller, unlike getAuthCode, which takes only the phone
         * string.
         */
        Observable<HttpResult> getAuthBindPhone(BizContent bizContent);

        Observable<HttpResult> getAuthCode(String phone);
    }

    interface IAuthBindPhoneView extends IBaseView {

        void getCodeSuccess(boolean isSuccess);

        void upPhoneSuccess(boolean isSuccess);
    }
}
