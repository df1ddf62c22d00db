/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.CameraUpdateFactory): makes camera
 * changes (move the centre, set the zoom).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}
