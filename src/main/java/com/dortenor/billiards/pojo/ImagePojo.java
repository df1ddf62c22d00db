/*
 * Holds one image address and an action string. The constructor turns a null or empty url into "",
 * so getImageUrl never returns null.
 */
package com.dortenor.billiards.pojo;

import android.text.TextUtils;

import java.io.Serializable;

public class ImagePojo implements Serializable {
    private String address;
    private String toAction;

    public ImagePojo(String url) {
        this.address = "";
        if (!TextUtils.isEmpty(url)) {
            this.address = url;
        }
    }

    public String getImageUrl() {
        return address;
    }

    public String getToAction() {
        return toAction;
    }

}
