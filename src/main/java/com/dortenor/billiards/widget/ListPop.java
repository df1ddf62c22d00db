/*
 * Builds a popup of centred text rows from a list of strings, 120 dp wide, closed by a tap outside
 * it. initViews finds the row container that setData fills, so setData depends on that lookup
 * having happened. Each row's click dismisses the popup and then reports the row's index to the
 * optional listener.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.SizeUtils;
import com.zyyoona7.lib.BaseCustomPopup;

import java.util.List;

/**
 * Popup menu of text rows. Tapping a row closes the menu and reports the row's index.
 */
public class ListPop extends BaseCustomPopup {

    private LinearLayout mListLayout;
    /**
     * Read at tap time, so a listener set after setData still receives the clicks.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ListPop(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_list);
        setWidth(SizeUtils.dp2px(getContext(), 120));
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View view) {
        mListLayout = getView(R.id.ll_list);
    }

    public void setData(List<String> data) {
        // Clears the old rows so that a repeated call replaces the list instead of appending to
        // it.
        mListLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(data.get(i));
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER);
            int padding = SizeUtils.dp2px(getContext(), 10);
            item.setPadding(padding, padding, padding, padding);
            // A final copy of i for the lambda; it equals the row's index in data.
            final int position = i;
            item.setOnClickListener(v -> {
                // Dismisses first, then reports, and only when a listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            mListLayout.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
