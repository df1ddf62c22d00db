/*
 * Books a run of hourly slots at a hall: initData turns the chosen slots into begin and end
 * timestamps and a local price sum, initView shows them and asks the server for the real amount,
 * and the pay button places the order through the room-detail presenter. When the order comes back
 * with payment parameters, they go to the WeChat or Alipay SDK according to the order's channel,
 * and a PayEvent from the event bus decides whether the screen closes with RESULT_OK. payChannel,
 * beginDate and endDate are the state shared between these steps.
 */
package com.dortenor.billiards.ui.activity.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.merchant.OrderConfirmContract;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.presenter.merchant.OrderConfirmPresenter;
import com.dortenor.billiards.mvp.presenter.merchant.RoomDetailPresenter;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.GoodsAmount;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TaoCan;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预订支付：按选中的时段下单（服务器生成未支付订单），再交给微信 / 支付宝支付。支付成功后以 RESULT_OK 关闭。
 */
public class PayActivity extends BaseMvpActivity<RoomDetailPresenter> implements RoomDetailContract.IRoomDetailView,
        OrderConfirmContract.IOrderConfirmView {

    /**
     * Request code under which launcher starts this screen, for the caller to match in
     * onActivityResult.
     */
    public static final int REQUEST_PAY = 1001;

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.iv_wx_check)
    ImageView wxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView aliCheck;

    private BallGoods goods;
    private String ballName;
    private String remark;
    private String beginDate;
    private String endDate;
    /**
     * 0 微信，1 支付宝
     */
    private int payChannel;
    /**
     * Local estimate summed in initData; shown until showAmount replaces it with the server's
     * figure.
     */
    private double total;

    /**
     * checkList must be non-empty and ordered by clock, because initData reads its first and last
     * entries as the booked span; currentTime picks the day.
     */
    public static void launcher(FragmentActivity activity, long currentTime, BallGoods goods,
                                ArrayList<BallGoods.WeekJson> checkList, String ballName, String remark) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("currentTime", currentTime);
        intent.putExtra("goods", goods);
        intent.putExtra("checkList", checkList);
        intent.putExtra("ballName", ballName);
        intent.putExtra("remark", remark);
        activity.startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    protected RoomDetailPresenter getPresenter() {
        return new RoomDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("支付订单").showBack().show();
    }

    @Override
    protected void initData() {
        long currentTime = getIntent().getLongExtra("currentTime", 0);
        goods = (BallGoods) getIntent().getSerializableExtra("goods");
        ballName = getIntent().getStringExtra("ballName");
        remark = getIntent().getStringExtra("remark");
        List<BallGoods.WeekJson> checkList = getIntent().getParcelableArrayListExtra("checkList");
        // 时段连续：从第一个时段整点开始，到最后一个时段结束（0 点算作 24 点）
        int first = checkList.get(0).getClock();
        int last = checkList.get(checkList.size() - 1).getClock();
        // Example: clocks 22, 23, 0 give first 22 and last 0, so begin is 22:00 and end is 24 + 1
        // = 25 hours after midnight, 01:00 next day; a lone 0 slot maps to 00:00 to 01:00 of the
        // next day.
        beginDate = clockDate(currentTime, first == 0 && last == 0 ? 24 : first);
        endDate = clockDate(currentTime, (last == 0 ? 24 : last) + 1);
        for (BallGoods.WeekJson json : checkList) {
            // Promoted slots (isPromo 1) count their promotion amount, all others their cost
            // amount; e.g. a 30 promoted slot plus a 40 regular one gives 70.
            total += json.getIsPromo() == 1 ? json.getPromotionAmount() : json.getCostAmount();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_pay);
        // substring(5, 16) of yyyy-MM-dd HH:mm:ss keeps MM-dd HH:mm and (11, 16) keeps HH:mm, so
        // the line reads month-day, begin time, a dash and end time.
        nameTv.setText(ballName + "\n" + goods.getGoodsName() + "  " + beginDate.substring(5, 16) + "-" + endDate.substring(11, 16));
        // The server request that follows parses goodsId with Integer.parseInt, so a non-numeric
        // id throws.
        showMoney(total);
        // 以服务器计算的金额为准
        new OrderConfirmPresenter(this).getGoodsAmount(Integer.parseInt(goods.getGoodsId()), beginDate, endDate);
    }

    private void showMoney(double amount) {
        // new BigDecimal(double) keeps the double's binary value, so rounding HALF_UP to two
        // places is what makes a sum like 0.1 + 0.2 show as 0.30.
        moneyTv.setText("¥" + new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Truncates the instant to local midnight of its day and adds clock hours, so 24 or 25 roll
     * into the next day; milliseconds are not reset, which the format drops anyway.
     */
    private static String clockDate(long day, int clock) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(day));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, clock);
        return DateUtils.date2Str(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    @OnClick({R.id.btn_pay, R.id.btn_wx_pay, R.id.btn_ali_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ali_pay:
                aliCheck.setImageResource(R.mipmap.ic_tablepay_check);
                wxCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                // payChannel starts at 0, so WeChat is sent if neither option was tapped.
                payChannel = 1;
                break;
            case R.id.btn_wx_pay:
                wxCheck.setImageResource(R.mipmap.ic_tablepay_check);
                aliCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                payChannel = 0;
                break;
            case R.id.btn_pay:
                // The server creates the unpaid order; its reply, with payment parameters, arrives
                // in showOrderSuccess.
                mPresenter.placeOrder(goods.getBilliardsId(), goods.getGoodsId(), beginDate, endDate, remark, payChannel);
                break;
        }
    }

    @Override
    public void showAmount(GoodsAmount amount) {
        showMoney(amount.getPayAmount());
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        // The channel comes from the server's order, not from payChannel; with no orderInfo or any
        // other channel value, nothing happens.
        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();
        if (orderInfo != null) {
            if (orderPojo.getPayChannel() == 0) {
                PayUtils.getInstance().wxPay(this, orderInfo.getAppId(), orderInfo.getPartnerId(),
                        orderInfo.getPrepayId(), orderInfo.getNonceStr(), orderInfo.getTimeStamp(), orderInfo.getPaySign());
            } else if (orderPojo.getPayChannel() == 1) {
                PayUtils.getInstance().aliPay(this, orderInfo.getPaySign());
            }
        }
    }

    @Subscribe
    public void onPayResult(PayEvent payEvent) {
        if (payEvent.getEventCode() == PayEvent.ALIPaySuccess || payEvent.getEventCode() == PayEvent.WXPaySuccess) {
            ToastUtils.showToast("预订成功");
            setResult(RESULT_OK);
            finish();
        } else if (payEvent.getEventCode() == PayEvent.ALIPayFailure || payEvent.getEventCode() == PayEvent.WXPayFailure) {
            ToastUtils.showToast("支付失败");
        }
    }

    /**
     * These callbacks come with the two view contracts and do nothing on this screen.
     */
    @Override
    public void showPackages(List<TaoCan> list) {
    }

    @Override
    public void showRoomInfo(BilliardsRoomPojo data) {
    }

    @Override
    public void showGoodsInfo(List<BallGoods> list) {
    }

    @Override
    public void showCollectSuccess(String msg) {
    }

    @Override
    public void showCollectFailure(String msg) {
    }
}
