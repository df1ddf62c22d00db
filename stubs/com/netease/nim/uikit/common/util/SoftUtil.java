// Stand-in for the NetEase IM UIKit SoftUtil: reports the soft keyboard showing or hiding, seen from one view.
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible window height around the given view. When the keyboard covers more than a
 * quarter of the window the activity, if it is a SoftHideKeyBoardListener, hears softShow; when
 * it goes, softHide.
 */
public class SoftUtil {

    private View mView;
    private boolean mShown;
    private SoftHideKeyBoardListener mListener;

    public void assistActivity(Activity activity, View view) {
        mView = view;
        if (activity instanceof SoftHideKeyBoardListener) {
            mListener = (SoftHideKeyBoardListener) activity;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    private void onLayout() {
        Rect r = new Rect();
        mView.getWindowVisibleDisplayFrame(r);
        int fullHeight = mView.getRootView().getHeight();
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight <= 0 || fullHeight <= 0) {
            return;
        }
        boolean shown = fullHeight - visibleHeight > fullHeight / 4;
        if (shown == mShown) {
            return;
        }
        mShown = shown;
        if (mListener != null) {
            if (shown) {
                mListener.softShow();
            } else {
                mListener.softHide();
            }
        }
    }

    public interface SoftHideKeyBoardListener {

        void softHide();

        void softShow();
    }
}
