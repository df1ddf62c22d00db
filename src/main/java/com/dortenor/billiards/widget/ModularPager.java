/*
 * Splits a list of module entries into swipeable pages of up to eight, each page a four-column
 * grid list. setData builds a fresh adapter over the given list and installs it on the pager. The
 * adapter derives the page count from the list size and, for each page the pager asks for, hands a
 * slice of the list to a new grid adapter. Page views are created and removed on demand by the
 * pager.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.pojo.ModularPojo;
import com.dortenor.billiards.ui.adapter.home.ModularAdapter;
import com.dortenor.billiards.utils.CollectionUtils;

import java.util.List;

public class ModularPager extends ViewPager {
    public ModularPager(@NonNull Context context) {
        this(context,null);
    }

    public ModularPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    //设置数据
    ViewPagerAdapter mAdapter;
    /**
     * Each call builds a new adapter, so pages of the previous data are discarded.
     */
    public void setData(List<ModularPojo> list) {
        mAdapter = new ViewPagerAdapter(list, getContext());
        setAdapter(mAdapter);
    }


    //ViewPager的适配器
    class ViewPagerAdapter extends PagerAdapter {

        List<ModularPojo> mData;
        Context mContext;
        public ViewPagerAdapter(List<ModularPojo> data, Context context) {
            this.mData = data;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // The page count is the item count divided by eight, rounded up: 16 items give 2
            // pages, 19 give 3, and a list CollectionUtils reports empty gives none.
            if (CollectionUtils.isEmpty(mData)) {
                return 0;
            }
            if (mData.size() % 8 == 0){
                return mData.size() / 8;
            }
            return mData.size() / 8+1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView item = new RecyclerView(mContext);
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Four columns per page, so a full slice of eight fills two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            item.setLayoutManager(gridLayoutManager);

            item.setTag(position);

            ModularAdapter categoryAdapter = new ModularAdapter();
            item.setAdapter(categoryAdapter);


            // Pages below size/8 are full and take items position*8 up to position*8+8; the only
            // other page is the last partial one, which takes the remainder. With 19 items, page 2
            // gets indices 16 to 19 exclusive. When the size is a multiple of eight every page is
            // full, so the else branch never runs with a zero remainder.
            if (position < mData.size() / 8){
                // 设置数据，每次设置8个数据
                categoryAdapter.setNewData(mData.subList(position * 8, 8 + position * 8));
            }else{
                categoryAdapter.setNewData(mData.subList(position * 8, mData.size() % 8 + position * 8 ));
            }

            //添加声明的View
            container.addView(item);
            //返回view
            return item;
        }

        //销毁视图
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned from instantiateItem is the grid view itself, so it can be
            // removed directly, and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


}
