// Stand-in for the NetEase IM UIKit SoftHideKeyBoardUtil: fits the activity content above the soft keyboard and reports it showing or hiding.
package com.netease.nim.uikit.common.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Watches the visible window height of the activity's content. When the keyboard covers more
 * than a quarter of the window the content is shortened to the visible part and the activity,
 * if it is a SoftHideKeyBoardListener, hears softShow; when the keyboard goes, the height is
 * restored and it hears softHide.
 */
public class SoftHideKeyBoardUtil {

    private View mChildOfContent;
    private int mOriginalHeight;
    private SoftHideKeyBoardListener mListener;

    public void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChildOfContent = content.getChildAt(0);
        mOriginalHeight = mChildOfContent.getLayoutParams().height;
        if (activity instanceof SoftHideKeyBoardListener) {
            mListener = (SoftHideKeyBoardListener) activity;
        }
        new SoftKeyboardWatcher(mChildOfContent, this::onKeyboard);
    }

    private void onKeyboard(boolean shown, int visibleHeight) {
        mChildOfContent.getLayoutParams().height = shown ? visibleHeight : mOriginalHeight;
        mChildOfContent.requestLayout();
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
