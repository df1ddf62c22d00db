// Stand-in for the NetEase IM UIKit AtyContainer: a list of open activities that can all be finished at once.
package com.netease.nim.uikit.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities added here are finished together by finishAllActivity.
 */
public class AtyContainer {

    private static final AtyContainer INSTANCE = new AtyContainer();

    private final List<Activity> mActivities = new ArrayList<>();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
