/*
 * Draws the image inside the largest circle centred in the view, then strokes a border ring on top
 * of it. onDraw clips to a circle path, lets ImageView draw, and restores the canvas so the ring
 * is not clipped. The ring is inset by half its width so the stroke stays inside the circle.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;

/**
 * An image clipped to a circle with a ring of the border colour and width around it.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Set to stroke style in the constructor; its colour and width come from the setters.
     */
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private int mBorderWidth;

    public CircleImageView(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // The stroke is centred on the path, so it is inset by half its width. A 40 px radius
            // with a 4 px border draws at 38 px and covers 36 to 40 px.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
