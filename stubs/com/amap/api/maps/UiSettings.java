/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.UiSettings): the gesture and control
 * switches of a map, kept as set (nothing is drawn).
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControls = true;
    private boolean scrollGestures = true;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
