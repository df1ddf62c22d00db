/*
 * Lets the user pay for one toy price rule through an in-app member option, WeChat Pay or Alipay,
 * and reports the outcome. The host fills the arguments with the rule bean and the isVip, total
 * and isEnough flags, which onCreateView reads once. The in-app button's label and its click
 * target both come from the same test of isVip and total against the rule's pay amount. Each pay
 * click records a channel in mPayChannel and calls a CranemaChinePresenter whose view callbacks
 * are implemented here. showOrderSuccess reads the recorded channel to choose the payment
 * hand-off, then closes the dialog.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.DialogInterface;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.cardholder.CranemaChineContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CranemaChinePresenter;
import com.dortenor.billiards.pojo.CraneMachine;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.dialog.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CraneMachineDialog extends DialogFragment implements View.OnClickListener, CranemaChineContract.ICranemaChineView {

    private FrameLayout layout_app_pay;
    private RoundTextView tv_app_pay;
    private TextView tv_name;
    private View mDecorView;
    /**
     * This is set on each pay click and read later in showOrderSuccess, so the last channel chosen
     * before the order returns decides the hand-off.
     */
    private int mPayChannel;
    private CraneMachine.BilliardsToyRulesListBean bean;

    private boolean isVip;
    private boolean isEnough;

    private CranemaChinePresenter mPresenter;
    private ProgressDialog mProgressDialog;

    private double total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_cranemachine, container, false);
        initDialogView();
        // Registration here pairs with unregistering in onDestroyView, so a recreated view
        // registers again.
        EventBus.getDefault().register(this);
        mProgressDialog = new ProgressDialog.Builder(getActivity())
                .setMessage("拼命加载中...")
                .setCancelable(true)
                .build();
        // The bean argument is required: its amount, count and ids are read below and on every pay
        // click.
        bean = (CraneMachine.BilliardsToyRulesListBean) getArguments().getSerializable("bean");
        isVip = getArguments().getBoolean("isVip", false);
        total = getArguments().getDouble("total", 0);
        // Missing flags default to a non-member with a zero balance and the in-app option visible.
        isEnough = getArguments().getBoolean("isEnough", true);


        mPresenter = new CranemaChinePresenter(this);

        tv_app_pay = rootView.findViewById(R.id.tv_app_pay);
        tv_name = rootView.findViewById(R.id.tv_name);

        layout_app_pay = rootView.findViewById(R.id.layout_app_pay);
        layout_app_pay.setOnClickListener(this);
        rootView.findViewById(R.id.layout_wx_pay).setOnClickListener(this);
        rootView.findViewById(R.id.layout_ali_pay).setOnClickListener(this);
        rootView.findViewById(R.id.tv_close).setOnClickListener(this);

        tv_name.setText(bean.getPayAmount() + "元/" + bean.getCoinCount() + "次");
        // For example, a member with total 20 and pay amount 10 sees the member-pay label, while
        // total 5 shows the recharge label. onClick applies the same test, so the label and the
        // action stay matched.
        if (isEnough) {
            layout_app_pay.setVisibility(View.VISIBLE);
            if (isVip) {
                if (total >= bean.getPayAmount()) {
                    tv_app_pay.setText("会员支付");
                } else {
                    tv_app_pay.setText("去充值");
                }
            } else {
                tv_app_pay.setText("去充值");
            }
        } else {
            layout_app_pay.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * 初始化Dialog窗口：透明背景、居中，不可取消，屏蔽返回键
     */
    private void initDialogView() {
        mDecorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // The dialog cannot be cancelled by an outside tap, or by the back key through the
        // listener below. It closes only via tv_close or after an order result.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        mDecorView.setPadding(SizeUtils.dp2px(getContext(), 20), 0, SizeUtils.dp2px(getContext(), 20), 0);

        getDialog().setOnKeyListener((DialogInterface.OnKeyListener) (dialog, keyCode, event) -> {
            // Returns true for both the down and up of the back key, consuming it; all other keys
            // return false.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_app_pay) {
            if (isVip) {
                if (total >= bean.getPayAmount()) {
                    // Channel 3 is set only here. showOrderSuccess treats it like any channel
                    // other than 0 and 1, showing the success toast without a payment SDK call.
                    mPayChannel = 3;
                    mPresenter.payCraneMachine(bean.getBilliardsId(), 8, mPayChannel, bean.getId(), bean.getDeviceId());
                } else {
                    MemberRechargeActivity.launcher(getActivity(), bean.getBilliardsId());
                }
            } else {
                // Non-members are sent to the card screen while the dialog stays open.
                MemberCardDetail.launcher(getActivity(), bean.getBilliardsId(), true);

            }
        } else if (v.getId() == R.id.layout_wx_pay) {
            mPayChannel = 0;
            // All three channels send 8 and the same rule, venue and device ids; only the channel
            // differs.
            mPresenter.payCraneMachine(bean.getBilliardsId(), 8, mPayChannel, bean.getId(), bean.getDeviceId());
        } else if (v.getId() == R.id.layout_ali_pay) {
            mPayChannel = 1;
            mPresenter.payCraneMachine(bean.getBilliardsId(), 8, mPayChannel, bean.getId(), bean.getDeviceId());
        } else if (v.getId() == R.id.tv_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();
        // With no order info there is nothing to hand to a payment SDK, so success is shown
        // directly.
        if (orderPojo.getOrderInfo() != null) {
            if (mPayChannel == 0) {
                // Channel 0 passes six order fields to the WeChat Pay call, while channel 1 passes
                // only the pay sign to Alipay.
                PayUtils.getInstance().wxPay(getActivity(), orderInfo.getAppId(),
                        orderInfo.getPartnerId(),
                        orderInfo.getPrepayId(),
                        orderInfo.getNonceStr(),
                        orderInfo.getTimeStamp(),
                        orderInfo.getPaySign());
            } else if (mPayChannel == 1) {
                PayUtils.getInstance().aliPay(getActivity(), orderInfo.getPaySign());
            } else {
                ToastUtils.showToast("支付成功");
            }
        } else {
            ToastUtils.showToast("支付成功");
        }
        // The dialog closes on every order result, including right after a payment SDK call has
        // been started.
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getEventCode()) {
            case PayEvent.ALIPaySuccess:
                break;
            case PayEvent.WXPaySuccess:

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(CustomNotification event) {
        CustomNoticePojo customNoticePojo = new Gson().fromJson(event.getContent(), CustomNoticePojo.class);
        switch (customNoticePojo.getNoticeType()) {

        }
    }

    @Override
    public void showLoading() {
        showLoad();
    }

    @Override
    public void hideLoading() {
        dismissLoad();
    }

    public void showLoad() {
        // These guards make repeated calls, or calls before the progress dialog exists, do
        // nothing.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissLoad() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Both dismiss paths close the progress dialog first so it does not outlive this dialog.
        dismissLoad();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissLoad();
        super.dismiss();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showCraneMachine(CraneMachine craneMachine) {

    }

    @Override
    public void showUploadSuccess(UploadResult pojo) {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
