/*
 * Builder collects the texts and the positive listener, and build() puts them into a new dialog
 * that shows dialog_base_alert. The constructor is private, so dialogs come only from build().
 * build() does not show the dialog, and each call makes a fresh one from the builder's current
 * values. The title is hidden when empty, and the negative button when no negative text was given.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;

/**
 * The app's own message dialog: a title, a message, and either a confirm/cancel pair or a single
 * button. Every button closes the dialog after running its listener.
 */
public class AlertDialog extends Dialog {

    private AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private View.OnClickListener mPositiveListener;
        private String mNegativeText;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text) {
            mNegativeText = text;
            return this;
        }

        /**
         * One "确定" button instead of the pair.
         */
        public Builder setSingleButton(View.OnClickListener listener) {
            // This is a single button only because the negative button stays GONE while
            // setNegativeButton has not been called.
            return setPositiveButton("确定", listener);
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog(mContext);
            dialog.setContentView(R.layout.dialog_base_alert);
            TextView title = dialog.findViewById(R.id.tv_base_alert_title);
            title.setText(mTitle);
            title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_base_alert_message)).setText(mMessage);
            TextView positive = dialog.findViewById(R.id.tv_base_alert_positive);
            positive.setText(mPositiveText);
            // The listener runs while the dialog is still showing and is closed after it; with a
            // null listener the button only closes the dialog.
            positive.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(v);
                }
                dialog.dismiss();
            });
            TextView negative = dialog.findViewById(R.id.tv_base_alert_negative);
            negative.setText(mNegativeText);
            // Only null hides the button, so an empty string still shows an empty negative button,
            // unlike the title, which is hidden for empty text too.
            negative.setVisibility(mNegativeText == null ? View.GONE : View.VISIBLE);
            // The negative button takes no listener and only closes the dialog.
            negative.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
