/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker): the picker dialog shown by CityPicker.show().
 * It lists the located city, then the hot cities; clicking one closes the dialog and calls
 * OnPickListener.onPick(row, city). 取消 (or closing it otherwise) calls onCancel. Opened without a
 * located city it asks onLocate once and shows the city given to CityPicker.locateComplete.
 */
package com.zaaach.citypicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike CityPicker, whose dialog lists every city alphabetically with an index bar and a search
 * box, this stub offers only the located city, the hot cities and a cancel row.
 */
public class CityPickerDialogFragment extends DialogFragment {

    private static final int LOCATE_SUCCESS = 132;

    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private boolean locating;
    private boolean locateAsked;
    private TextView locatedRow;

    void setData(LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        this.locatedCity = locatedCity;
        this.locating = locatedCity == null;
        if (hotCities != null) {
            this.hotCities = hotCities;
        }
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(label(context, "当前定位城市"));
        locatedRow = row(context, "");
        locatedRow.setOnClickListener(v -> {
            if (locatedCity != null && !locating) {
                pick(0, locatedCity);
            } else if (!locating && listener != null) {
                locating = true;
                showLocated();
                listener.onLocate();
            }
        });
        list.addView(locatedRow);
        showLocated();
        list.addView(label(context, "热门城市"));
        for (int i = 0; i < hotCities.size(); i++) {
            final int position = i + 1;
            final HotCity city = hotCities.get(i);
            TextView row = row(context, city.getName());
            row.setOnClickListener(v -> pick(position, city));
            list.addView(row);
        }
        TextView cancel = row(context, "取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        list.addView(cancel);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locating && !locateAsked && listener != null) {
            locateAsked = true;
            listener.onLocate();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    void locationChanged(LocatedCity location, int state) {
        locating = false;
        if (state == LOCATE_SUCCESS && location != null) {
            locatedCity = location;
        } else {
            locatedCity = null;
        }
        showLocated();
    }

    private void showLocated() {
        if (locatedRow == null) {
            return;
        }
        if (locating) {
            locatedRow.setText("正在定位…");
        } else if (locatedCity != null) {
            locatedRow.setText(locatedCity.getName());
        } else {
            locatedRow.setText("定位失败，点击重试");
        }
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        return view;
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(16);
        view.setClickable(true);
        view.setText(text);
        return view;
    }
}
