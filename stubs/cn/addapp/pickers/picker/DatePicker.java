/*
 * Stand-in for android-pickers (cn.addapp.pickers): DatePicker, a dialog with year, month and day
 * columns limited to the range set, and a 确定 button. Clicking rows selects them; 确定 closes the
 * dialog and calls OnYearMonthDayPickListener.onDatePicked with the year as four digits and month
 * and day zero-padded to two ("1990", "05", "12"). Loop and weight settings change nothing here.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int topPadding;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** No use in a list. */
    public void setCanLoop(boolean canLoop) {
    }

    /** No use: the columns share the width equally. */
    public void setWeightEnable(boolean weightEnable) {
    }

    /** Space above the columns, in dp. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** The date selected when shown (moved into the range if outside it). month is 1-based. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        clampSelection();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, (int) (topPadding * density), 0, 0);

        LinearLayout columns = new LinearLayout(activity);
        final PickerColumn yearColumn = new PickerColumn(activity, 16);
        final PickerColumn monthColumn = new PickerColumn(activity, 16);
        final PickerColumn dayColumn = new PickerColumn(activity, 16);
        columns.addView(yearColumn, PickerColumn.columnParams(root, 240, 1));
        columns.addView(monthColumn, PickerColumn.columnParams(root, 240, 1));
        columns.addView(dayColumn, PickerColumn.columnParams(root, 240, 1));
        root.addView(columns);

        yearColumn.setOnSelectListener(index -> {
            selectedYear = startYear + index;
            clampSelection();
            fillMonthsAndDays(monthColumn, dayColumn);
        });
        monthColumn.setOnSelectListener(index -> {
            selectedMonth = firstMonth(selectedYear) + index;
            clampSelection();
            fillMonthsAndDays(monthColumn, dayColumn);
        });
        dayColumn.setOnSelectListener(index -> selectedDay = firstDay(selectedYear, selectedMonth) + index);
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
        yearColumn.setItems(years, selectedYear - startYear);
        fillMonthsAndDays(monthColumn, dayColumn);

        // The stub shows only a 確定 button at the foot, with no title or 取消 button, unlike the
        // android-pickers top bar that carries both; closing the dialog with the back key leaves
        // the listener uncalled.
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDatePicked(String.format(Locale.US, "%04d", selectedYear),
                        String.format(Locale.US, "%02d", selectedMonth),
                        String.format(Locale.US, "%02d", selectedDay));
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.show();
    }

    private void fillMonthsAndDays(PickerColumn monthColumn, PickerColumn dayColumn) {
        List<String> months = new ArrayList<>();
        for (int m = firstMonth(selectedYear); m <= lastMonth(selectedYear); m++) {
            months.add(String.format(Locale.US, "%02d月", m));
        }
        monthColumn.setItems(months, selectedMonth - firstMonth(selectedYear));
        List<String> days = new ArrayList<>();
        for (int d = firstDay(selectedYear, selectedMonth); d <= lastDay(selectedYear, selectedMonth); d++) {
            days.add(String.format(Locale.US, "%02d日", d));
        }
        dayColumn.setItems(days, selectedDay - firstDay(selectedYear, selectedMonth));
    }

    /** Moves the selected date into the range, keeping month and day valid. */
    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(firstMonth(selectedYear), Math.min(lastMonth(selectedYear), selectedMonth));
        selectedDay = Math.max(firstDay(selectedYear, selectedMonth),
                Math.min(lastDay(selectedYear, selectedMonth), selectedDay));
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        if (year == endYear && month == endMonth) {
            return endDay;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
