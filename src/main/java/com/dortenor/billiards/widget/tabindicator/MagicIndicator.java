/*
 * A frame that holds one CommonNavigator filling it. setNavigator drops whatever view was held
 * before. Page selections are passed to the navigator and ignored while none is set.
 */
package com.dortenor.billiards.widget.tabindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip above a pager: holds one navigator and passes the pager's page events on to it.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
