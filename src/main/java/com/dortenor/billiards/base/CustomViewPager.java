/*
 * When the parent leaves the height open, the pager measures each page with unbounded height and
 * takes the height of the tallest. An exact height from the parent is used as it is.
 */
package com.dortenor.billiards.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that sizes itself to its tallest page, so it can sit inside a scroll view.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only pages already added as children count, so pages the adapter has not created yet
            // do not add height.
            for (int i = 0; i < getChildCount(); i++) {
                // UNSPECIFIED lets each page report its full height; pages of 300 and 500 px give
                // a 500 px pager.
                getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
