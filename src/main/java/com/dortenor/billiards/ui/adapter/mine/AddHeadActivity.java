/*
 * A screen built on BaseActivity that adds no view or data setup.
 */
package com.dortenor.billiards.ui.adapter.mine;

import com.dortenor.billiards.base.BaseActivity;

public class AddHeadActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }
}
