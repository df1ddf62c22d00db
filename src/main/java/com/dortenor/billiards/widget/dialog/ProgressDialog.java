/*
 * Builder holds a message and a cancelable flag, true by default, and build() creates a dialog
 * that shows dialog_base_progress with that message. build() applies both values but does not show
 * the dialog.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dortenor.billiards.R;

/**
 * A small waiting dialog with a message.
 */
public class ProgressDialog extends Dialog {

    private ProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mMessage;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public ProgressDialog build() {
            ProgressDialog dialog = new ProgressDialog(mContext);
            dialog.setContentView(R.layout.dialog_base_progress);
            ((TextView) dialog.findViewById(R.id.tv_base_progress_message)).setText(mMessage);
            // When false, the back key no longer closes the dialog.
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
