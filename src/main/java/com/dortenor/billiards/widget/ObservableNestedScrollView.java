/*
 * Passes each scroll change of NestedScrollView on to one optional listener, after the base class
 * has handled it.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports every scroll change to its ScrollViewListener.
 */
public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * Only one listener is kept: a new one replaces the old, and null stops the reports.
     */
    private ScrollViewListener mScrollViewListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base call runs first, so the view's own handling is done before the listener sees
        // the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * x and y are the new scroll offsets in pixels; oldx and oldy are the previous ones. For
     * example, scrolling down 30 px from 100 gives y 130 and oldy 100.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
