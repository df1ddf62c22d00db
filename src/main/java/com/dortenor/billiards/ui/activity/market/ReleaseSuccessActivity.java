/*
 * Shows the result screen after publishing, with a back control that closes it.
 */
package com.dortenor.billiards.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.BarUtils;

/**************************************************************
 *  功    能: 发布成功啦~
 **************************************************************/
public class ReleaseSuccessActivity extends BaseActivity {

    @BindView(R.id.v_status)
    View statusbar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_release_result);

        // The spacer view is sized to the status bar height while the inherited mStatusBar is
        // hidden, so the layout draws its own top spacing.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        // Back only finishes this screen.
        findViewById(R.id.tv_back).setOnClickListener(view -> ReleaseSuccessActivity.this.finish());
    }

    @Override
    protected void initData() {

    }
}
