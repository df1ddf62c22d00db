/*
 * A single process-wide counter. Setting it notifies nobody, so a badge picks up a new value only
 * when it is next recomputed.
 */
package com.dortenor.billiards.im.main.helper;

/**
 * 系统消息未读数, as the IM last reported it.
 */
public class SystemMessageUnreadManager {

    private static final SystemMessageUnreadManager INSTANCE = new SystemMessageUnreadManager();

    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    public int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }

    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        this.sysMsgUnreadCount = unreadCount;
    }
}
