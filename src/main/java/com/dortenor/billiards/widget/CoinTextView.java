/*
 * Horizontal LinearLayout set up in both constructors; onMeasure only defers to standard
 * LinearLayout measurement, so children sit side by side.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoinTextView extends LinearLayout {
    public CoinTextView(Context context) {
        this(context, null);
    }

    public CoinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
