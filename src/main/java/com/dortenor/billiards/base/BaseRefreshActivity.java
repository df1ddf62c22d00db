/*
 * Links the pull-to-refresh frame to onRefresh and stops the refresh animation when the presenter
 * reports loading done or an error. setRefreshable can turn pulling off.
 */
package com.dortenor.billiards.base;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A screen whose layout holds a layout_ptr pull-to-refresh frame; pulling calls onRefresh.
 */
public abstract class BaseRefreshActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    protected PtrClassicFrameLayout mPtrLayout;
    private boolean mRefreshable = true;

    /**
     * Runs after the subclass's setContentView, once layout_ptr is bound.
     */
    @Override
    protected void initView() {
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only while refreshing is switched on and the library's default
                // check also allows it.
                return mRefreshable && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
    }

    protected void setRefreshable(boolean refreshable) {
        mRefreshable = refreshable;
    }

    @Override
    public void hideLoading() {
        mPtrLayout.refreshComplete();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the spinner after the error toast, so a failed load does not leave the frame stuck
        // refreshing.
        mPtrLayout.refreshComplete();
    }

    protected abstract void onRefresh();
}
