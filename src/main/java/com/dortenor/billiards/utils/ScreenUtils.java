/*
 * Reads display height in pixels from the context's display metrics.
 */
package com.dortenor.billiards.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * The screen's height in px.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
