/*
 * Callbacks for a paging view: setup finished, a page released with its direction, and a page
 * selected.
 */
package com.dortenor.billiards.widget;

import android.view.View;

public interface OnViewPagerListener {

    void onInitComplete(View view);


    void onPageRelease(boolean isNext, int position, View view);

    void onPageSelected(int position, boolean isBottom, View view);
}
