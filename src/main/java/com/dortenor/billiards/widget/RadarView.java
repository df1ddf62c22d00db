/*
 * Radar chart with five fixed axis titles, filled from a plain array of scores on a 0–100 scale.
 * Each value is paired with the title at the same index.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 对战资料雷达图: the five record axes in a fixed order (VRT, 攻击力, 策控力, 场时长, 得分比), each out
 * of 100, with settable colours.
 */
public class RadarView extends RadarMapView {

    private static final String[] TITLES = {"VRT", "攻击力", "策控力", "场时长", "得分比"};

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(double[] values) {
        List<RadarData> list = new ArrayList<>();
        // Only the first five values are used. Fewer than three leaves the chart blank, because
        // the base view skips drawing below three axes.
        for (int i = 0; i < TITLES.length && i < values.length; i++) {
            list.add(new RadarData(TITLES[i], values[i]));
        }
        setData(list, 100);
    }

    /**
     * The colour setters don't invalidate, so a new colour appears on the next draw.
     */
    public void setMainPaintColor(int color) {
        mainPaint.setColor(color);
    }

    public void setTextPaintColor(int color) {
        textPaint.setColor(color);
    }

    public void setValuePaintColor(int color) {
        valuePaint.setColor(color);
    }
}
