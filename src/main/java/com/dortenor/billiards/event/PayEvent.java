package com.dortenor.billiards.event;

/**
 * Posted on EventBus when a WeChat or Alipay payment reports back.
 */
public class PayEvent {

    public static final int WXPaySuccess = 1;
    public static final int WXPayFailure = 2;
    public static final int ALIPaySuccess = 3;
    public static final int ALIPayFailure = 4;

    private final int eventCode;

    public PayEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
