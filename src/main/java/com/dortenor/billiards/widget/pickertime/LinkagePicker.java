/*
 * Builds its dialog only when show() runs, out of plain NumberPickers: two columns when the
 * provider's isOnlyTwo() is true, otherwise four. Each column asks the provider for its data,
 * passing the current indices of the columns before it. When linkage is on, a change in one column
 * refills every later column. Labels, default items and the loop flag are read while show() runs,
 * so they must be set before it; canLinkage is read on each change. On confirm, value() fetches
 * each column's list again and indexes it, so the provider must return the same list for the same
 * indices.
 */
package com.dortenor.billiards.widget.pickertime;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 四列联动选择器（如 开始时:分 -- 结束时:分）。每列数据由 DataProvider 提供，点“确定”后回调选中的四项；
 * isOnlyTwo 时只有前两列，后两项回调为空串。
 */
public class LinkagePicker {

    public interface DataProvider {

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        List<String> provideFourData(int firstIndex, int secondIndex, int thirdIndex);

        boolean isOnlyTwo();
    }

    private final Activity activity;
    private final DataProvider provider;
    /**
     * One slot per column; all four exist even when only two columns are shown.
     */
    private final String[] labels = {"", "", "", ""};
    /**
     * setSelectedItem never sets the fourth slot, so it stays "" and the fourth column opens on
     * its first item unless its data contains "".
     */
    private final String[] selected = {"", "", "", ""};
    private boolean canLinkage = true;
    private boolean canLoop = true;
    private OnMoreItemPickListener<String> listener;
    private NumberPicker[] columns;

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    /**
     * 列之间是否联动：前一列改变时重新取后面各列的数据
     */
    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * 每列后面的文字
     */
    public void setLabel(String first, String second, String third, String four) {
        labels[0] = first;
        labels[1] = second;
        labels[2] = third;
        labels[3] = four;
    }

    /**
     * 默认选中的项（按文字匹配，匹配不到选第一项）
     */
    public void setSelectedItem(String first, String second, String third) {
        selected[0] = first;
        selected[1] = second;
        selected[2] = third;
    }

    // 样式设置：本选择器使用系统 NumberPicker 的样式
    public void setLineConfig(LineConfig config) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        // The column count is fixed when show() runs, and the columns array is created here; fill
        // and value both depend on it.
        int count = provider.isOnlyTwo() ? 2 : 4;
        columns = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            final int column = i;
            columns[i] = new NumberPicker(activity);
            // column is a per-pass copy for the lambda. A change in the last column calls fill
            // past the end, where the loop does nothing.
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (canLinkage) {
                    fill(column + 1);
                }
            });
            row.addView(columns[i]);
            TextView label = new TextView(activity);
            label.setText(labels[i]);
            row.addView(label);
        }
        // This runs after every column exists, because data() for a column reads the values of the
        // columns before it.
        fill(0);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        // The dialog closes before the listener runs; in two-column mode value(2) and value(3)
        // return "".
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemPicked(value(0), value(1), value(2), value(3));
            }
        });
        root.addView(row);
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * 从第 from 列起重新填充数据
     */
    private void fill(int from) {
        for (int i = from; i < columns.length; i++) {
            List<String> data = data(i);
            NumberPicker picker = columns[i];
            // The old labels are cleared first, so the range can change without a label array of a
            // different length still attached.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            // Example: 24 items give the range 0 to 23; an empty list gives 0 to 0 with no labels,
            // so the picker shows the number 0.
            picker.setMaxValue(Math.max(0, data.size() - 1));
            picker.setDisplayedValues(data.isEmpty() ? null : data.toArray(new String[0]));
            picker.setWrapSelectorWheel(canLoop);
            // A refilled column goes back to its default item, not to what was shown before.
            // indexOf gives -1 when the text is missing, which becomes 0; with "00" to "23" and a
            // default of "08" the index is 8.
            int index = data.indexOf(selected[i]);
            picker.setValue(Math.max(0, index));
        }
    }

    private List<String> data(int column) {
        List<String> data;
        switch (column) {
            case 0:
                data = provider.provideFirstData();
                break;
            case 1:
                // The provider receives indices, not the chosen strings.
                data = provider.provideSecondData(columns[0].getValue());
                break;
            case 2:
                data = provider.provideThirdData(columns[0].getValue(), columns[1].getValue());
                break;
            default:
                data = provider.provideFourData(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
                break;
        }
        // A null list from the provider is treated as empty.
        return data == null ? new ArrayList<>() : data;
    }

    private String value(int column) {
        if (column >= columns.length) {
            return "";
        }
        List<String> data = data(column);
        // The provider is queried again here, not the list that filled the column.
        return data.isEmpty() ? "" : data.get(columns[column].getValue());
    }
}
