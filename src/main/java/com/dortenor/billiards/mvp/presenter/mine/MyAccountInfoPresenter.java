package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyAccountInfoContract;
import com.dortenor.billiards.mvp.model.MyAccountInfoModel;

/**
 * Changing the bound phone: sends a code to the number, then submits the number with the code.
 */
public class MyAccountInfoPresenter extends BasePresenter<MyAccountInfoContract.IMyInfoView, MyAccountInfoContract.IMyInfoModel> {

    public MyAccountInfoPresenter(MyAccountInfoContract.IMyInfoView rootView) {
        super(rootView, new MyAccountInfoModel());
    }

    public void getChangePhoneCode(String phone) {
        request(mModel.getChangePhoneCode(phone), data -> {
        });
    }

    /**
     * On success the view's getCodeSuccess(true) ends the change; a refused code shows the server's message.
     */
    public void upCodeAndNewPhone(String phone, String smsCode) {
        getView().showProgressDialog();
        requestDismissingOnComplete(mModel.upCodeAndNewPhone(phone, smsCode), data -> getView().getCodeSuccess(true));
    }
}
