/*
 * Stand-in for android-pickers (cn.addapp.pickers): the pickers' scrolling column of items (in
 * place of the library's wheel). Each row is a clickable TextView; clicking one selects it
 * (highlighted) and reports its index.
 */
package cn.addapp.pickers.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

class PickerColumn extends ScrollView {

    interface OnSelectListener {
        void onSelect(int index);
    }

    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF0288CE;

    private final LinearLayout rows;
    private final float textSizeSp;
    private int selected = -1;
    private OnSelectListener listener;

    PickerColumn(Context context, float textSizeSp) {
        super(context);
        this.textSizeSp = textSizeSp;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows; selected is the highlighted row (-1 for none). */
    void setItems(List<String> items, int selected) {
        rows.removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setClickable(true);
            // Only a click selects here: scrolling the list changes nothing, unlike the library's
            // wheel, which selects the item that comes to rest in its middle.
            row.setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.onSelect(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(selected);
        post(() -> {
            if (this.selected >= 0 && this.selected < rows.getChildCount()) {
                scrollTo(0, rows.getChildAt(this.selected).getTop());
            }
        });
    }

    int getSelected() {
        return selected;
    }

    private void select(int index) {
        selected = index >= 0 && index < rows.getChildCount() ? index : -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            row.setBackgroundColor(i == selected ? 0x110288CE : Color.TRANSPARENT);
        }
    }

    /** Layout params of a column of this height in dp (0: as high as its rows), sharing the width by weight. */
    static LinearLayout.LayoutParams columnParams(View parent, int heightDp, float weight) {
        int height = heightDp == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT
                : (int) (heightDp * parent.getResources().getDisplayMetrics().density);
        return new LinearLayout.LayoutParams(0, height, weight);
    }
}
