/*
 * Draws a radar chart centred in the view: four concentric rings, a spoke and a title for each
 * axis, and the data as a translucent filled polygon with a solid outline. Axis i points at angle
 * i·2π/n, measured clockwise from straight up. Each data corner sits at value/max of the radius,
 * clamped to the outer ring. setData replaces the data and the maximum and redraws; fewer than
 * three axes draw nothing.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图: one axis per RadarData (title at the tip), a web of four rings, and the values drawn as
 * a filled polygon, each value scaled against the maximum given to setData.
 */
public class RadarMapView extends View {

    private static final int RINGS = 4;

    /**
     * Protected so that subclasses can recolour the web, the value shape and the titles.
     */
    protected final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every polygon and reset each time, so onDraw allocates none.
     */
    private final Path path = new Path();
    private List<RadarData> data = new ArrayList<>();
    /**
     * Defaults to 100. setData falls back to 100 for a zero or negative maximum, which keeps the
     * divisor in drawPolygon above zero.
     */
    private double max = 100;

    public RadarMapView(Context context) {
        this(context, null);
    }

    public RadarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(density);
        mainPaint.setColor(Color.parseColor("#3A5A8C"));
        valuePaint.setColor(Color.parseColor("#2BFFB5"));
        textPaint.setColor(Color.parseColor("#8CAEDE"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<RadarData> data, double max) {
        // A null list becomes an empty one, so onDraw can always call size().
        this.data = data == null ? new ArrayList<>() : data;
        this.max = max <= 0 ? 100 : max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // Fewer than three axes can't form a polygon.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves two text heights of margin for the titles. A 300×200 px view with 22 px text
        // gives a radius of 100 − 44 = 56.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        double step = 2 * Math.PI / n;
        // Ring k has k/4 of the full radius: 14, 28, 42 and 56 in that example.
        for (int ring = 1; ring <= RINGS; ring++) {
            drawPolygon(canvas, cx, cy, radius * ring / RINGS, step, null, mainPaint);
        }
        for (int i = 0; i < n; i++) {
            // sin for x and minus cos for y put axis 0 straight up and continue clockwise. With
            // five axes, axis 1 sits 72° to the right of up.
            float x = (float) (cx + radius * Math.sin(i * step));
            float y = (float) (cy - radius * Math.cos(i * step));
            canvas.drawLine(cx, cy, x, y, mainPaint);
            // Titles sit one text height beyond each spoke's tip.
            float tx = (float) (cx + (radius + textPaint.getTextSize()) * Math.sin(i * step));
            float ty = (float) (cy - (radius + textPaint.getTextSize()) * Math.cos(i * step));
            // Adding a third of the text size lowers the baseline, so the text sits roughly
            // centred on its point.
            canvas.drawText(data.get(i).getTitle(), tx, ty + textPaint.getTextSize() / 3, textPaint);
        }
        valuePaint.setStyle(Paint.Style.FILL);
        // The fill is drawn at alpha 96 of 255 so the web shows through; alpha goes back to 255
        // for the outline.
        valuePaint.setAlpha(96);
        drawPolygon(canvas, cx, cy, radius, step, data, valuePaint);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setAlpha(255);
        drawPolygon(canvas, cx, cy, radius, step, data, valuePaint);
    }

    /** A polygon with one corner per axis: at r, or at each value's share of r when values are given. */
    private void drawPolygon(Canvas canvas, float cx, float cy, float r, double step, List<RadarData> values, Paint paint) {
        path.reset();
        for (int i = 0; i < data.size(); i++) {
            // Clamps value/max to the range 0–1. With max 100, a value of 75 puts the corner at
            // 0.75 r, 130 puts it at r, and −5 puts it at the centre.
            double share = values == null ? 1 : Math.max(0, Math.min(1, values.get(i).getValue() / max));
            float x = (float) (cx + r * share * Math.sin(i * step));
            float y = (float) (cy - r * share * Math.cos(i * step));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
