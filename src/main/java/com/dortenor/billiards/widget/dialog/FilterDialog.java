/*
 * A filter panel that slides in from the right at 90% of screen width. The two tag rows, ll_type
 * and ll_other, each act as a single choice that can be toggled off, with the choice kept in
 * typeCondition and otherCondition. Reset clears both choices and both price fields. Complete
 * reads the prices and hands everything to the listener, which must have been set with
 * setOnFilterListenter before Complete is tapped.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortenor.billiards.R;

/**
 * 二手商品筛选：类别（1 球杆 2 杆盒 3 球桌 4 其他）、价格区间、交易方式（0 邮寄 1 同城 2 自提）。
 * 未选的条件为 -1；发布时间不在此筛选，总是 -1。
 */
public class FilterDialog extends Dialog {

    private final LinearLayout mTypeLayout;
    private final LinearLayout mOtherLayout;
    private final EditText mLowPriceEt;
    private final EditText mHighPriceEt;
    /**
     * -1 means no choice; typeCondition holds the tag index plus one and otherCondition the plain
     * index.
     */
    private int typeCondition = -1;
    private int otherCondition = -1;
    private OnFilterListenter onFilterListenter;

    public interface OnFilterListenter {
        void onFilter(int typeCondition, int priceLowCondition, int priceHighCondition, int relaseTimeCondition,
                      int otherCondition, boolean isPost);
    }

    public FilterDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_market_filter, null);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080 px wide display gives a 972 px wide panel.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setWindowAnimations(R.style.RightAnimation);
        setCanceledOnTouchOutside(true);

        mTypeLayout = view.findViewById(R.id.ll_type);
        mOtherLayout = view.findViewById(R.id.ll_other);
        mLowPriceEt = view.findViewById(R.id.et_low_price);
        mHighPriceEt = view.findViewById(R.id.et_high_price);
        for (int i = 0; i < mTypeLayout.getChildCount(); i++) {
            int index = i;
            // Example: tapping the third type tag (index 2) with nothing chosen gives
            // typeCondition 3; tapping it again turns it off and gives -1. index is a per-pass
            // copy because the lambda needs an effectively final value.
            mTypeLayout.getChildAt(i).setOnClickListener(v -> typeCondition = select(mTypeLayout, index) ? index + 1 : -1);
        }
        for (int i = 0; i < mOtherLayout.getChildCount(); i++) {
            int index = i;
            // Here the index itself is the code, so the first tag gives 0.
            mOtherLayout.getChildAt(i).setOnClickListener(v -> otherCondition = select(mOtherLayout, index) ? index : -1);
        }
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            typeCondition = -1;
            otherCondition = -1;
            // An index of -1 makes select clear every tag in the row.
            select(mTypeLayout, -1);
            select(mOtherLayout, -1);
            mLowPriceEt.setText("");
            mHighPriceEt.setText("");
        });
        // Release time is always -1 and isPost always true; the prices are read only at this
        // moment.
        view.findViewById(R.id.btn_complete).setOnClickListener(v -> onFilterListenter.onFilter(typeCondition,
                price(mLowPriceEt), price(mHighPriceEt), -1, otherCondition, true));
    }

    /**
     * Highlights the tag at index, or none when it was already highlighted; true when it is now.
     */
    private boolean select(LinearLayout tags, int index) {
        // The tag's state is read before the loop below overwrites it, which turns a second tap on
        // the same tag into a deselect.
        boolean selected = index >= 0 && !tags.getChildAt(index).isSelected();
        for (int k = 0; k < tags.getChildCount(); k++) {
            tags.getChildAt(k).setSelected(selected && k == index);
            // The background changes together with the selected flag, so the look matches the
            // state.
            tags.getChildAt(k).setBackgroundResource(selected && k == index
                    ? R.drawable.bg_tag_comment_positive : R.drawable.bg_tag_comment_negative);
        }
        return selected;
    }

    private static int price(EditText editText) {
        String text = editText.getText().toString().trim();
        // Blank or whitespace-only text means no bound (-1), and " 150 " gives 150; any other text
        // must be a decimal int or parseInt throws NumberFormatException.
        return TextUtils.isEmpty(text) ? -1 : Integer.parseInt(text);
    }

    public void clearFocus() {
        mLowPriceEt.clearFocus();
        mHighPriceEt.clearFocus();
    }

    public void setOnFilterListenter(OnFilterListenter onFilterListenter) {
        this.onFilterListenter = onFilterListenter;
    }
}
