/*
 * Saves edits to the user's nickname or declaration. Each method sends the text to MyMineInfoModel
 * and, on success, asks the view to close through shouldFinish. The progress dialog is dismissed
 * on both the error and the completion paths, and errors also go to showError.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyInfoContract;
import com.dortenor.billiards.mvp.model.MyMineInfoModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.utils.RxUtils;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.IMyInfoView, MyInfoContract.IMyInfoModel> {

    public MyInfoPresenter(MyInfoContract.IMyInfoView rootView) {
        // The presenter builds its own MyMineInfoModel, which has to implement IMyInfoModel.
        super(rootView, new MyMineInfoModel());
    }

    /**
     * nikeName is sent as given; no trimming or length check happens here.
     */
    public void upMineNikeName(String nikeName) {
        mModel.upMineNikeName(nikeName)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        // The response body is ignored; reaching onResult alone counts as success.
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

    /**
     * Same flow as upMineNikeName; only the model call and its argument differ.
     */
    public void upMineDeclaration(String declaration) {
        mModel.upMineDeclaration(declaration)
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
