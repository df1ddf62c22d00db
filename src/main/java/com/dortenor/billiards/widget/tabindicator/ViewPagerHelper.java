/*
 * Registers a listener that passes each selected page to the indicator, then pushes the pager's
 * current page right away, because the listener fires only on later changes.
 */
package com.dortenor.billiards.widget.tabindicator;

import android.support.v4.view.ViewPager;

/**
 * Keeps a MagicIndicator on the pager's current page.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
