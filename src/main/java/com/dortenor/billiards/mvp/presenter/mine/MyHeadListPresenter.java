/*
 * Manages the user's head images: listing them, uploading a new one, binding an uploaded path to
 * the user, deleting one and setting one as the cover. Each call goes to TopSettingModel and
 * reports back through the view. Every method except getHeadList shows a progress dialog first and
 * dismisses it on both the error and the completion paths. An upload hands the server path back to
 * the view through headBindUser. A successful presenter headBindUser then reloads the list with
 * getHeadList.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyHeadListContract;
import com.dortenor.billiards.mvp.model.TopSettingModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.HeadImagePojo;
import com.dortenor.billiards.utils.JsonUtils;
import com.dortenor.billiards.utils.RxUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyHeadListPresenter extends BasePresenter<MyHeadListContract.IMyHeadListView, MyHeadListContract.IMyHeadListModel> {

    public MyHeadListPresenter(MyHeadListContract.IMyHeadListView rootView) {
        // Uses TopSettingModel rather than MineModel, so that class has to implement
        // IMyHeadListModel.
        super(rootView, new TopSettingModel());
    }

    /**
     * Shows no indicator of its own; onComplete calls hideLoading once the stream finishes.
     */
    public void getHeadList() {
        mModel.getHeadList()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        Type type = new TypeToken<List<HeadImagePojo.HeadImageListPojo>>() {
                        }.getType();
                        // A null or empty body decodes to null and is replaced by an empty list,
                        // so the extra entry below is still added.
                        List<HeadImagePojo.HeadImageListPojo> list = new Gson().fromJson(data, type);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        HeadImagePojo headImagePojo = new HeadImagePojo();
                        // HeadImageListPojo is an inner class, so a throwaway HeadImagePojo is
                        // needed as its enclosing instance.
                        HeadImagePojo.HeadImageListPojo headImageListPojo = headImagePojo.new HeadImageListPojo();
                        // The appended entry carries UrlConstant.ADDIMAGE as its id instead of a
                        // server image id, and it always comes last. For example, two server
                        // images give a list of three.
                        headImageListPojo.setId(UrlConstant.ADDIMAGE);
                        list.add(headImageListPojo);
                        getView().showHeadList(list);
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                    }

                });
    }

    /**
     * path goes to the model as given. The dialog shown here stays up until onError or onComplete.
     */
    public void uploadNewIma(final String path) {
        getView().showProgressDialog();
        mModel.uploadNewIma(path)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {

                        // A null bean or a null path ends quietly: the dialog still closes in
                        // onComplete, but the view receives nothing.
                        HeadImagePojo.headPath headImageListPojo = JsonUtils.json2Bean(data, HeadImagePojo.headPath.class);
                        if (headImageListPojo == null) {
                            return;
                        }
                        if (headImageListPojo.getPath() == null) {
                            return;
                        }
                        // The view receives the path that the server returned; binding it is left
                        // to the view.
                        getView().headBindUser(headImageListPojo.getPath());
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
     * On success, the whole list is reloaded through getHeadList rather than patched locally.
     */
    public void headBindUser(String imagePath) {
        getView().showProgressDialog();
        mModel.headBindUser(imagePath)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getHeadList();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().dismissProgressDialog();
                        getView().showError(message);
                    }

                });
    }

    /**
     * id is sent to the model unchanged, and the dialog is closed on the error and completion
     * paths.
     */
    public void delHead(int id) {
        getView().showProgressDialog();
        mModel.delHead(id)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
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
     * A successful save ends the screen through shouldFinish.
     */
    public void setCoverImage(String imagePath) {
        getView().showProgressDialog();
        mModel.setCoverImage(imagePath)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {

                    @Override
                    public void onResult(String code, String data) {
                        getView().shouldFinish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().dismissProgressDialog();
                        // Unlike the other methods, this one sends errors straight to a toast
                        // instead of the view's showError.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }
}
