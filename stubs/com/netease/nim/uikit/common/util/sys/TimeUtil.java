// Stand-in for the NetEase IM UIKit sys.TimeUtil: shows an elapsed time.
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

public class TimeUtil {

    /**
     * Elapsed seconds as "mm:ss", or "hh:mm:ss" from one hour on; negatives count as 0.
     */
    public static String getElapseTimeForShow(int seconds) {
        int s = Math.max(seconds, 0);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int rest = s % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
