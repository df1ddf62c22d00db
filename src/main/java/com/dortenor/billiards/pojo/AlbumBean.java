package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One photo of a hall's album: the url AlbumAdapter loads into the row's image.
 */
public class AlbumBean implements Serializable {
    private String url;

    public AlbumBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
