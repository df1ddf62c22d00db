package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One opening of a locker: openType 0 and 2 are opened by the staff, others by the user.
 */
public class CabinetRecord implements Serializable {
    private String openDate;
    private int openType;
    private String userName;

    public String getOpenDate() {
        return openDate;
    }

    public int getOpenType() {
        return openType;
    }

    public String getUserName() {
        return userName;
    }
}
