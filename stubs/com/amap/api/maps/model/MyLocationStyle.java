/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.MyLocationStyle): how the
 * my-location dot is shown (type, icon).
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int type;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
