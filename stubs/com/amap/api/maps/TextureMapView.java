/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.TextureMapView): the map's native renderer
 * cannot run here, so it is the same plain view as the MapView stand-in, which it shares.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
