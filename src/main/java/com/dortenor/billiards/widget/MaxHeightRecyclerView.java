/*
 * Caps the height of a scrolling list at a size read from the maxHeight layout attribute, while
 * still letting it shrink to fit shorter content.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dortenor.billiards.R;

/**
 * 最大高度的列表
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero means no cap; the one-argument constructor skips attribute reading, so a view built in
     * code stays uncapped.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension can also return the negative match_parent or wrap_content codes,
        // which fail the positive check in onMeasure and so disable the cap.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST replaces the parent's constraint outright, so with a 300 px cap a list needing
        // 200 px measures 200 and one needing 800 measures 300.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
