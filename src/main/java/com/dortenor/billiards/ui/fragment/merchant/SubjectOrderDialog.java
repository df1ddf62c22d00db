/*
 * Shows a centred confirmation dialog for a booking, built entirely from its arguments: a
 * timestamp, the goods, the chosen hourly slots, a name and a remark. onCreateView reads those
 * arguments, fills in a date line and a time-range line, and wires the cancel and pay buttons. The
 * pay button passes the same values unchanged to PayActivity.launcher. initDialogView then styles
 * the window, so getDialog() must already return the dialog when onCreateView runs. fromat turns
 * an hour number into an "HH:00" label.
 */
package com.dortenor.billiards.ui.fragment.merchant;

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
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.ui.activity.common.PayActivity;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 预订确认弹窗
 */
public class SubjectOrderDialog extends DialogFragment {
    private View mView;

    private ArrayList<BallGoods.WeekJson> checkList;
    private BallGoods goods;
    private View mDecorView;
    private String ballName;
    private String remark;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_order_subject, container, false);
        TextView tv_date = mView.findViewById(R.id.tv_date);
        TextView tv_dutaion = mView.findViewById(R.id.tv_duration);
        // The arguments must be set before the dialog is shown, since a missing Bundle throws here
        // and a missing checkList makes the loop below throw.
        final long currentTime = getArguments().getLong("currentTime");
        goods = (BallGoods) getArguments().getSerializable("goods");
        checkList = getArguments().getParcelableArrayList("checkList");
        ballName = getArguments().getString("ballName");
        remark = getArguments().getString("remark");
        //日期
        Calendar calendar = Calendar.getInstance();
        // The calendar is read first at the present time to get today's weekday, then reset to the
        // booking time.
        calendar.setTime(new Date(System.currentTimeMillis()));

        String currentStr = DateUtils.date2Str(new Date(currentTime), "MM-dd");
        int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.setTime(new Date(currentTime));
        int dialogWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Only the DAY_OF_WEEK numbers (1 to 7) are compared; for example Tuesday against Tuesday
        // prints "（今天）", and any other pair prints formatWeek's label.
        if (currentWeek == dialogWeek) {
            tv_date.setText("预订日期:" + currentStr + "（今天）");
        } else {
            tv_date.setText("预订日期:" + currentStr + "（" + BallRoomDetailActivity.formatWeek(dialogWeek) + "）");
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Only the first and last slots form the range, so clocks 9, 10 and 11 give
        // "09:00~11:00（3小时）". A single slot at 20 gives "20:00", and an empty list gives an empty
        // range with "（0小时）".
        for (int i = 0; i < checkList.size(); i++) {
            // This local goods shadows the field; the pay listener still uses the field.
            BallGoods.WeekJson goods = checkList.get(i);
            if (checkList.size() <= 1) {
                stringBuffer.append(fromat(goods.getClock() + ""));
            } else {
                if (i == 0) {
                    stringBuffer.append(fromat(goods.getClock() + ""));
                    stringBuffer.append("~");
                }
                if (i == checkList.size() - 1) {
                    stringBuffer.append(fromat(goods.getClock() + ""));
                }
            }
        }
        tv_dutaion.setText("预订时间:" + stringBuffer.toString() + "（" + checkList.size() + "小时）");
        // Cancel is the only way to close the dialog, because outside touches and the back key are
        // disabled in initDialogView.
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> SubjectOrderDialog.this.dismiss());//取消下单

        //去支付
        mView.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it stays open behind the payment screen.
                PayActivity.launcher(getActivity(), currentTime, goods, checkList, ballName, remark);
            }
        });
        initDialogView();
        return mView;
    }

    private void initDialogView() {

        // A transparent decor background means that only the layout's own drawing shows.
        mDecorView = getDialog().getWindow().getDecorView();
        // 判断SDK版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 透明背景
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Full width, with 38dp side padding applied below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        mDecorView.setPadding(SizeUtils.dp2px(getActivity(), 38), 0, SizeUtils.dp2px(getActivity(), 38), 0);
        // The back key is consumed on both press and release, so it does nothing while the dialog
        // is showing.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    //格式化时间
    public static String fromat(String clock) {
        // A single-character clock gets a leading zero: "9" becomes "09:00" and "14" becomes
        // "14:00".
        StringBuffer buffer = new StringBuffer();
        if (clock.length() <= 1) {
            buffer.append("0");
        }
        buffer.append(clock).append(":00");
        return buffer.toString();
    }
}
