/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.CameraPosition): where the camera
 * looks (target, the view's centre) and its zoom.
 */
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
