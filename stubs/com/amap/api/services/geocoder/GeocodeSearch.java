/*
 * Stand-in for GeocodeSearch of AMap search 6.9.2 (com.amap.api:search, served; its other classes
 * are used as served): a search goes to AMap's web service, which the host cannot reach. This one
 * answers from the places of stubs/places.json (setting billiards.places, a system property; each
 * place: latitude, longitude, province, city, district, township, address): a reverse query gets
 * the nearest place's address, a forward query the places whose address holds the text. The
 * listener is called on the main thread with AMap's success code.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The nearest place's address; with no places, an empty address. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        JsonObject nearest = null;
        float best = Float.MAX_VALUE;
        for (JsonElement place : places()) {
            float[] meters = new float[1];
            Location.distanceBetween(point.getLatitude(), point.getLongitude(),
                    lat(place.getAsJsonObject()), lng(place.getAsJsonObject()), meters);
            if (meters[0] < best) {
                best = meters[0];
                nearest = place.getAsJsonObject();
            }
        }
        RegeocodeAddress address = new RegeocodeAddress();
        if (nearest != null) {
            address.setFormatAddress(str(nearest, "address"));
            address.setProvince(str(nearest, "province"));
            address.setCity(str(nearest, "city"));
            address.setDistrict(str(nearest, "district"));
            address.setTownship(str(nearest, "township"));
        }
        RegeocodeResult result = new RegeocodeResult(query, address);
        answer(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** The places whose address holds the query's text (an empty list when none does). */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (JsonElement element : places()) {
            JsonObject place = element.getAsJsonObject();
            if (str(place, "address").contains(query.getLocationName())) {
                GeocodeAddress address = new GeocodeAddress();
                address.setFormatAddress(str(place, "address"));
                address.setProvince(str(place, "province"));
                address.setCity(str(place, "city"));
                address.setDistrict(str(place, "district"));
                address.setTownship(str(place, "township"));
                address.setLatLonPoint(new LatLonPoint(lat(place), lng(place)));
                found.add(address);
            }
        }
        GeocodeResult result = new GeocodeResult(query, found);
        answer(() -> listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private void answer(Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }

    private static Iterable<JsonElement> places() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("billiards.places", "stubs/places.json"))),
                    StandardCharsets.UTF_8);
            return new JsonParser().parse(text).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("no places file", e);
        }
    }

    private static String str(JsonObject place, String name) {
        return place.get(name).getAsString();
    }

    private static double lat(JsonObject place) {
        return place.get("latitude").getAsDouble();
    }

    private static double lng(JsonObject place) {
        return place.get("longitude").getAsDouble();
    }
}
