/*
 * Shows the goods name and amount of an OrderPojo from the intent and, on tapping submit, hands
 * the order's payment fields to PayUtils for WeChat or Alipay. The outcome arrives later as a
 * PayEvent in onPayResult. On success it closes the screen; on failure it keeps the screen open
 * with a toast, so the user can tap again.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.StateButton;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付一笔已生成的订单（extra "data"：OrderPojo），按订单的支付方式交给微信 / 支付宝
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tijiao)
    StateButton tijiao;

    /**
     * Read once in initData; it is protected so PayForActivity pays the order the same way.
     */
    protected OrderPojo mOrder;

    public static void launcher(Context context, OrderPojo order) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("data", order);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("支付订单").showBack().show();
    }

    @Override
    protected void initData() {
        mOrder = (OrderPojo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_room_pay);
        // An order without the make-app part shows an empty name instead of failing.
        String goods = mOrder.getBilliardsMakeAppOrder() == null ? "" : mOrder.getBilliardsMakeAppOrder().getGoodsName();
        ((TextView) findViewById(R.id.tv_name)).setText(goods);
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + mOrder.getPayAmount());
    }

    @OnClick(R.id.tijiao)
    public void onViewClicked() {
        OrderPojo.OrderInfo info = mOrder.getOrderInfo();
        // No OrderInfo means there is nothing to pay, so only a toast is shown and the screen
        // stays.
        if (info == null) {
            ToastUtils.showToast("订单无需支付");
        } else if (mOrder.getPayChannel() == 0) {
            PayUtils.getInstance().wxPay(this, info.getAppId(), info.getPartnerId(), info.getPrepayId(),
                    info.getNonceStr(), info.getTimeStamp(), info.getPaySign());
        } else {
            PayUtils.getInstance().aliPay(this, info.getPaySign());
        }
    }

    @Subscribe
    public void onPayResult(PayEvent payEvent) {
        if (payEvent.getEventCode() == PayEvent.ALIPaySuccess || payEvent.getEventCode() == PayEvent.WXPaySuccess) {
            // Either channel's success sets RESULT_OK before closing; event codes other than the
            // four checked are ignored.
            setResult(RESULT_OK);
            finish();
        } else if (payEvent.getEventCode() == PayEvent.ALIPayFailure || payEvent.getEventCode() == PayEvent.WXPayFailure) {
            ToastUtils.showToast("支付失败");
        }
    }
}
