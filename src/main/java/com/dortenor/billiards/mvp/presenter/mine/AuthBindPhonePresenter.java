/*
 * Two calls in order: getAuthCode asks for a code for the number, and getAuthBindPhone then sends
 * the form with the number and code while a progress dialog shows. Each success only reports true
 * to the view.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.AuthBindPhoneContracy;
import com.dortenor.billiards.mvp.model.AuthBindPhoneModel;
import com.dortenor.billiards.net.BizContent;

/**
 * Binding a phone: asks for a code to the number, then submits number and code.
 */
public class AuthBindPhonePresenter extends BasePresenter<AuthBindPhoneContracy.IAuthBindPhoneView, AuthBindPhoneContracy.IAuthBindPhoneModel> {

    public AuthBindPhonePresenter(AuthBindPhoneContracy.IAuthBindPhoneView rootView) {
        super(rootView, new AuthBindPhoneModel());
    }

    public void getAuthCode(String phone) {
        // No failure handler is given, so getCodeSuccess is never called with false here.
        request(mModel.getAuthCode(phone), data -> getView().getCodeSuccess(true));
    }

    public void getAuthBindPhone(BizContent bizContent) {
        getView().showProgressDialog();
        // The dialog opened above is paired with the on-complete dismissing variant.
        requestDismissingOnComplete(mModel.getAuthBindPhone(bizContent), data -> getView().upPhoneSuccess(true));
    }
}
