/*
 * Shows a vertical list of rank entries for one ranking type, which is passed in through the
 * launch intent under the key "type". start packs the type, initData reads it back with -1 as the
 * fallback, and initView builds the list adapter from the field. The back button closes the
 * screen.
 */
package com.dortenor.billiards.ui.activity.rank;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.adapter.CheckRankAdapter;
import com.dortenor.billiards.utils.BarUtils;

public class CheckRankActivity extends BaseActivity {

    @BindView(R.id.v_status)View statusbar;
    @BindView(R.id.recycleView)RecyclerView mRecycleView;
    /**
     * -1 means no type was given. It stays -1 until initData reads the intent extra, so the
     * adapter built in initView gets whatever value the field holds at that moment.
     */
    private int type = -1;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CheckRankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_check_rank);
        // Sizes the placeholder view to the status bar height and hides the inherited bar in its
        // place.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        CheckRankAdapter checkRankAdapter = new CheckRankAdapter(type);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(checkRankAdapter);

    }

    @OnClick({ R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",-1);
    }
}
