package com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

/**
 * Gives a CommonNavigator its tabs: how many, and the view of each (shown selected via
 * View.setSelected).
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);
}
