/*
 * Shows a fixed dialog whose cancel and confirm buttons both just dismiss it. Before its view is
 * returned, the dialog window is given a transparent background, centered, stretched to full width
 * with 50dp of side padding, and made non-cancelable by outside touches. The back key does not
 * cancel it either; instead the key listener closes it through DialogFragmentManager.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.SizeUtils;

public class RechargeHideDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_rechargehide, container, false);
        v.findViewById(R.id.tv_cencle).setOnClickListener(v1 -> RechargeHideDialog.this.dismiss());
        v.findViewById(R.id.tv_queding).setOnClickListener(v1 ->
                RechargeHideDialog.this.dismiss());
        initDialogView();
        return v;
    }


    private void initDialogView() {

        // getDialog() here needs the fragment to be shown as a dialog, whose window already exists
        // by the time onCreateView runs.
        View view = getDialog().getWindow().getDecorView();

        // View.setBackground exists only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {


            view.setBackground(new ColorDrawable(Color.TRANSPARENT));


        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值

        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        window.setAttributes(p);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);


        // With the window stretched to MATCH_PARENT, this 50dp padding on each side is what keeps
        // the content away from the screen edges.
        view.setPadding(SizeUtils.dp2px(getActivity(), 50.0F), 0, SizeUtils.dp2px(getActivity(),
                50.0F), 0);

        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                DialogFragmentManager.getInstance().close();
            }
            // Returning false leaves the key event unconsumed, so other handling of it still runs
            // after close().
            return false;
        });

    }


}
