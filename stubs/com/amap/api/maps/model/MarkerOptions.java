/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.MarkerOptions): how a marker is
 * made (position, title, icon, anchor, flat).
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }
}
