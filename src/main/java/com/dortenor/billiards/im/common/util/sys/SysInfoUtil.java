package com.dortenor.billiards.im.common.util.sys;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysInfoUtil {

    /**
     * True when the app's task already holds other screens, i.e. the launcher screen was brought
     * back over a running app rather than started afresh.
     */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        return task.numActivities > 1 && task.baseActivity != null
                && context.getPackageName().equals(task.baseActivity.getPackageName());
    }
}
