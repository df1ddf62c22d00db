package com.dortenor.billiards.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss"), and durations in ms shown as clock text.
 */
public class DateUtils {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A server date-time; null when the text is empty or not in that form.
     */
    public static Date parseDatetime(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATETIME, Locale.CHINA).parse(datetime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A server date-time in ms since the epoch; 0 when it can't be read.
     */
    public static long dateToStamp(String datetime) {
        Date date = parseDatetime(datetime);
        return date == null ? 0 : date.getTime();
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The day part of a server date ("1990-05-12 00:00:00" → "1990-05-12"); a bare
     * "yyyy-MM-dd" comes back as it is, other text unchanged, null as "".
     */
    public static String dateStr2dateStr(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        Date date = parseDatetime(dateStr);
        if (date == null) {
            try {
                date = new SimpleDateFormat(DATE, Locale.CHINA).parse(dateStr);
            } catch (ParseException e) {
                return dateStr;
            }
        }
        return date2Str(date, DATE);
    }

    /**
     * How long ago a server date-time was: 刚刚, N分钟前, N小时前, N天前 (under 30 days), else its day
     * "yyyy-MM-dd". Text that isn't a date-time comes back unchanged.
     */
    public static String converTime(String datetime) {
        Date date = parseDatetime(datetime);
        if (date == null) {
            return datetime == null ? "" : datetime;
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return date2Str(date, DATE);
    }

    /**
     * Calendar days from one date to another: "还剩N天" ahead, "今天" the same day, "已开始" once
     * the day has passed.
     */
    public static String getDayDiff(Date from, Date to) {
        // Rounding absorbs the hour lost or gained across a daylight-saving change.
        long days = Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
        if (days > 0) {
            return "还剩" + days + "天";
        } else if (days == 0) {
            return "今天";
        }
        return "已开始";
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A moment as "MM月dd日 HH:mm".
     */
    public static String getStandardTime2(long time) {
        return date2Str(new Date(time), "MM月dd日 HH:mm");
    }

    /**
     * A duration in ms as "HH:mm:ss"; hours go past 24 (5,400,000 → "01:30:00").
     */
    public static String parseDate(long duration) {
        long seconds = Math.abs(duration) / 1000;
        return (duration < 0 ? "-" : "")
                + String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A duration in ms as hours and minutes "H:mm" (3,900,000 → "1:05").
     */
    public static String parseHMMDate(long duration) {
        long minutes = Math.abs(duration) / MINUTE;
        return (duration < 0 ? "-" : "")
                + String.format(Locale.CHINA, "%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A duration in ms as minutes and seconds "mm:ss" (30,000 → "00:30").
     */
    public static String parseMSDate(long duration) {
        long seconds = Math.abs(duration) / 1000;
        return (duration < 0 ? "-" : "")
                + String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
