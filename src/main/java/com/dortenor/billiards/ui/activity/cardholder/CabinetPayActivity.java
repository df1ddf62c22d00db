/*
 * Pay screen for renting one cabinet. launcher passes the Cabinet as the serializable "data"
 * extra, and the view shows its name, rental days and price. Two buttons choose WeChat Pay
 * (channel 0) or Alipay (channel 1), and the pay button sends that channel and the cabinet id to
 * the presenter. The presenter's reply in showOrderSuccess starts the matching payment call. The
 * outcome arrives as a PayEvent in onPayResult: success opens the success screen and finishes,
 * failure shows a toast.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CabinetPresenter;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CabinetPayActivity extends BaseMvpActivity<CabinetPresenter> implements CabinetContract.ICabinetView {

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_money)
    TextView moneyTv;

    @BindView(R.id.iv_wx_check)
    ImageView wxCheck;

    @BindView(R.id.iv_ali_check)
    ImageView aliCheck;

    /**
     * Read from the intent in initData and used by initView and the pay button, so it must be set
     * before either runs.
     */
    private Cabinet mCabinet;

    /**
     * Defaults to 0, the value the WeChat button sets, so paying without picking a method takes
     * the WeChat route.
     */
    int payChannel;

    public static void launcher(Context context, Cabinet Cabinet) {
        Intent intent = new Intent(context, CabinetPayActivity.class);
        intent.putExtra("data", Cabinet);
        context.startActivity(intent);
    }

    @Override
    protected CabinetPresenter getPresenter() {

        return new CabinetPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("支付订单").showBack().show();
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_match_pay);

        // Name on the first line, then a rental label with the cost rule's day count.
        nameTv.setText(mCabinet.getCabinetName() + "\n储物柜租赁 - " + mCabinet.getBilliardsCabinetCostRule().getDayOne() + "天");
        // The amount is shown with two decimals, rounded half up. For example, 12.5 shows as
        // ¥12.50 and 7 as ¥7.00.
        moneyTv.setText("¥" +  new BigDecimal(mCabinet.getBilliardsCabinetCostRule().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    protected void initData() {

        mCabinet = (Cabinet) getIntent().getSerializableExtra("data");
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {

        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();
        // Nothing is paid when the order has no payment info. Channel 0 calls wxPay with the full
        // signed parameter set, channel 1 passes only the signed string to aliPay, and any other
        // channel is ignored.
        if (orderPojo.getOrderInfo() != null) {
            if (orderPojo.getPayChannel() == 0) {
                PayUtils.getInstance().wxPay(this, orderInfo.getAppId(), orderInfo.getPartnerId(),
                    orderInfo.getPrepayId(), orderInfo.getNonceStr(), orderInfo.getTimeStamp(), orderInfo.getPaySign());
            } else if (orderPojo.getPayChannel() == 1) {
                PayUtils.getInstance().aliPay(this, orderInfo.getPaySign());
            }
        }
    }

    @OnClick({R.id.btn_pay, R.id.btn_wx_pay, R.id.btn_ali_pay})
    public void onClick(View view) {
        // The two method buttons swap the check images and set payChannel; only btn_pay talks to
        // the presenter.
        switch (view.getId()) {
            case R.id.btn_ali_pay:
                aliCheck.setImageResource(R.mipmap.ic_tablepay_check);
                wxCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                payChannel = 1;
                break;
            case R.id.btn_wx_pay:
                wxCheck.setImageResource(R.mipmap.ic_tablepay_check);
                aliCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                payChannel = 0;
                break;
            case R.id.btn_pay:
                mPresenter.doPay(payChannel, mCabinet.getId());
                break;
        }
    }

    /**
     * Success from either provider opens the success screen, sets RESULT_OK for the caller and
     * closes this one. A failure shows a toast and leaves the screen open for another try. Any
     * other event code is ignored.
     */
    @Subscribe
    public void onPayResult(PayEvent payEvent) {
        if (payEvent.getEventCode() == PayEvent.ALIPaySuccess || payEvent.getEventCode() == PayEvent.WXPaySuccess) {
            TablePaySuccessActivity.launcher(this, null);
            setResult(RESULT_OK);
            finish();
        } else if (payEvent.getEventCode() == PayEvent.ALIPayFailure || payEvent.getEventCode() == PayEvent.WXPayFailure) {
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    public void showAdduserSuccess(boolean isSuccess) {

    }

    @Override
    public void showCabinetList(List<Cabinet> list) {

    }

    @Override
    public void showCabinetRecord(List<CabinetRecord> list) {

    }

    @Override
    public void showMyCabinet(Cabinet cabinet, int shopId) {

    }

    @Override
    public void showDelUserSuccess(boolean isSuccess, boolean isRefresh) {

    }

    @Override
    public void onOpneResult(boolean isSuccess, String msg) {

    }
}
