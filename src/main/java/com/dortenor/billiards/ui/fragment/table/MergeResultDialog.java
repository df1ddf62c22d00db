/*
 * Shows the state of one request to merge an order into another table's order. It switches its
 * icon, texts and buttons among four states held in statues. The state, both order ids and a
 * display name come in as fragment arguments. In the send state, the send button asks a
 * TableMergePresenter to push the merge, and sendMergeSuccess then moves to the waiting state,
 * which runs a 30-second countdown in tv_statues. currentTime both drives that display and blocks
 * resending until it is back at 0. Closing goes through DialogFragmentManager, and closing the
 * merged state also opens MainActivity and finishes the host activity.
 */
package com.dortenor.billiards.ui.fragment.table;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.table.MergeTableContract;
import com.dortenor.billiards.mvp.presenter.table.TableMergePresenter;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.List;

public class MergeResultDialog extends DialogFragment implements MergeTableContract.ITabMergeView {
    /**
     * These are the values for statues, passed in the "statue" argument; updataUi gives each one
     * its own look.
     */
    public static final int SendMerge = 1;
    public static final int WaitMerge = 2;
    public static final int MergeOver = 3;
    public static final int RefuseMerge = 4;
    private ImageView iv_statues;
    private TextView tv_statues;
    private RoundTextView tv_send;
    private RoundTextView tv_cencle;
    private TextView tv_name;
    private TextView tv_hint;
    /**
     * Holds the current state. It starts from the argument and becomes WaitMerge after a
     * successful send.
     */
    private int statues;
    private String name;
    /**
     * orderId comes from the caller and mergeOrderId from the chosen table's order (see
     * MergeTableListDialog.sendMerge). Both are passed to pushOrderMerge, mergeOrderId first.
     */
    private int orderId;
    private int mergeOrderId;
    /**
     * Holds the milliseconds left as shown on screen. A value of 0 means no countdown is running,
     * and only then does the send button fire.
     */
    private long currentTime=0;
    /**
     * A 30-second timer that ticks every second. onTick counts ticks instead of reading
     * millisUntilFinished: the first tick sets 30000 and each later tick subtracts 1000. The
     * display therefore reads 30000, 29000, 28000 and so on, formatted by DateUtils.parseMSDate.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (currentTime==0){
                currentTime=30000;
            }else{
                currentTime-=1000;
            }
            tv_statues.setText(DateUtils.parseMSDate(currentTime));
        }

        @Override
        public void onFinish() {
            // Resets to 0 so a tap on send goes through again, and gives the button back its
            // send-state color.
            currentTime=0;
            tv_statues.setText("00:00");
            tv_send.getDelegate().setBackgroundColor(Color.parseColor("#2AF19D"));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mergeverify, container, false);
        initView(view);
        initDialogView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from writing to views that are being torn down. It also resets the count, so
        // a recreated view starts from 30 seconds.
        timer.cancel();
        currentTime = 0;
        super.onDestroyView();
    }


    private void initView(View view) {
        // A missing "statue" reads as 0, which matches no state, so updataUi leaves the layout's
        // defaults. These keys must match the ones written by MergeTableListDialog.sendMerge.
        statues = getArguments().getInt("statue", 0);
        orderId = getArguments().getInt("orderId");
        name = getArguments().getString("name");
        mergeOrderId = getArguments().getInt("mergeOrderId");
        iv_statues = view.findViewById(R.id.iv_statues);
        tv_statues = view.findViewById(R.id.tv_statues);
        tv_send = view.findViewById(R.id.tv_send);
        tv_cencle = view.findViewById(R.id.tv_cencle);
        tv_name = view.findViewById(R.id.tv_name);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_name.setText(name);
        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentManager.getInstance().close();
                // Only the merged state leaves the current screen: it opens MainActivity and
                // finishes the host activity.
                if (statues == MergeOver) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs, currentTime is non-zero and a tap sends nothing.
                // Before the first tick and after onFinish, a tap calls pushOrderMerge, and its
                // success comes back through sendMergeSuccess.
                if (currentTime!=0){

                }else{
                    new TableMergePresenter(MergeResultDialog.this).pushOrderMerge(mergeOrderId,orderId);
                }
            }
        });


        // Must run after the views are looked up and statues is read, because it writes to all of
        // them.
        updataUi();
    }

    /**
     * Applies statues to the views. SendMerge shows a fixed 00:30 and the send button. WaitMerge
     * relabels send for resending, changes its color and starts the timer, whose ticks fill
     * tv_statues. MergeOver and RefuseMerge hide send with INVISIBLE, so it keeps its space, and
     * relabel the cancel button. Any other value changes nothing.
     */
    private void updataUi() {
        if (statues == SendMerge) {
            iv_statues.setImageResource(R.drawable.send_merge_icon);
            tv_statues.setText("00:30");
            tv_send.setVisibility(View.VISIBLE);
            tv_send.setText("发送合并");
            tv_send.getDelegate().setBackgroundColor(Color.parseColor("#2AF19D"));
            tv_cencle.setText("取消");
            tv_hint.setText("将我的订单合并到");
        } else if (statues == WaitMerge) {
            iv_statues.setImageResource(R.drawable.send_merge_icon);
            tv_send.setVisibility(View.VISIBLE);
            tv_send.getDelegate().setBackgroundColor(Color.parseColor("#3F5260"));
            tv_cencle.setText("取消");
            tv_send.setText("重新发送合并");
            tv_hint.setText("将我的订单合并到");
            // The timer starts again each time the dialog enters WaitMerge, for example after
            // every successful send.
            timer.start();

        } else if (statues == MergeOver) {
            iv_statues.setImageResource(R.drawable.merge_over_icon);
            tv_statues.setText("合并完之后，此单未结账不可再开球台");
            tv_send.setVisibility(View.INVISIBLE);
            tv_cencle.setText("知道了");
            tv_hint.setText("我的订单合并到");
        } else if (statues == RefuseMerge) {
            iv_statues.setImageResource(R.drawable.refuse_merge_icon);
            tv_statues.setText("对方已拒绝");
            tv_send.setVisibility(View.INVISIBLE);
            tv_cencle.setText("知道了");
            tv_hint.setText("我的订单合并到");

        }
    }

    /**
     * Same window setup as the other merge dialogs, but with 50dp side padding, so the full-width
     * window shows a narrower card.
     */
    private void initDialogView() {

        View view = getDialog().getWindow()
                .getDecorView();
        //设置背景透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出位置
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        //设置dialog宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        view.setPadding(SizeUtils.dp2px(getActivity(), 50), 0, SizeUtils.dp2px(getActivity(), 50), 0);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogFragmentManager.getInstance().close();
            }
            return false;
        });
    }


    /**
     * Works the same way as MergeDetailDialog.show: it is guarded by isAdded(), registers with
     * DialogFragmentManager, sets DialogFragment's shown and dismissed flags by reflection while
     * ignoring failures, and commits with commitAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // 防止重复显示
        if (isAdded()) {
            return;
        }
        DialogFragmentManager.getInstance().addDialog(this);
        try {
            Class clz = getClass().getSuperclass();
            if (clz == null) {
                return;
            }
            Field dismissed = clz.getDeclaredField("mDismissed");
            Field shown = clz.getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);
            shown.setBoolean(this, true);
        } catch (Exception e) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void showGoods(List<Goods> data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String statuMsg) {
        // Shows the presenter's error message as a toast. The state and countdown stay as they
        // were.
        ToastUtils.showToast(statuMsg);
    }


    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void sendMergeSuccess() {
        // A request that was sent moves the dialog to waiting, which starts the countdown and
        // blocks resending for 30 seconds.
        statues = WaitMerge;
        updataUi();
    }

    @Override
    public void confirmMergeSuccess() {

    }

    @Override
    public void cencleMergeSuccess() {

    }

    @Override
    public void showTableList(List<TableItem> data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showUploadSuccess(UploadResult result) {

    }
}
