/*
 * Stand-in for EasyPopup 1.x: BaseCustomPopup, a PopupWindow built by a subclass. createPopup()
 * calls initAttributes() (the subclass sets content layout, size, focus), inflates the content,
 * calls initViews(content) and returns the popup itself; showAtAnchorView places it against an
 * anchor view.
 */
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseCustomPopup {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private PopupWindow.OnDismissListener onDismissListener;

    protected BaseCustomPopup(Context context) {
        this.context = context;
    }

    /** Sets content layout, size and focus (called by createPopup before inflating). */
    protected abstract void initAttributes();

    /** Finds the content's views and sets their listeners (called by createPopup after inflating). */
    protected abstract void initViews(View view);

    public BaseCustomPopup setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public BaseCustomPopup setWidth(int width) {
        this.width = width;
        if (popupWindow != null) {
            popupWindow.setWidth(width);
        }
        return this;
    }

    public BaseCustomPopup setHeight(int height) {
        this.height = height;
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }
        return this;
    }

    /** When true the popup takes focus and a touch outside it closes it. */
    public BaseCustomPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        if (popupWindow != null) {
            popupWindow.setFocusable(focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        }
        return this;
    }

    public BaseCustomPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Builds the popup; returns this popup, typed as the caller assigns it. */
    @SuppressWarnings("unchecked")
    public <T extends BaseCustomPopup> T createPopup() {
        initAttributes();
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        initViews(contentView);
        return (T) this;
    }

    /** The content view's child with this id, typed as the caller assigns it. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        return contentView == null ? null : (V) contentView.findViewById(viewId);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shows the popup against anchor, then moves it by (x, y) px.
     * vertGravity: 0 centred on the anchor, 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges aligned.
     * horizGravity: 0 centred on the anchor, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // Offsets are from the anchor's bottom-left corner, where a drop-down starts.
        switch (vertGravity) {
            case 0:
                y -= anchor.getHeight() / 2 + popupHeight / 2;
                break;
            case 1:
                y -= anchor.getHeight() + popupHeight;
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            case 4:
                y -= popupHeight;
                break;
            default:
                break;
        }
        switch (horizGravity) {
            case 0:
                x += anchor.getWidth() / 2 - popupWidth / 2;
                break;
            case 1:
                x -= popupWidth;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            case 4:
                x += anchor.getWidth() - popupWidth;
                break;
            default:
                break;
        }
        popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
