/*
 * Shows a screen titled 对战资料 with a back button whose only content is a MyRecordFragment.
 */
package com.dortenor.billiards.ui.activity.mine;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.mine.MyRecordFragment;

public class MyRecordActivity extends BaseActivity{
    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("对战资料").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_record);
        // replace removes any fragment already in the container, so it holds just the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,new MyRecordFragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
