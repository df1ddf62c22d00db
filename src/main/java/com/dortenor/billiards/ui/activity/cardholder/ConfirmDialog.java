/*
 * Shows a centered, full-width confirmation dialog for one of three cabinet actions and reports
 * the user's choice to an OnConfirmListener. The caller supplies an arguments bundle with an
 * action type and a user id. onCreateView reads both values, picks the prompt text and wires the
 * confirm and cancel buttons. Confirm dismisses the dialog and then passes both values back to the
 * listener unchanged. Cancel, the back key and taps that reach the window's decor view only
 * dismiss. The listener comes from the constructor or, when that is absent, from the hosting
 * activity.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.SizeUtils;

public class ConfirmDialog extends DialogFragment {
    private View mView;
    private OnConfirmListener mListener;

    private View mDecorView;
    /**
     * Both values are copied from the arguments in onCreateView and handed back unchanged in
     * onConfirm.
     */
    private int type,userId;
    /**
     * These are the values the type argument accepts; any other value leaves the prompt text as
     * the layout defines it.
     */
    public static final int OpenCabinet = 0;
    public static final int DelCabinet = 1;
    public static final int DisbandCabinet = 2;


    public ConfirmDialog() {
    }

    /**
     * A listener given here lives only in this instance, so a recreated fragment relies on the
     * host-activity fallback in onCreateView instead.
     */
    public ConfirmDialog(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the framework through the no-arg constructor: the host is the listener.
        if (mListener == null && getActivity() instanceof OnConfirmListener) {
            mListener = (OnConfirmListener) getActivity();
        }
        mView = inflater.inflate(R.layout.layout_confirm, container, false);
        // The window is styled before the content is returned; this needs getDialog() to be
        // non-null at this point.
        initDialogView();

        // An arguments bundle is required, since getArguments() is read directly. A missing key
        // falls back to OpenCabinet.
        type = getArguments().getInt("type", OpenCabinet);
        userId = getArguments().getInt("userId", 0);

        TextView tv_content = mView.findViewById(R.id.tv_content);
        switch (type) {
            case OpenCabinet:
                tv_content.setText("确认开柜");
                break;
            case DelCabinet:
                tv_content.setText("确认删除货柜使用人");
                break;
            case DisbandCabinet:
                tv_content.setText("确认回收货柜");
                break;
            default:
                break;
        }
        mView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; with no listener, the click
                // only closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(type,userId);
                }
            }
        });
        mView.findViewById(R.id.tv_cencle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mView;
    }

    /**
     * 初始化Dialog窗口：透明背景、居中、全宽
     */
    public void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // Side padding of 30dp on a MATCH_PARENT-wide decor view leaves a margin on each side of
        // the content.
        mDecorView.setPadding(SizeUtils.dp2px(getActivity(),30), 0, SizeUtils.dp2px(getActivity(),30), 0);
    }

    /**
     * 触摸Dialog之外的区域，Dialog消失
     */
    public void touchOutShowDialog() {
        // Every touch that reaches the decor view is consumed and dismisses on finger-up,
        // including touches in the 30dp side padding. Touches handled by the content's own
        // clickable views never get here.
        mDecorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        touchOutShowDialog();
        getFocus();
    }

    private void getFocus() {
        // The root view must be focusable in touch mode and hold focus, or it receives no key
        // events and this listener never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Only the release of the back key while the dialog is showing dismisses it
                    // and is consumed; key-down and all other keys pass through with false.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getDialog().isShowing()) {
                            dismiss();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Receives the type and user id exactly as they were read from the arguments.
     */
    public interface OnConfirmListener {
        void onConfirm(int type,int userId);
    }

}
