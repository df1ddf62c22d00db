/*
 * Shows a centred confirmation dialog for exchanging points goods, whose text and buttons depend
 * on an integer "type" argument. onCreateView finds a callback, inflates the layout, reads the
 * "goods" and "type" arguments, configures the views and wires both buttons. It then calls
 * initDialogView to restyle the dialog window. Confirming passes the goods object to the callback
 * and then dismisses. Cancelling only dismisses.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.utils.SizeUtils;

public class ExchangeDialog extends DialogFragment {

    /**
     * Receives the confirmed goods; it may be null, and then confirming only dismisses the dialog.
     */
    private OnDialogExchange listener;
    private TextView tv_content;
    private View view_line;
    private TextView tv_yes;
    private TextView tv_cencle;
    private View mView;
    private View mDecorView;
    private int type; // 1 是否确认兑换 2 积分不足 其他 VIP不可叠加

    public interface OnDialogExchange {
        void onPointsExchange(PointsGoods goods);
    }

    public ExchangeDialog() {
    }

    /**
     * Android re-creates fragments through the no-argument constructor, so a listener given here
     * is lost after re-creation and onCreateView must look it up again.
     */
    public ExchangeDialog(OnDialogExchange listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resolves a missing listener from the parent fragment first, then from the hosting
        // activity, so a nested dialog reports to its fragment rather than the activity.
        if (listener == null) {
            if (getParentFragment() instanceof OnDialogExchange) {
                listener = (OnDialogExchange) getParentFragment();
            } else if (getActivity() instanceof OnDialogExchange) {
                listener = (OnDialogExchange) getActivity();
            }
        }
        mView = inflater.inflate(R.layout.exchange_dialog, container, false);
        tv_content = mView.findViewById(R.id.tv_content);
        tv_yes = mView.findViewById(R.id.tv_yes);
        tv_cencle = mView.findViewById(R.id.tv_cencle);
        view_line = mView.findViewById(R.id.view_line);
        // getArguments() must be set with both keys; a missing "type" reads as 0 and so falls
        // through to the VIP-overwrite branch below.
        PointsGoods pointsGoods = (PointsGoods) getArguments().getSerializable("goods");
        type = getArguments().getInt("type");
        // Type 1 asks for confirmation, type 2 reports insufficient points, and every other value
        // warns that the old VIP will be replaced; types 1 and other keep both buttons, only
        // changing texts.
        if (type == 1) {
            tv_content.setText("是否确认兑换");
            tv_yes.setText("确定");
        } else if (type == 2){
            tv_content.setText("积分不足");
            // The insufficient-points case hides the divider and the confirm button, leaving the
            // cancel button as a single acknowledge action.
            view_line.setVisibility(View.GONE);
            tv_yes.setVisibility(View.GONE);
            tv_cencle.setText("我知道了");
        } else {
            tv_content.setText("VIP不可叠加\n继续兑换，旧VIP将会清除，新VIP即刻生效");
            tv_content.setTextColor(getResources().getColor(R.color.red));
            tv_yes.setText("继续兑换");
        }

        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss(), so the host sees the goods while the dialog
                // is still attached.
                if (listener != null) {
                    listener.onPointsExchange(pointsGoods);
                }
                dismiss();
            }
        });
        // Runs inside onCreateView, so it needs getDialog() to be non-null, which holds only when
        // the fragment is shown as a dialog.
        initDialogView();
        return mView;
    }

    /**
     * Makes the window background transparent, centres the window, sets full width and content
     * height, and pads the decor view by 38dp on each side, so the content ends up centred with
     * side margins.
     */
    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 16) {
            // The transparent background lets the layout's own background show instead of the
            // default dialog frame; View.setBackground exists only from API 16.
            mDecorView.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 如果是底部弹出框，这个必须加，可使弹出层占满屏幕宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 可以设置弹出框的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes must be written back with setAttributes, because changing the
        // LayoutParams object alone does not update the window.
        dialogWindow.setAttributes(lp);
        // dialog居中显示的话需要设置padding，不然dialog宽会贴着屏幕两侧！
        mDecorView.setPadding(SizeUtils.dp2px(getActivity(), 38), 0, SizeUtils.dp2px(getActivity(), 38), 0);
    }
}
