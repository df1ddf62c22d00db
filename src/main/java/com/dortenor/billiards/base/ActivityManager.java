/*
 * Holds the front activity through a weak reference, so a finished screen can still be collected.
 * getCurrentActivity gives null before the first resume and after that activity is collected.
 */
package com.dortenor.billiards.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front; BaseActivity tells it on every resume.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private WeakReference<Activity> mCurrent;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    void setCurrentActivity(Activity activity) {
        mCurrent = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return mCurrent == null ? null : mCurrent.get();
    }
}
