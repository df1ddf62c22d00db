/*
 * Declares a screen on the MVP base activity that is typed to ReleasePresenter and overrides its
 * presenter, view and data hooks.
 */
package com.dortenor.billiards.ui.activity.news;

import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.presenter.news.ReleasePresenter;

public class ReleasePicTextActivity extends BaseMvpActivity<ReleasePresenter> {

    @Override
    protected ReleasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
