/*
 * Hosts the card list. It sets the tab layout, sizes a spacer to the status bar height while
 * hiding the base class bar, and adds CardListFragment to the content frame.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.BarUtils;

public class CardActivity extends BaseActivity {

    @BindView(R.id.v_status)
    View statusbar;

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, CardActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_card_tab);

        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);


        // Adds the fragment only when the frame is empty, so a fragment restored after recreation
        // is not stacked with a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.flayout_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flayout_content, CardListFragment.getInstance()).commit();
        }

        findViewById(R.id.iv_back).setOnClickListener((v) -> finish());
    }

    /**
     * Nothing to load here; the fragment fetches its own data.
     */
    @Override
    protected void initData() {

    }
}
