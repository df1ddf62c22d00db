package com.dortenor.billiards.widget;

/**
 * One axis of the radar chart (RadarMapView): its title and the value plotted on it.
 */
public class RadarData {
    private String title;
    private double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
