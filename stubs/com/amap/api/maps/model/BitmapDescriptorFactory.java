/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.BitmapDescriptorFactory): makes
 * marker icons.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
