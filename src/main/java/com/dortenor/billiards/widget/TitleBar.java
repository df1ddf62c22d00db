/*
 * A title bar whose constructor inflates view_base_title_bar into itself and keeps each slot in a
 * final field. Each setter makes one slot visible, fills it, wires its click listener and returns
 * the bar. Setters only change their own slots, and only show() changes the bar's own visibility,
 * so a screen can set the bar up in any order and reveal it at the end. The one slot that hides
 * another is the left text, which hides the back arrow.
 */
package com.dortenor.billiards.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;

/**
 * The base layout's title bar. It stays hidden until show(); every setter returns the bar so a
 * screen sets it up in one chain.
 */
public class TitleBar extends LinearLayout {

    private final ImageView mBackIv;
    private final TextView mLeftTv;
    private final TextView mTitleTv;
    private final TextView mRightTv;
    private final ImageView mRightIv;
    private final ImageView mRightIv2;
    private final View mDivider;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the inflated views as children of this bar, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_base_title_bar, this, true);
        mBackIv = findViewById(R.id.iv_base_title_back);
        mLeftTv = findViewById(R.id.tv_base_title_left);
        mTitleTv = findViewById(R.id.tv_base_title);
        mRightTv = findViewById(R.id.tv_base_title_right);
        mRightIv = findViewById(R.id.iv_base_title_right);
        mRightIv2 = findViewById(R.id.iv_base_title_right2);
        mDivider = findViewById(R.id.v_base_title_divider);
    }

    public TitleBar setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    /**
     * The back arrow finishes the screen the bar belongs to.
     */
    public TitleBar showBack() {
        mBackIv.setVisibility(VISIBLE);
        // The bar's context has to be an Activity, or the cast fails when the arrow is tapped;
        // onBackPressed finishes the screen unless that activity overrides it.
        mBackIv.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        return this;
    }

    public TitleBar setLeftText(String text, OnClickListener listener) {
        // The left text takes the back arrow's place; showBack called afterwards brings the arrow
        // back next to the text, because it does not hide mLeftTv.
        mBackIv.setVisibility(GONE);
        mLeftTv.setVisibility(VISIBLE);
        mLeftTv.setText(text);
        mLeftTv.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightText(String text, OnClickListener listener) {
        mRightTv.setVisibility(VISIBLE);
        mRightTv.setText(text);
        mRightTv.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightTextAndSizeColor(String text, OnClickListener listener, int sizeSp, int colorRes) {
        setRightText(text, listener);
        // setText and the listener come from setRightText; the size given as an int is read in sp,
        // and colorRes is a color resource id resolved through ContextCompat.
        mRightTv.setTextSize(sizeSp);
        mRightTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleBar setRightImage(int imageRes, OnClickListener listener) {
        mRightIv.setVisibility(VISIBLE);
        mRightIv.setImageResource(imageRes);
        mRightIv.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightImage2(int imageRes, OnClickListener listener) {
        mRightIv2.setVisibility(VISIBLE);
        mRightIv2.setImageResource(imageRes);
        mRightIv2.setOnClickListener(listener);
        return this;
    }

    /**
     * Gives callers the right TextView so they can change it after setup.
     */
    public TextView getRightTitleTv() {
        return mRightTv;
    }

    public TitleBar showDivider() {
        mDivider.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar hideDivider() {
        mDivider.setVisibility(GONE);
        return this;
    }

    public TitleBar show() {
        setVisibility(VISIBLE);
        return this;
    }
}
