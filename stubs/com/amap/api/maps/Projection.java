/*
 * Stand-in for AMap 3D map SDK 6.9.4 (com.amap.api.maps.Projection): converts between points and
 * view pixels with the Web Mercator projection, the camera target at the view's centre.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * This stub ignores camera bearing and tilt, but AMap's projection follows the rendered map,
     * so a rotated or tilted camera changes its results.
     */
    public Point toScreenLocation(LatLng latLng) {
        double scale = scale();
        double dx = (x(latLng.longitude) - x(camera.target.longitude)) * scale;
        double dy = (y(latLng.latitude) - y(camera.target.latitude)) * scale;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        int px = point.x;
        int py = point.y;
        double scale = scale();
        double x = x(camera.target.longitude) + (px - width / 2.0) / scale;
        double y = y(camera.target.latitude) + (py - height / 2.0) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private double scale() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
