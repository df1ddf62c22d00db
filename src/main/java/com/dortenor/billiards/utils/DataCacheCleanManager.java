package com.dortenor.billiards.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's caches (internal cache dir and external cache dir).
 */
public class DataCacheCleanManager {

    /**
     * The caches' total size as text: "0B" … "1023B", then KB, MB, GB to two places ("1.50MB").
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal step = new BigDecimal(1024);
        int unit = -1;
        do {
            value = value.divide(step);
            unit++;
        } while (value.compareTo(step) >= 0 && unit < units.length - 1);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
