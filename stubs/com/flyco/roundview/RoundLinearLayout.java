/*
 * Stand-in for FlycoRoundView: RoundLinearLayout, a LinearLayout whose RoundViewDelegate sets its
 * rounded background, fill and stroke.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
