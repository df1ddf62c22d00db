/*
 * Shows short toasts built from text or from an inflated layout, each made on the application
 * context so the toast does not hold the screen that asked for it.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dortenor.billiards.BilliardsApplication;

/**
 * Short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        // Uses the application's context, so it works where no screen is at hand.
        showToast(BilliardsApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast drawn from a layout (e.g. R.layout.toast_bind).
     */
    public static void showToast(Context context, int layoutRes) {
        Toast toast = new Toast(context.getApplicationContext());
        // The layout is inflated with no parent, so any layout params set on its root are dropped.
        toast.setView(LayoutInflater.from(context).inflate(layoutRes, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
