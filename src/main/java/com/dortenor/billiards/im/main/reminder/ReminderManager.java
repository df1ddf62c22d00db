/*
 * A process-wide list of callbacks: screens register an UnreadNumChangedCallback, and
 * updateContactUnreadNum passes a count to each one registered. A duplicate registration is
 * ignored, and a screen stays in the list until it unregisters.
 */
package com.dortenor.billiards.im.main.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读数提醒: tells the registered screens when an unread count changes.
 */
public class ReminderManager {

    private static final ReminderManager INSTANCE = new ReminderManager();

    private final List<UnreadNumChangedCallback> mCallbacks = new ArrayList<>();

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void updateContactUnreadNum(int unreadNum) {
        // Iterates over a copy, so a callback may register or unregister during notification
        // without a ConcurrentModificationException.
        for (UnreadNumChangedCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onUnreadNumChanged(unreadNum);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    public interface UnreadNumChangedCallback {

        void onUnreadNumChanged(int unreadNum);
    }
}
