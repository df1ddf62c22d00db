/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.BitmapDescriptor): a marker icon,
 * from a resource id or a view (nothing is drawn; a marker shows the view on the map view).
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {

    private final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
