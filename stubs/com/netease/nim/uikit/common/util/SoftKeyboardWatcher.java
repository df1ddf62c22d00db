// Shared by the SoftHideKeyBoardUtil and SoftUtil stand-ins (not part of the UIKit): sees the soft keyboard come and go around a view.
package com.netease.nim.uikit.common.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible window height around a view. When the keyboard starts or stops covering
 * more than a quarter of the window, the callback hears it with the visible height.
 */
class SoftKeyboardWatcher {

    interface Callback {

        void onKeyboard(boolean shown, int visibleHeight);
    }

    private final View mView;
    private final Callback mCallback;
    private boolean mShown;

    SoftKeyboardWatcher(View view, Callback callback) {
        mView = view;
        mCallback = callback;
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
        mCallback.onKeyboard(shown, visibleHeight);
    }
}
