/*
 * Draws a circular progress chart with two concentric rings, each a pie wedge from the top masked
 * by a background-colored disc, plus a centered percentage text and an optional label. The
 * constructor reads colors and the label from XML attributes, then init builds the paints and the
 * animator. setProgress stores the target, sets the text to it with a percent sign, and ramps the
 * drawn value up with a countdown timer. onDraw reads the shared progress field on every redraw.
 */
package com.dortenor.billiards.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dortenor.billiards.R;

/**
 * 自定义双层扇形统计图
 */

public class CircularStatisticsView extends View {
    /**
     * Colors come from the circleBgColor, circleProgressColor and circleUnProgressColor
     * attributes, falling back to the defaults below.
     */
    private int bgColor;
    private int progressColor;
    private int unProgressColor;
    private String label;

    private final int DEFAULT_BG_COLOR = Color.parseColor("#213040");
    private final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#2BFFB5");
    private final int DEFAULT_UN_PROGRESS_COLOR = Color.parseColor("#45576F");

    private Paint bgPaint;
    private Paint progressPaint;
    private Paint unProgressPaint;
    private TextPaint textPaint;
    private TextPaint labelPaint;
    private int centerX;
    private int centerY;
    private RectF rectF;
    private ObjectAnimator animator;

    /**
     * Percent value read by onDraw, where 100 gives a full 360-degree sweep; setProgress and
     * startAnim change it over time.
     */
    private float progress = 0;
    private int textColor = Color.parseColor("#2BFFB5");
    private int labelColor = Color.parseColor("#8CAEDE");
    private String text = "";

    public CircularStatisticsView(Context context) {
        this(context,null);
    }

    public CircularStatisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CircularStatisticsView);
        bgColor = ta.getColor(R.styleable.CircularStatisticsView_circleBgColor,DEFAULT_BG_COLOR);
        progressColor = ta.getColor(R.styleable.CircularStatisticsView_circleProgressColor,DEFAULT_PROGRESS_COLOR);
        unProgressColor = ta.getColor(R.styleable.CircularStatisticsView_circleUnProgressColor,DEFAULT_UN_PROGRESS_COLOR);
        textColor = ta.getColor(R.styleable.CircularStatisticsView_circleTextColor,DEFAULT_PROGRESS_COLOR);
        label = ta.getString(R.styleable.CircularStatisticsView_circleLabel);
        // Attributes are read and the TypedArray recycled before init, because init copies these
        // colors into the paints.
        ta.recycle();
        init();
    }

    private void init() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sizes scale against a 375 by 677 reference screen using the smaller ratio; a 750 by 1354
        // pixel display gives scale 2, so 28 px text and 24 px label.
        float scale = Math.min(displayMetrics.widthPixels/375f,displayMetrics.heightPixels/677f);
        int textSize = Math.round(14*scale);
        int labelSize = Math.round(12*scale);


        centerX = getWidth()/2;
        centerY = getHeight()/2;

        animator = new ObjectAnimator();
        animator.setPropertyName("progress");
        animator.setTarget(this);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(bgColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setColor(progressColor);

        unProgressPaint = new Paint();
        unProgressPaint.setAntiAlias(true);
        unProgressPaint.setStyle(Paint.Style.FILL);
        unProgressPaint.setColor(unProgressColor);

        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelSize);

        rectF = new RectF();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float halfWidth = getWidth()/2;

        // Translating by half the width on both axes puts the origin at the center of a square
        // view, and rectF is laid out around it.
        canvas.translate(halfWidth,halfWidth);
        rectF.set(-halfWidth,-halfWidth,halfWidth,halfWidth);
        // Each ring is a full unprogressed disc, then the progress wedge, then a background disc
        // hiding the middle; the outer mask at 56/64 of the half width leaves a band 8/64 thick.
        canvas.drawCircle(centerX, centerY, getWidth() / 2, unProgressPaint);
        // outer ring: sweep counter-clockwise from the top
        float sweep = progress/100*360;
        // For progress 25 the sweep is 25/100*360 = 90 degrees, covering the upper-left quarter.
        canvas.drawArc(rectF,270,-sweep,true,progressPaint);
        canvas.drawCircle(centerX, centerY, getWidth() / 2*56/64, bgPaint);

        // inner ring
        int radius = 52;
        // The inner ring runs from 52/64 down to 50/64 of the half width; a 128 px wide view gives
        // radius 52 masked at 50.
        float finalRadius = halfWidth*radius/64;
        rectF.set(-finalRadius,-finalRadius,finalRadius,finalRadius);
        canvas.drawCircle(centerX, centerY, finalRadius, unProgressPaint);

        canvas.drawArc(rectF,270,-sweep,true,progressPaint);
        canvas.drawCircle(centerX, centerY, getWidth() / 2*50/64, bgPaint);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The text baseline sits half a font height above center and the label baseline half a
        // font height below, using textPaint metrics for both.
        float fontHeight = metrics.descent - metrics.ascent;

        if(!TextUtils.isEmpty(text)) canvas.drawText(text,centerX,centerY-fontHeight/2,textPaint);
        if(!TextUtils.isEmpty(label)) canvas.drawText(label,centerX,centerY+fontHeight/2,labelPaint);

    }

    /**
     * 设置完成度
     * @param progress  完成度百分比
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.text = progress+"%";
        final float preProgress = this.progress  ;

        // The timer lasts 10 ms per percent with 10 ms ticks; for 60 it runs 600 ms, and at 450 ms
        // remaining onTick sets progress to 60 - 45 = 15.
        CountDownTimer timer = new CountDownTimer((long) (10 * preProgress), 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                CircularStatisticsView.this.progress = preProgress - ((int)(millisUntilFinished / 10));
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick need not land on zero remaining time, so onFinish sets the exact
                // target and redraws.
                CircularStatisticsView.this.progress = preProgress;
                invalidate();
                cancel();
            }
        };
        timer.start();
    }

    /**
     * 修改中间的text文本
     * @param text
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 启动属性动画
     */
    public void startAnim(){
        // A running animation is ended first so the new one restarts from 0 up to the current
        // progress over 2000 ms.
        if (animator.isRunning()){
            animator.end();
        }
        animator.setFloatValues(0.0f,progress);
        animator.setDuration(2000);
        animator.start();
    }
}
