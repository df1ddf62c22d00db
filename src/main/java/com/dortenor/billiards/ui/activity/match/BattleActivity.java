/*
 * Leaves both setup hooks that the base activity declares empty, so it adds no views or data.
 */
package com.dortenor.billiards.ui.activity.match;

import com.dortenor.billiards.base.BaseActivity;

/**
 * 描述：台球大战
 */
public class BattleActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
