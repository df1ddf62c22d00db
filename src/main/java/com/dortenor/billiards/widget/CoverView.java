/*
 * Shows one round avatar per data item in a horizontal row, each one overlapping the previous by a
 * third of its size. setData asks the adapter for each ImageView and then has it display the item,
 * so setAdapter must be called first.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 一排叠在一起的头像：每个数据项一个圆形头像，后一个压住前一个的三分之一
 */
public class CoverView<T> extends LinearLayout {

    private CoverAdapter<T> mAdapter;

    public CoverView(Context context) {
        this(context, null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(CoverAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Needs the adapter set first; replaces the avatars shown.
     */
    public void setData(List<T> data) {
        removeAllViews();
        // Avatars take the view's fixed layout height, or 32 dp when the height is wrap or match
        // or there are no params yet. For example, a 96 px height gives 96 px squares.
        int size = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height
                : (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                // The negative margin pulls each later avatar over the one before it, so 96 px
                // avatars overlap by 32 px.
                lp.leftMargin = -size / 3;
            }
            addView(imageView, lp);
            mAdapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
    }
}
