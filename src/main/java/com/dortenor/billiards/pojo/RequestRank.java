package com.dortenor.billiards.pojo;

import com.dortenor.billiards.net.BizContent;

/**
 * Request body of the rank lists: the BizContent paging and user id plus the rank mode and
 * region.
 */
public class RequestRank extends BizContent {
    private Integer model;
    private String region;

    public void setModel(int model) {
        this.model = model;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Fills BizContent's own cityName, so the body carries one "cityName" key.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
