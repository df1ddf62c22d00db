/*
 * Hosts a NewHomeFragment in the contentview container of the activity_content layout, with the
 * inherited status bar view hidden.
 */
package com.dortenor.billiards.ui.activity;

import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.NewHomeFragment;

public class TestActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_content);
        mStatusBar.setVisibility(View.GONE);
        // commit() schedules the add asynchronously, so the fragment is attached after initView
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.contentview, new NewHomeFragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
