package com.dortenor.billiards.event;

/**
 * Posted on EventBus when the user changes a name or a war zone; tag carries the new value.
 */
public class UserEvent {

    public static final int ChangeUserName = 1;
    public static final int ChangeZhanQu = 2;

    private final int eventCode;
    private final String tag;

    public UserEvent(int eventCode, String tag) {
        this.eventCode = eventCode;
        this.tag = tag;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getTag() {
        return tag;
    }
}
