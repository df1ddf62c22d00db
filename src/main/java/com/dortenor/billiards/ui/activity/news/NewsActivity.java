/*
 * Shows a NewsFragment as a full-screen activity. initView hides the base status-bar view, passes
 * an isForActivity flag to the fragment and places it in the layout container. initData has
 * nothing to load.
 */
package com.dortenor.billiards.ui.activity.news;

import android.os.Bundle;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.fragment.NewsFragment;

public class NewsActivity extends BaseActivity {

    NewsFragment mFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_news);
        mStatusBar.setVisibility(View.GONE);
        mFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        // Tells the fragment it is hosted by this activity.
        bundle.putBoolean("isForActivity", true);
        mFragment.setArguments(bundle);
        // replace removes any fragment already in the container. commit runs asynchronously, so
        // the fragment is not attached yet when initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, mFragment).commit();
    }

    @Override
    protected void initData() {

    }
}
