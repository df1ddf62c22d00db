/*
 * Shows two pages of course categories in a ViewPager with a tab strip, each page a four-column
 * grid backed by its own KOTypeAdapter. Loading runs in sequence: initView asks the presenter for
 * type mLoading + 1, which is 1 for the first page. Each answer, whether a list or empty, goes
 * through loadNext, which advances mLoading and requests the next type until both pages have been
 * tried. mLoading is the shared cursor that ties each presenter answer to the page it fills, so
 * only one request may be outstanding at a time.
 */
package com.dortenor.billiards.ui.activity.course;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.course.KOTypeContract;
import com.dortenor.billiards.mvp.presenter.course.KOClassPresenter;
import com.dortenor.billiards.pojo.KOClassPojo;
import com.dortenor.billiards.ui.adapter.ko.KOTypeAdapter;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * KO学堂：两页课程分类（KO学堂 type 1、残局 type 2），点分类进入该分类的课程
 */
public class KOClassActivity extends BaseMvpActivity<KOClassPresenter> implements KOTypeContract.IKOTypeView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;

    private final String[] mTitles = {"KO学堂", "残局"};
    /**
     * One adapter per page lives as long as the activity, so data set before the pager builds a
     * page shows up once that page's RecyclerView attaches it.
     */
    private final KOTypeAdapter[] mAdapters = {new KOTypeAdapter(), new KOTypeAdapter()};
    /** The page whose categories are loading; the pages load one after the other. */
    private int mLoading;

    @Override
    protected KOClassPresenter getPresenter() {
        return new KOClassPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ko_class);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page is rebuilt whenever the pager recreates it; the new grid reattaches the
                // stored adapter for that position, so destroying a page loses no data.
                RecyclerView recyclerView = new RecyclerView(container.getContext());
                recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                recyclerView.setAdapter(mAdapters[position]);
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the RecyclerView that instantiateItem returned, which is also the object
                // isViewFromObject compares against.
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public View getTitleView(Context context, int index) {
                TextView title = new TextView(context);
                title.setGravity(Gravity.CENTER);
                title.setText(mTitles[index]);
                // A selected title is green and every other state falls back to text_color_3; the
                // empty state set matches anything, so it must stay last in the array.
                title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                        new int[]{getResourceColor(R.color.color_text_green), getResourceColor(R.color.text_color_3)}));
                // Tapping a title only moves the pager; ViewPagerHelper keeps the indicator in
                // step with it.
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }
        });
        mTabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(mTabLayout, mViewPager);
        // mLoading is 0 here, so the chain starts with type 1 for page 0.
        mPresenter.getCrippleTypeList(mLoading + 1);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("KO学堂").showBack().showDivider().show();
    }

    @Override
    public void showKOClassList(List<KOClassPojo> list) {
        // mLoading still points at the page this answer belongs to, because loadNext has not yet
        // advanced it.
        mAdapters[mLoading].setNewData(list);
        loadNext();
    }

    @Override
    public void showEmpty() {
        // An empty answer leaves the page's adapter untouched but still moves the chain on, so the
        // second page still loads.
        loadNext();
    }

    private void loadNext() {
        // Pre-increment: after page 0, mLoading becomes 1 and type 2 is requested; after page 1,
        // it becomes 2, equal to the title count, and loading stops.
        if (++mLoading < mTitles.length) {
            mPresenter.getCrippleTypeList(mLoading + 1);
        }
    }
}
