/*
 * Drives a course detail screen through CourseModel: it loads one course's info and sends praise
 * and collect actions for a course id. Every request shows an indicator before it subscribes and
 * removes it in both the result and the error callback, so the indicator clears however the
 * request ends. Course info is parsed as a KOListPojo, while praise and collect never read the
 * body and pass the response code to showCollectSuccess.
 */
package com.dortenor.billiards.mvp.presenter.course;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.course.CourseDetailContract;
import com.dortenor.billiards.mvp.model.CourseModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.utils.RxUtils;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.ICourseDetailView, CourseDetailContract.ICourseDetailModel> {

    public CourseDetailPresenter(CourseDetailContract.ICourseDetailView view) {
        super(view, new CourseModel());
    }

    /**
     * Uses the full loading state, not a dialog. The body is parsed as a single KOListPojo, and a
     * blank body skips parsing and shows the empty state.
     */
    public void getCourseInfo(int courseId){
        getView().showLoading();
        mModel.getCourseInfo(courseId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        // hideLoading runs before the blank check, so the loading state is gone on
                        // both the empty path and the content path.
                        getView().hideLoading();
                        if(TextUtils.isEmpty(data)){
                            getView().showEmpty();
                            return;
                        }
                        KOListPojo pojo = new Gson().fromJson(data,KOListPojo.class);
                        getView().showCourseInfo(pojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Sends praise for the course while a progress dialog is up, and on success passes the view
     * the response code rather than the body.
     */
    public void appreciate(int courseId){
        getView().showProgressDialog();
        mModel.praise(courseId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showCollectSuccess(code);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showCollectSuccess(msg);
                    }
                });
    }

    /**
     * Works like appreciate but calls the model's collect request, and failures go to showError.
     */
    public void collect(int courseId){
        getView().showProgressDialog();
        mModel.collect(courseId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showCollectSuccess(code);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
