// Stand-in for the NetEase IM UIKit SoftUtil: reports the soft keyboard showing or hiding, seen from one view.
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.view.View;

/**
 * Watches the visible window height around the given view. When the keyboard covers more than a
 * quarter of the window the activity, if it is a SoftHideKeyBoardListener, hears softShow; when
 * it goes, softHide.
 */
public class SoftUtil {

    private SoftHideKeyBoardListener mListener;

    public void assistActivity(Activity activity, View view) {
        if (activity instanceof SoftHideKeyBoardListener) {
            mListener = (SoftHideKeyBoardListener) activity;
        }
        new SoftKeyboardWatcher(view, this::onKeyboard);
    }

    private void onKeyboard(boolean shown, int visibleHeight) {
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
