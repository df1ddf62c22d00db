package com.dortenor.billiards.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortenor.billiards.BilliardsApplication;

/**
 * Short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        showToast(BilliardsApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int msgRes) {
        showToast(context, context.getString(msgRes));
    }
}
