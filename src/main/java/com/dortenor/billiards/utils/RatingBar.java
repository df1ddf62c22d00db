/*
 * Draws a row of star ImageViews and turns a tap on a star into an integer score. The constructor
 * only reads XML attributes. Setters may then change sizes, modes and drawables, and init() must
 * be called afterwards to create the stars and paint the starting score. setStar() repaints every
 * star from the score. In Multi mode it uses per-position drawables from the two arrays; in Single
 * mode it uses the shared empty and fill drawables.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortenor.billiards.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {

    public enum Mode {
        Multi(1),Single(0);
        int mode;
        Mode(int mode) {
            this.mode = mode;
        }
        /**
         * Multi is 1 and Single is 0; any other value throws, so an unknown star_mode attribute
         * fails construction of the view.
         */
        public static Mode fromStep(int step) {
            Mode[] values = Mode.values();
            for (Mode m:values) {
                if (m.mode == step) {
                    return m;
                }
            }
            throw new IllegalArgumentException();
        }

    }

    private Mode mode ;
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Read only in Multi mode and indexed by star position, so each array needs at least starCount
     * entries before init() runs.
     */
    private Drawable[] starFillDrawableList;
    private Drawable[] starEmptyDrawableList;

    public void setStarFillDrawableList(Drawable[] starFillDrawableList) {
        this.starFillDrawableList = starFillDrawableList;
    }

    public void setStarEmptyDrawableList(Drawable[] starEmptyDrawableList) {
        this.starEmptyDrawableList = starEmptyDrawableList;
    }

    public enum StepSize {
        Half(0), Full(1);

        int step;

        StepSize(int step) {
            this.step = step;
        }

        public static StepSize fromStep(int step) {
            StepSize[] values = StepSize.values();
            for (StepSize s : values) {
                if (s.step == step) {
                    return s;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    private static final int DEFAULT_STAR_COUNT = 5;
    private static final int DEFAULT_STAR_SIZE = 20;
    private static final int DEFAULT_STAR_PADDING = 10;
    private int starCount;// 设置星星的总个数

    private Drawable starEmptyDrawable;

    private Drawable starHalfDrawable;

    private Drawable starFillDrawable;

    private float starImageSize;// 设置每个星星的大小
    private float starPadding;// 设置每个星星的之间的间隔
    private int starStep;// 设置当前分数

    private StepSize stepSize; // 设置为半星还是全星

    private boolean mClickable; // 是否可以设置分数

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }
    /**
     * Stores the flag without calling super, so the view's own clickable state is left untouched.
     * Each star's listener reads the flag at tap time, so changes made after init() still apply.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * Set the rating listener.
     */
    public void setOnRatingChangeListener(
            OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private OnRatingChangeListener onRatingChangeListener;

    /**
     * Interface definition for a callback to be invoked when a rating has
     * changed.
     */
    public interface OnRatingChangeListener {
        public void onRatingChange(int newRating);
    }

    public void setStarImageSize(float starSize) {
        this.starImageSize = starSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * Attribute fallbacks are size 20 and padding 10 as raw pixels, score 1, Single mode, Full
     * step, 5 stars and clickable. No stars are created here.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 默认为横向排列
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RatingBar);
        starImageSize = a.getDimension(R.styleable.RatingBar_starImageSize,
                DEFAULT_STAR_SIZE);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding,
                DEFAULT_STAR_PADDING);
        starStep = a.getInteger(R.styleable.RatingBar_starStep, 1);
        mode = Mode.fromStep(a.getInt(R.styleable.RatingBar_star_mode,0));
        stepSize = StepSize.fromStep(a.getInt(R.styleable.RatingBar_stepSize,
                StepSize.Full.step));
        starCount = a.getInteger(R.styleable.RatingBar_starCount,
                DEFAULT_STAR_COUNT);
        starEmptyDrawable = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = a.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = a.getDrawable(R.styleable.RatingBar_starHalf);
        mClickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        a.recycle();
    }

    /**
     * Initialize the RatingView.
     */
    public void init() {
        // Each call appends starCount new stars, so a second call doubles the row. The closing
        // setStar(starStep) paints the real drawables in both modes.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView(i);
            imageView.setImageDrawable(starEmptyDrawable);

            // Worked for starStep 3: tempStep becomes 2, the index of the last filled star.
            // Tapping index 4 calls setStar(5) and tapping index 0 calls setStar(1). Tapping index
            // 2 with Full step returns with the score unchanged.
            imageView.setOnClickListener(v -> {
                if (mClickable) {
                    int tempStep = starStep;
                    // largest 小于当前分数 ，表示星星被填满
                    if (new BigDecimal(Float.toString(tempStep)).subtract(new BigDecimal(
                            Integer.toString(tempStep))).floatValue() == 0) {
                        // Float.toString(3) is "3.0" and Integer.toString(3) is "3", so the
                        // difference is 0 and tempStep drops to the zero-based index of the last
                        // filled star.
                        tempStep = --tempStep;
                    }
                    // 当点击的星星在当前分数之后的时候
                    if (indexOfChild(v) > tempStep) {
                        setStar(indexOfChild(v) + 1);
                    } else if (indexOfChild(v) == tempStep) { // 当当前点击的星星在当前分数的时候
                        // 当设置为一直是满星的时候
                        if (stepSize == StepSize.Full) {
                            return;
                        }
                    } else { // 当当前点击的星星在当前分数之前的时候
                        setStar(indexOfChild(v) + 1);
                    }
                }
            });
            addView(imageView);
        }
        // 设置分数
        setStar(starStep);
    }

    /**
     * Width and height are both starImageSize rounded to whole pixels. starPadding is a right
     * margin only, so the last star also has trailing space.
     */
    private ImageView getStarImageView(int index) {
        ImageView imageView = new ImageView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // In Multi mode init() replaces this with starEmptyDrawable, and its final setStar() puts
        // the per-position drawable back.
        if (mode == Mode.Multi) {
            imageView.setImageDrawable(starEmptyDrawableList[index]);
        }else {
            imageView.setImageDrawable(starEmptyDrawable);
        }
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * set the current grade of the star
     */
    public void setStar(int star) {
        // star must lie in 0..starCount; outside that range one of the loops reaches an index with
        // no child, and getChildAt() returns null. The listener hears the value before starStep is
        // stored and before any star is repainted.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }
        this.starStep = star;

        // 减法
        float largest = new BigDecimal(Float.toString(star)).subtract(
                new BigDecimal(Integer.toString(star))).floatValue();
        // 实心星星
        for (int i = 0; i < star; i++) {
            if (mode == Mode.Multi){
                ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawableList[i]);
            }else {
                ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
            }

        }
        // 空心星星
        for (int i = star; i < starCount; i++) {
            if (mode == Mode.Multi){
                ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawableList[i]);
            }else {
                ((ImageView) getChildAt(i)).setImageDrawable(this.starEmptyDrawable);
            }
        }

        // largest is star minus its integer part, computed through BigDecimal. For 3 that is 3.0
        // minus 3, which is 0, so this branch is skipped and no half star is drawn.
        if (largest > 0) {
            ((ImageView) getChildAt(star))
                    .setImageDrawable(starHalfDrawable);
        }
    }
}
