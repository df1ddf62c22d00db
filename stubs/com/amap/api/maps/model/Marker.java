/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.model.Marker): a marker on a map; it can
 * be moved, pinned to a screen pixel, shown with its info window or removed. A marker made from a
 * view shows that view on the map view while it is on the map (unplaced: nothing is drawn).
 */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;

import java.util.List;

public class Marker {

    private final List<Marker> markers;
    private final AMap map;
    private final String title;
    private final ViewGroup mapView;
    private final View icon;
    private LatLng position;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> markers, AMap map, ViewGroup mapView) {
        this.position = options.position;
        this.title = options.title;
        this.markers = markers;
        this.map = map;
        this.mapView = mapView;
        icon = options.icon == null ? null : options.icon.view;
        if (icon != null) {
            mapView.addView(icon);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    /** Pins the marker to a screen pixel: its position becomes the point under that pixel now. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        markers.remove(this);
        if (icon != null) {
            mapView.removeView(icon);
        }
    }
}
