package com.dortenor.billiards.utils;

import android.content.Context;

public class BarUtils {

    /**
     * The system status bar's height in px, 0 where the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
