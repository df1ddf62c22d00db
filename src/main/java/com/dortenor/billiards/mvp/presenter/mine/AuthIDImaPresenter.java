package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.AuthIDImaContract;
import com.dortenor.billiards.mvp.model.ApplyAuthModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.HeadImagePojo;
import com.dortenor.billiards.utils.JsonUtils;
import com.dortenor.billiards.utils.RxUtils;

/**
 * Identity check: uploads each ID photo (its stored path goes back to the view with the photo's
 * slot), then sends the filled form.
 */
public class AuthIDImaPresenter extends BasePresenter<AuthIDImaContract.IAuthIDImaView, AuthIDImaContract.IAuthIDImaModel> {

    public AuthIDImaPresenter(AuthIDImaContract.IAuthIDImaView rootView) {
        super(rootView, new ApplyAuthModel());
    }

    public void uploadIDIma(String path, final int whichImage) {
        getView().showProgressDialog();
        mModel.uploadIDIma(path)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        HeadImagePojo.headPath headPath = JsonUtils.json2Bean(data, HeadImagePojo.headPath.class);
                        if (headPath != null && headPath.getPath() != null) {
                            getView().imaResource(headPath.getPath(), whichImage);
                        }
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

    public void uploadIDNameNumIma(BizContent bizContent) {
        getView().showProgressDialog();
        mModel.uploadIDNameNumIma(bizContent)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().shouldFinish();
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
