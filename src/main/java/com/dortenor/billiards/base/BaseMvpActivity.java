/*
 * Gives BaseActivity a presenter and answers the IBaseView calls. Errors and upload failures
 * become toasts, while loading and empty states do nothing here. The progress dialog and the
 * lifecycle binding are handed to an MvpScreenHelper.
 */
package com.dortenor.billiards.base;

import android.os.Bundle;

import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * A screen with a presenter. Requests made through RxUtils.transform stop when the screen is
 * destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P mPresenter;
    private final MvpScreenHelper mScreenHelper = new MvpScreenHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, because that call runs initData and initView, which may
        // already use the presenter.
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the helper learns the screen is gone and any open dialog
        // is closed before the activity's own teardown.
        mScreenHelper.destroyed();
        dismissProgressDialog();
        super.onDestroy();
    }

    protected abstract P getPresenter();

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mScreenHelper.bindToLifecycle();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showUploadFailure(int index) {
        // The index of the failed upload is not used; every failure shows the same toast ("upload
        // failed").
        ToastUtils.showToast(this, "上传失败");
    }

    @Override
    public void showUploadSuccess(UploadResult data) {
    }

    @Override
    public void showProgressDialog() {
        mScreenHelper.showProgressDialog(this);
    }

    @Override
    public void dismissProgressDialog() {
        mScreenHelper.dismissProgressDialog();
    }
}
