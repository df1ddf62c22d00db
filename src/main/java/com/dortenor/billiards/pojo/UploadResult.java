package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Result of one file upload: the caller's index of the file (e.g. 0 video, 1 cover) and the
 * url the server gave it.
 */
public class UploadResult implements Serializable {
    private int index;
    private String url;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
