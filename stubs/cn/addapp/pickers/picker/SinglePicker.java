/*
 * Stand-in for android-pickers (cn.addapp.pickers): SinglePicker, a dialog listing the items
 * (their toString()). Clicking a row picks it: the dialog closes and
 * OnItemPickListener.onItemPicked(index, item) is called. Loop and weight settings have no use in
 * a plain list and change nothing.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private int textSize = 16;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /** No use in a list. */
    public void setCanLoop(boolean canLoop) {
    }

    /** Row text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The row highlighted when shown; out of range highlights none. */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** No use in a single column. */
    public void setWeightEnable(boolean weightEnable) {
    }

    /** No use in a single column. */
    public void setWeightWidth(int weightWidth) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        PickerColumn column = new PickerColumn(activity, textSize);
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        column.setItems(labels, selectedIndex);
        column.setOnSelectListener(index -> {
            dialog.dismiss();
            if (onItemPickListener != null) {
                onItemPickListener.onItemPicked(index, items.get(index));
            }
        });
        root.addView(column, PickerColumn.columnParams(root, labels.size() > 5 ? 240 : 0, 1));
        dialog.setContentView(root);
        dialog.show();
    }
}
