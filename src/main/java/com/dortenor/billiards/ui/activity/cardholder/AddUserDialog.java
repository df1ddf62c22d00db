/*
 * Asks for a phone number in a dialog fragment and hands the trimmed text to an OnAddUserListener
 * when OK is pressed. onCreateView resolves the listener, inflates the layout and styles the
 * window through initDialogView. onViewCreated then makes touches on the window background and the
 * back key dismiss the dialog. mDecorView is set in initDialogView and read by touchOutShowDialog,
 * so that order of calls matters.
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
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.SizeUtils;

public class AddUserDialog extends DialogFragment {
    /**
     * mDecorView stays null until initDialogView runs from onCreateView.
     */
    private View mView,mDecorView;
    private OnAddUserListener mListener;

    public AddUserDialog(OnAddUserListener listener) {
        mListener = listener;
    }

    public AddUserDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the framework through the no-arg constructor: the host is the listener.
        if (mListener == null && getActivity() instanceof OnAddUserListener) {
            mListener = (OnAddUserListener) getActivity();
        }
        mView = inflater.inflate(R.layout.layout_adduser, container, false);
        initDialogView();
        EditText edit_phone=mView.findViewById(R.id.edit_phone);
        mView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs; an empty field passes an empty
                // string to the listener.
                dismiss();
                if(mListener!=null){
                    mListener.onAddUser(edit_phone.getText().toString().trim());
                }
            }
        });
        mView.findViewById(R.id.tv_cencle).setOnClickListener(view -> dismiss());
        return mView;
    }

    public void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        //去除dialog_fragment_content区域以外的边框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Full width combined with the 30dp side padding on the decor view leaves a 30dp margin on
        // each side of the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        mDecorView.setPadding(SizeUtils.dp2px(getActivity(), 30), 0, SizeUtils.dp2px(getActivity(), 30), 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        touchOutShowDialog();
        getFocus();
    }

    public void touchOutShowDialog() {
        // Returning true consumes every touch that reaches the decor view, and the dialog closes
        // when the finger lifts.
        mDecorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
    }

    private void getFocus() {
        // The root view must be focusable and hold focus to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes back dismiss once per press; every other key
                // returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && getDialog().isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnAddUserListener{
        void onAddUser(String phoneNum);
    }

}
