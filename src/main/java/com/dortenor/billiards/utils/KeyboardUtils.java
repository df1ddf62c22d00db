package com.dortenor.billiards.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, read from how much of the window the content
 * view still gets.
 */
public class KeyboardUtils {

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Calls the listener each time the keyboard shows or hides in the activity. The keyboard
     * counts as shown while it covers more than 15% of the window's height.
     */
    public static void setKeyboardListener(Activity activity, final OnKeyboardVisibilityListener listener) {
        final View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect visibleFrame = new Rect();
            private boolean visible;

            @Override
            public void onGlobalLayout() {
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                int windowHeight = contentView.getRootView().getHeight();
                int covered = windowHeight - visibleFrame.bottom;
                boolean nowVisible = covered > windowHeight * 0.15;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onVisibilityChanged(nowVisible);
                }
            }
        });
    }
}
