/*
 * Hosts a single NewsFragment in the shared activity_fragment layout, with the inherited status
 * bar view hidden.
 */
package com.dortenor.billiards.ui.activity;

import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.NewsFragment;

public class NewsActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_fragment);
        mStatusBar.setVisibility(View.GONE);
        // After a recreate the restored fragment is already in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_content) == null) {
            // commit() schedules the add asynchronously, so the fragment is attached after
            // initView returns.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, new NewsFragment()).commit();
        }
    }

    /**
     * Empty: the activity loads no data of its own.
     */
    @Override
    protected void initData() {

    }
}
