// Stand-in for jrmf360 normallib TimeUtil: converts between date strings and milliseconds.
package com.jrmf360.normallib.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** The default pattern, "yyyy-MM-dd HH:mm:ss". */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time in the default time zone.
     *
     * @return the milliseconds, or -1 when the text does not parse
     */
    public static long string2Milliseconds(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }
}
