/*
 * Text field that keeps the caret pinned to the end of its text and ignores a touch-down that
 * arrives within 500 ms of the previous one.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context)
    {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd)
    {
        super.onSelectionChanged(selStart, selEnd);
        // Moving the selection to the end after every change means taps or drags can never leave
        // the cursor mid-text or select a range.
        this.setSelection(this.getText().length());
    }

    /**
     * 防止双击
     */
    private long lastTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if(event.getAction() == MotionEvent.ACTION_DOWN){
            long time = System.currentTimeMillis();
            long temp = time - lastTime;
            // lastTime is updated even when a touch is swallowed, so with downs at 0, 300 and 700
            // ms both later ones are dropped, each coming under 500 ms after the one before.
            if(temp < 500  ){
                lastTime = time;
                return true;
            }
            lastTime = time;
        }
        return super.onTouchEvent(event);
    }
}
