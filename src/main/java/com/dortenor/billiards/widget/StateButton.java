/*
 * A button whose background is a StateListDrawable of three rounded rectangles with 8 dp corners,
 * one colour each for the disabled, pressed and default states. setCanClick toggles the enabled
 * state that chooses between them.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background colour follows its state: normal, pressed, and not clickable.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A button that can't be clicked ignores taps and shows the unable colour.
     */
    public void setCanClick(boolean canClick) {
        setEnabled(canClick);
    }

    /**
     * This overload takes three colours; the one-argument call below is View's own setBackground.
     */
    public void setBackground(int normalColor, int pressedColor, int unableColor) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. Disabled is therefore listed before
        // pressed, so a disabled button never shows the pressed colour, and the empty set, which
        // matches anything, comes last.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, shape(unableColor));
        drawable.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        drawable.addState(new int[]{}, shape(normalColor));
        setBackground(drawable);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        shape.setColor(ColorStateList.valueOf(color));
        return shape;
    }
}
