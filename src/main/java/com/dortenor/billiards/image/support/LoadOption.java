package com.dortenor.billiards.image.support;

/**
 * How ImageManager shapes a picture: cut to a circle, or with rounded corners of a radius in px.
 */
public class LoadOption {

    private boolean isCircle;
    private int roundRadius;

    public LoadOption setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        return this;
    }

    public LoadOption setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        return this;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getRoundRadius() {
        return roundRadius;
    }
}
