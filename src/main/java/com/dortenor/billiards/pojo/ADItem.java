package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One advertisement: isBootUp 1 marks the launch video, anything else a banner image.
 */
public class ADItem implements Serializable {
    private String address;
    private int isBootUp;

    public String getAddress() {
        return address;
    }

    public int getIsBootUp() {
        return isBootUp;
    }
}
