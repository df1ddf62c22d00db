/*
 * Stand-in for FlycoRoundView: RoundViewDelegate, which gives its Round* view a GradientDrawable
 * background of fill colour and stroke. Each setter rebuilds it; until one is called the view keeps
 * the background it was given. No attributes are read from XML, so the corners stay square.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int strokeColor;
    /** In px; setStrokeWidth takes dp. */
    private int strokeWidth;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        applyBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyBackground();
    }

    /** Stroke width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = Math.round(strokeWidth * view.getResources().getDisplayMetrics().density);
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
