/*
 * Drives a merchant sign-up screen through two server calls on the AddMerchantModel created in the
 * constructor. uploadNewIma sends a content string, parses the reply into a head-path object and
 * hands the path to the view. upNewShopInfo sends the form payload and reports success to the
 * view. Both pipelines go through RxUtils.transform bound to the view, and both report failures
 * through showError.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.AddMerchantContract;
import com.dortenor.billiards.mvp.model.AddMerchantModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.HeadImagePojo;
import com.dortenor.billiards.utils.JsonUtils;
import com.dortenor.billiards.utils.RxUtils;

public class AddMerchantPresenter extends BasePresenter<AddMerchantContract.IAddMerchantView, AddMerchantContract.IAddMerchantModel> {


    public AddMerchantPresenter(AddMerchantContract.IAddMerchantView view) {
        super(view, new AddMerchantModel());
    }

    /**
     * The progress dialog opened here is closed in onError or in onComplete, whichever ends the
     * request.
     */
    public void uploadNewIma(String content) {
        getView().showProgressDialog();
        mModel.uploadNewIma(content)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        HeadImagePojo.headPath headPath = JsonUtils.json2Bean(data, HeadImagePojo.headPath.class);
                        // The view is not updated when parsing yields null or the path is null,
                        // but the dialog is still closed by onComplete.
                        if (headPath != null && headPath.getPath() != null)
                            getView().getDoorHeadIma(headPath.getPath());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * 上传数据
     */
    public void upNewShopInfo(BizContent content) {
        mModel.upNewShopInfo(content)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        // Success is reported as soon as a result arrives and data is never
                        // inspected, so an empty body also counts as success.
                        getView().isUpSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
