package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * The user's VIP level at a hall and when it expires.
 */
public class VipInfo implements Serializable {
    private int vipLevel;
    private String failureTime;

    public int getVipLevel() {
        return vipLevel;
    }

    public String getFailureTime() {
        return failureTime;
    }
}
