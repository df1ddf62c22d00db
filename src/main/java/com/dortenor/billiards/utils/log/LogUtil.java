package com.dortenor.billiards.utils.log;

import android.util.Log;

/**
 * Debug logging: Tree writes any value under the app's tag.
 */
public class LogUtil {

    private static final String TAG = "billiards";

    public static void Tree(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
