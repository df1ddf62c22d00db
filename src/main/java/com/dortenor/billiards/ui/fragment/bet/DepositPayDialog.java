/*
 * Lets the user pay a deposit through WeChat or Alipay, either to open a table or to enter a
 * match, or go to the member card screens instead. initData reads the price, labels and ids from
 * the bundle, and findView shows them and wires the three buttons. A payment button stores the
 * channel in mPayChannel before asking a TablePresenter to create the order, and showOrderSuccess
 * then reads mPayChannel to choose the matching PayUtils call. The dialog listens on EventBus from
 * initData until dismissal or view destruction, and on a payment-success event or a type-1 notice
 * it closes and finishes its activity.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.table.TablePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.activity.cardholder.MemberCardDetail;
import com.dortenor.billiards.ui.activity.cardholder.MemberRechargeActivity;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.PayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepositPayDialog extends BaseDialogFragment implements TableContract.ITableView, View.OnClickListener {

    public static final int PAY_FOR_ORDER = 1;
    public static final int PAY_FOR_ENTER_MATCH = 2;// 支付报名费用

    private int mPayChannel;// 0 微信支付, 1 支付宝

    /**
     * Selects which bundle keys initData reads and which presenter call the payment buttons make.
     */
    private int payFor = PAY_FOR_ORDER;

    private double price;
    private String tabName;
    private int billiardsId;
    private long tableId;
    private int competitionType;
    private long id;// 赛事id
    /**
     * Passed with id to enterMatch, and read from the bundle only for PAY_FOR_ENTER_MATCH.
     */
    long refOrderId;
    private TextView tv_price;
    private TextView tv_tabname;
    private RadioButton wx_banli;
    private boolean isVip;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * exist; it hands a null FragmentManager to the base class.
     */
    public DepositPayDialog() {
        this(null);
    }

    public DepositPayDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected void initData(Bundle bundle) {
        // From here on the @Subscribe methods below receive events, until dismissAllowingStateLoss
        // or onDestroyView unregisters.
        EventBus.getDefault().register(this);
        setTitle("支付押金");
        // A missing payFor falls back to PAY_FOR_ORDER.
        payFor = bundle.getInt("payFor", PAY_FOR_ORDER);
        price = bundle.getDouble("price");
        tabName = bundle.getString("tabName");
        isVip = bundle.getBoolean("isVip", false);
        billiardsId = bundle.getInt("billiardsId");
        // Only the keys for the chosen purpose are read. For an order, a missing tableId comes
        // through as -1 and the match fields stay 0.
        if (payFor == PAY_FOR_ORDER) {
            tableId = bundle.getLong("tableId", -1);
            competitionType = bundle.getInt("competitionType");
        } else {
            id = bundle.getLong("id");
            refOrderId = bundle.getLong("refOrderId");
        }
    }

    @Override
    protected void findView(View view) {
        tv_price = view.findViewById(R.id.tv_price);
        tv_tabname = view.findViewById(R.id.tv_tabname);
        wx_banli = view.findViewById(R.id.wx_banli);
        wx_banli.setOnClickListener(this);
        view.findViewById(R.id.wx_pay).setOnClickListener(this);
        view.findViewById(R.id.zfb_pay).setOnClickListener(this);
        tv_price.setText(price + "");
        tv_tabname.setText(tabName);
        // The label matches what onClick does with the same isVip flag: recharge for members, card
        // details otherwise.
        if (isVip) {
            wx_banli.setText("去充值");
        } else {
            wx_banli.setText("去办理");
        }
    }


    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.dialog_pay_deposit, viewGroup, false);
    }

    @Override
    public void showTableInfo(TablePojo tablePojo) {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        // Nothing happens when the response carries no order info or when mPayChannel is neither 0
        // nor 1; the Alipay path passes only getPaySign().
        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();
        if (orderPojo.getOrderInfo() != null) {
            if (mPayChannel == 0) {
                PayUtils.getInstance().wxPay(getActivity(), orderInfo.getAppId(), orderInfo.getPartnerId(), orderInfo.getPrepayId(),
                        orderInfo.getNonceStr(), orderInfo.getTimeStamp(), orderInfo.getPaySign());
            } else if (mPayChannel == 1) {
                PayUtils.getInstance().aliPay(getActivity(), orderInfo.getPaySign());
            }
        }
    }

    @Override
    public void showOrderFailure(String msg) {

    }

    @Override
    public void showEnterSuccess() {

    }

    @Override
    public void showEnterFailure() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_banli:
                if (isVip) {
                    //充值
                    MemberRechargeActivity.launcher(getActivity(), billiardsId);
                } else {
                    // 卡详情
                    MemberCardDetail.launcher(getActivity(), billiardsId, true);
                }
                // The dialog closes in both branches once the screen has been launched.
                DialogFragmentManager.getInstance().close();
                break;
            case R.id.wx_pay:
                // The channel has to be set before the request, because showOrderSuccess reads it
                // when the order returns to pick WeChat or Alipay. Each tap builds a new
                // TablePresenter, and a payFor other than the two constants sends nothing.
                mPayChannel = 0;
                if (payFor == PAY_FOR_ORDER)
                    new TablePresenter(this).openTable(tableId, mPayChannel, competitionType);
                else if (payFor == PAY_FOR_ENTER_MATCH) {
                    new TablePresenter(this).enterMatch(id, refOrderId, mPayChannel);
                }
                break;
            case R.id.zfb_pay:
                mPayChannel = 1;
                if (payFor == PAY_FOR_ORDER)
                    new TablePresenter(this).openTable(tableId, mPayChannel, competitionType);
                else if (payFor == PAY_FOR_ENTER_MATCH) {
                    new TablePresenter(this).enterMatch(id, refOrderId, mPayChannel);
                }
                break;
        }
    }

    @Override
    public void showMergeOrderList(List<MergeApp> list) {

    }

    @Override
    public void showTheCoust(String result) {

    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {

    }

    @Override
    public void showGoods(List<Goods> list) {

    }

    @Subscribe
    public void onEvent(PayEvent event) {
        int eventCode = event.getEventCode();
        // Other event codes leave the dialog open.
        if (eventCode == PayEvent.ALIPaySuccess || eventCode == PayEvent.WXPaySuccess) {
            DialogFragmentManager.getInstance().close();
            getActivity().finish();
        }
    }

    @Subscribe
    public void onEvent(CustomNotification notification) {
        // Every custom notification is parsed as CustomNoticePojo JSON, and only noticeType 1
        // closes the dialog and finishes the host activity.
        CustomNoticePojo noticePojo = new Gson().fromJson(notification.getContent(), CustomNoticePojo.class);
        if (noticePojo.getNoticeType() == 1) {
            DialogFragmentManager.getInstance().close();
            getActivity().finish();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Unregisters right after dismissal, so later events no longer reach this dialog.
        super.dismissAllowingStateLoss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check skips the call when dismissAllowingStateLoss has already
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
