package com.dortenor.billiards.utils;

import android.content.Context;

import com.dortenor.billiards.BilliardsApplication;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class FileUtils {

    /**
     * The directory for the user's avatar files, in the app's external files dir ("avatar").
     */
    public static final String AVATAR = avatarDir();

    private static String avatarDir() {
        Context context = BilliardsApplication.getContext();
        File dir = context.getExternalFilesDir("avatar");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "avatar");
        }
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The app's cache directory (external when there is one), ending with a separator so a file
     * name can be appended. A null context (a fragment already detached) falls back to the
     * application's.
     */
    public static String getCacheDir(Context context) {
        if (context == null) {
            context = BilliardsApplication.getContext();
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
