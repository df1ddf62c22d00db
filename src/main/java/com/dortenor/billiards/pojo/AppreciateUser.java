package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A user who praised a comment; only the head image is shown.
 */
public class AppreciateUser implements Serializable {
    private String userHeadImage;

    public String getUserHeadImage() {
        return userHeadImage;
    }
}
