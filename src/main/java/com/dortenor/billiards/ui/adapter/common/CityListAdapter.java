/*
 * Supplies the rows of a city picker list. Row 0 shows the current location state, row 1 holds a
 * grid of hot cities, and each later row shows one city, with a letter header where the first
 * pinyin letter changes. setData places two placeholder cities at positions 0 and 1, records where
 * each letter first appears, and collects the hot cities. getLetterPosition reads that record so
 * the list can jump to a letter, and updateLocateState rewrites row 0. setData must run before any
 * getView call, because it creates the inflater.
 */
package com.dortenor.billiards.ui.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.City;
import com.dortenor.billiards.pojo.LocateState;
import com.dortenor.billiards.utils.PinyinUtils;
import com.dortenor.billiards.widget.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Matches the three values returned by getItemViewType: location row, hot city row, and plain
     * city row.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    private Context mContext;
    private List<City> mCities;
    /**
     * Maps each first letter to the index of the first city that starts with it; setData fills it.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Only indexes where the letter changes get an entry; every other slot stays null.
     */
    private String[] sections;

    private LayoutInflater inflater;

    private List<City> mHotData = new ArrayList<>();//热门城市集合
    private String locatedCity;
    // 定位状态：LOCATING 定位中，FAILED 定位失败，SUCCESS 定位成功，INIT 显示“定位”
    private int locateState = LocateState.LOCATING;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * mCities holds the caller's list itself, and the placeholders are inserted into that same
     * list, so the caller's list grows by two entries.
     */
    public void setData(List<City> citys) {
        this.mCities = citys;
        // The inflater is created here rather than in the constructor, which is why getView
        // depends on setData having been called.
        inflater = LayoutInflater.from(mContext);
        if (null == citys)
            citys = new ArrayList<>();
        int locatePosition = 0;
        City location = new City(-1, "定位", "0");
        // Inserting at index 0 and then index 1 shifts every real city down by two, which lines
        // the placeholders up with view types 0 and 1.
        citys.add(locatePosition, location);
        int hotPosition = 1;
        City hot = new City(-1, "热门", "1");
        citys.add(hotPosition, hot);

        int size = citys.size();
        letterIndexes = new HashMap<>();
        mHotData.clear();
        sections = new String[size];
        // Compares each entry's first letter with the previous entry's. If entries 2 and 3 share a
        // letter and entry 4 has a new one, only indexes 2 and 4 are recorded.
        for (int i = 0; i < size; i++) {
            String currentStr = PinyinUtils.getFirstLetter(citys.get(i).getPinyin());
            String previewStr = (i >= 1) ? PinyinUtils.getFirstLetter(citys.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
            if (citys.get(i).isHot()) {
                mHotData.add(citys.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置定位地址和状态
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 得到首字母第一个出现的位置
     */
    public int getLetterPosition(String letter) {

        // A letter that no city starts with gives -1 instead of a null Integer.
        Integer position = letterIndexes.get(letter);
        if (null == position) {
            position = -1;
        }
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0, position 1 is type 1, and every position from 2 up is type 2.
        return position >= 2 ? 2 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only for city rows; the location and hot rows are inflated anew on
        // each call.
        View resultView = convertView;
        switch (getItemViewType(position)) {
            case 0:
                resultView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup layoutLocate = (ViewGroup) resultView.findViewById(R.id.layout_locate);
                TextView tvLocateCity = (TextView) resultView.findViewById(R.id.tv_located_city);
                // A state outside these four leaves the text as the layout defines it.
                switch (locateState) {
                    case LocateState.LOCATING:
                        tvLocateCity.setText("正在定位…");
                        break;
                    case LocateState.FAILED:
                        tvLocateCity.setText("定位失败");
                        break;
                    case LocateState.SUCCESS:
                        tvLocateCity.setText(locatedCity);
                        break;
                    case LocateState.INIT:
                        tvLocateCity.setText("定位");
                        break;
                }
                // Taps are handled only in the failed state, which retries through onLocateClick,
                // and in the success state, which picks locatedCity. Taps in the LOCATING and INIT
                // states do nothing.
                layoutLocate.setOnClickListener(v -> {

                    if (locateState == LocateState.FAILED) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();
                        }
                    } else if (locateState == LocateState.SUCCESS) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(locatedCity);
                        }
                    }

                });
                break;
            case 1:
                resultView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView hotCityGridView = (WrapHeightGridView) resultView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is built on each call and handed mHotData, so the grid shows
                // the hot list from the most recent setData.
                HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext);
                hotCityGridView.setAdapter(hotCityGridAdapter);
                hotCityGridAdapter.setData(mHotData);
                hotCityGridView.setOnItemClickListener((parent1, view, position1, id) -> {

                    if (onCityClickListener != null) {
                        // Reports the name of the tapped hot city, taken from the grid adapter's
                        // item at that position.
                        onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position1).getName());
                    }
                });
                break;
            case 2:
                final CityViewHolder cityViewHolder;
                final String cityName;
                // On first use the two TextViews are found once and stored in the view's tag, so
                // recycled rows skip the lookups.
                if (convertView == null) {
                    resultView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    cityViewHolder = new CityViewHolder();
                    cityViewHolder.letter = (TextView) resultView.findViewById(R.id.tv_item_city_listview_letter);
                    cityViewHolder.name = (TextView) resultView.findViewById(R.id.tv_item_city_listview_name);
                    resultView.setTag(cityViewHolder);
                } else {
                    cityViewHolder = (CityViewHolder) convertView.getTag();
                }
                // Always true here, since this branch is reached only from position 2 upward.
                if (position >= 1) {
                    cityName = mCities.get(position).getName();
                    cityViewHolder.name.setText(cityName);
                    String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
                    // Uses the same letter-change rule as setData, so a header appears exactly at
                    // the positions recorded in letterIndexes.
                    String previewLetter = (position >= 1) ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    if (!TextUtils.equals(currentLetter, previewLetter)) {
                        // Visibility is set in both branches, because a recycled row may still
                        // show a header from its previous city.
                        cityViewHolder.letter.setVisibility(View.VISIBLE);
                        cityViewHolder.letter.setText(currentLetter);
                    } else {
                        cityViewHolder.letter.setVisibility(View.GONE);
                    }
                    // The listener sits on the name only and captures this row's cityName, so a
                    // tap on the letter header reports nothing.
                    cityViewHolder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(cityName);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
        return resultView;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public static interface OnCityClickListener {

        /**
         * 当城市item被点击后调用
         */
        public void onCityClick(String name);

        /**
         * 定位城市被点击后调用
         */
        public void onLocateClick();
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

}
