package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyAccountInfoContract;
import com.dortenor.billiards.mvp.model.MyAccountInfoModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.utils.RxUtils;

/**
 * Changing the bound phone: sends a code to the number, then submits the number with the code.
 */
public class MyAccountInfoPresenter extends BasePresenter<MyAccountInfoContract.IMyInfoView, MyAccountInfoContract.IMyInfoModel> {

    public MyAccountInfoPresenter(MyAccountInfoContract.IMyInfoView rootView) {
        super(rootView, new MyAccountInfoModel());
    }

    public void getChangePhoneCode(String phone) {
        mModel.getChangePhoneCode(phone)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showError(message);
                    }
                });
    }

    /**
     * On success the view's getCodeSuccess(true) ends the change; a refused code shows the server's message.
     */
    public void upCodeAndNewPhone(String phone, String smsCode) {
        getView().showProgressDialog();
        mModel.upCodeAndNewPhone(phone, smsCode)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().getCodeSuccess(true);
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
