package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.AuthBindPhoneContracy;
import com.dortenor.billiards.mvp.model.AuthBindPhoneModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.utils.RxUtils;

/**
 * Binding a phone: asks for a code to the number, then submits number and code.
 */
public class AuthBindPhonePresenter extends BasePresenter<AuthBindPhoneContracy.IAuthBindPhoneView, AuthBindPhoneContracy.IAuthBindPhoneModel> {

    public AuthBindPhonePresenter(AuthBindPhoneContracy.IAuthBindPhoneView rootView) {
        super(rootView, new AuthBindPhoneModel());
    }

    public void getAuthCode(String phone) {
        mModel.getAuthCode(phone)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().getCodeSuccess(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showError(message);
                    }
                });
    }

    public void getAuthBindPhone(BizContent bizContent) {
        getView().showProgressDialog();
        mModel.getAuthBindPhone(bizContent)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().upPhoneSuccess(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().dismissProgressDialog();
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }
}
