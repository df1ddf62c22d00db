/*
 * Page version of the presenter screen. The presenter is made in onCreate, and the lifecycle ends
 * at onDestroyView rather than at onDestroy. Errors and upload failures become toasts, and loading
 * and empty states do nothing. The progress dialog and the lifecycle binding go through an
 * MvpScreenHelper.
 */
package com.dortenor.billiards.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * A page with a presenter, made before the page's views. Requests made through
 * RxUtils.transform stop when the page's views are destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    protected P mPresenter;
    private final MvpScreenHelper mScreenHelper = new MvpScreenHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment's onCreate runs before onCreateView, so the presenter already exists when
        // BaseFragment calls initData and initView.
        mPresenter = getPresenter();
    }

    @Override
    public void onDestroyView() {
        // Ends here, so a page whose views are torn down while the fragment lives on, as a pager
        // can do, also drops its dialog and its bound requests.
        mScreenHelper.destroyed();
        dismissProgressDialog();
        super.onDestroyView();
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
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showUploadFailure(int index) {
        ToastUtils.showToast(getContext(), "上传失败");
    }

    @Override
    public void showUploadSuccess(UploadResult data) {
    }

    @Override
    public void showProgressDialog() {
        // The dialog is shown on the hosting activity.
        mScreenHelper.showProgressDialog(getActivity());
    }

    @Override
    public void dismissProgressDialog() {
        mScreenHelper.dismissProgressDialog();
    }
}
