/*
 * A row of tab views that is rebuilt from scratch whenever the adapter or the adjust mode is set.
 * build() throws the old views away, asks the adapter for one view per position, and lays them out
 * with equal weights or inside a horizontal scroll. The selected position is kept in mSelected and
 * applied again after each rebuild, so setAdjustMode and setAdapter may come in either order.
 * Selection only sets each tab view's selected flag; the views show their own selected look.
 */
package com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * A row of tab views from a CommonNavigatorAdapter; the tab of the current page is selected. In
 * adjust mode the tabs share the width, otherwise they keep their width and scroll.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    /**
     * Starts at 0, so the first tab is selected after the first build unless a page is chosen
     * earlier.
     */
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    public void onPageSelected(int position) {
        mSelected = position;
        // Before any build the container is null; the position is still kept for the next build.
        if (mTitleContainer != null) {
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                mTitleContainer.getChildAt(i).setSelected(i == position);
            }
        }
    }

    private void build() {
        removeAllViews();
        // With no adapter yet the navigator stays empty, so setAdjustMode before setAdapter only
        // clears it.
        if (mAdapter == null) {
            return;
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = mAdapter.getTitleView(getContext(), i);
            // Width 0 with weight 1 splits the row evenly: four tabs in 400 px get 100 px each.
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        if (mAdjustMode) {
            addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            // The wrap_content container can grow wider than the navigator, which makes the tabs
            // scroll.
            scroll.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Applies the kept selection to the newly built tabs.
        onPageSelected(mSelected);
    }
}
