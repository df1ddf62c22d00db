/*
 * Loads a province, city and county tree from an asset and builds a dialog in code with a confirm
 * button and three scrollable columns. The current pick is kept as three indices. setCallback must
 * come before execute, because both the failure and the pick are reported to callback. A row tap
 * updates an index through an OnPick, resetting the lower levels to 0, and fill then rebuilds all
 * three columns from the indices. The city column is always visible, and hidden columns are still
 * filled.
 */
package com.dortenor.billiards.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * 省市区三级联动选择: reads the areas from assets/city.json and shows them in three columns,
 * starting on the areas passed to execute. 确定 hands the picked province, city and county to the
 * callback; areas that cannot be read call onAddressInitFailed instead.
 */
public class AddressPickTask {

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    /** An area with its sub-areas (cities of a province, counties of a city). */
    private static class Area {
        /**
         * Gson fills these from JSON fields with the same names: a province uses cities, and a
         * city uses counties.
         */
        String areaName;
        List<Area> cities;
        List<Area> counties;
    }

    /**
     * ARGB colours for unselected and selected rows; the selected colour also colours the confirm
     * button.
     */
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF0288CE;

    private final Activity activity;
    private Callback callback;
    private boolean hideProvince;
    private boolean hideCounty;
    private List<Area> provinces;
    /**
     * Indices into provinces, into that province's cities, and into that city's counties. Each
     * falls back to 0.
     */
    private int province, city, county;
    private LinearLayout provinceColumn, cityColumn, countyColumn;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * @param selected province, city and county names to start on (a name also matches its longer form, 丰台 → 丰台区)
     */
    public void execute(String... selected) {
        try (InputStream in = activity.getAssets().open("city.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reading stops once read returns no more bytes. The text is decoded as UTF-8 only
            // after all bytes are in, so a multi-byte character split across two buffers stays
            // whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            provinces = new Gson().fromJson(new String(bytes.toByteArray(), StandardCharsets.UTF_8),
                    new TypeToken<List<Area>>() {
                    }.getType());
        } catch (Exception e) {
            // Any read or parse failure is treated the same as an empty file.
            provinces = null;
        }
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        // Missing or unmatched names fall back to index 0. For example, execute with only a
        // province name starts on that province's first city and first county.
        province = find(provinces, selected.length > 0 ? selected[0] : null);
        city = find(provinces.get(province).cities, selected.length > 1 ? selected[1] : null);
        county = find(provinces.get(province).cities.get(city).counties, selected.length > 2 ? selected[2] : null);
        show();
    }

    private static int find(List<Area> areas, String name) {
        for (int i = 0; name != null && !name.isEmpty() && i < areas.size(); i++) {
            // Prefix match, where the first area whose name starts with the given text wins, so
            // "丰台" picks "丰台区". A null or empty name skips the loop and gives 0.
            if (areas.get(i).areaName.startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setTextColor(SELECTED_COLOR);
        ok.setGravity(Gravity.END);
        ok.setPadding(dp(16), dp(10), dp(16), dp(10));
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            Area p = provinces.get(province);
            Area c = p.cities.get(city);
            // The county is null when hideCounty is set; the province and city are always passed.
            callback.onAddressPicked(new Province(p.areaName), new City(c.areaName),
                    hideCounty ? null : new County(c.counties.get(county).areaName));
        });
        root.addView(ok);
        LinearLayout columns = new LinearLayout(activity);
        provinceColumn = addColumn(columns, !hideProvince);
        cityColumn = addColumn(columns, true);
        countyColumn = addColumn(columns, !hideCounty);
        // The columns share one row 240 dp high. Each has weight 1, so the visible columns split
        // the width equally and GONE ones take no space.
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(240)));
        fill();
        dialog.setContentView(root);
        dialog.show();
    }

    private LinearLayout addColumn(LinearLayout columns, boolean visible) {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        scroll.setVisibility(visible ? View.VISIBLE : View.GONE);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return rows;
    }

    /** Rebuilds the three columns for the current selection. */
    private void fill() {
        Area p = provinces.get(province);
        Area c = p.cities.get(city);
        // Picking a province resets the city and county to 0, and picking a city resets the
        // county, so the indices point into the newly shown lists.
        fillColumn(provinceColumn, provinces, province, i -> {
            province = i;
            city = 0;
            county = 0;
        });
        fillColumn(cityColumn, p.cities, city, i -> {
            city = i;
            county = 0;
        });
        fillColumn(countyColumn, c.counties, county, i -> county = i);
    }

    private interface OnPick {
        void pick(int index);
    }

    /**
     * Clearing first stops repeated fill calls from stacking rows. The row at `selected` gets the
     * highlight text and background.
     */
    private void fillColumn(LinearLayout column, List<Area> areas, int selected, OnPick onPick) {
        column.removeAllViews();
        for (int i = 0; i < areas.size(); i++) {
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(areas.get(i).areaName);
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(4), dp(10), dp(4), dp(10));
            row.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            row.setBackgroundColor(i == selected ? 0x110288CE : Color.TRANSPARENT);
            row.setOnClickListener(v -> {
                onPick.pick(index);
                // Every tap rebuilds all three columns, since a pick at one level changes the
                // lists below it.
                fill();
            });
            column.addView(row);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates, so 16 dp at density 2.0 gives 32 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
