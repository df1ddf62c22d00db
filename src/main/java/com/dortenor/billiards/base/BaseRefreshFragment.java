/*
 * Page version of the refreshing screen. Pulling always calls onRefresh, with no switch to turn it
 * off, and loading done or an error ends the refresh.
 */
package com.dortenor.billiards.base;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A page whose layout holds a layout_ptr pull-to-refresh frame; pulling calls onRefresh.
 */
public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected PtrClassicFrameLayout mPtrLayout;

    @Override
    protected void initView() {
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Set in initView, after BaseFragment has bound mPtrLayout. A subclass that
                // overrides initView must call super, or pulling will not reach onRefresh.
                onRefresh();
            }
        });
    }

    @Override
    public void hideLoading() {
        mPtrLayout.refreshComplete();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mPtrLayout.refreshComplete();
    }

    protected abstract void onRefresh();
}
