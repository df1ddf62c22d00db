/*
 * Payment screen for a goods order. launcher packs the room id, order id, display name and amount,
 * and a JSON list of wines into the Intent. initData decodes them, and initView shows the name and
 * amount, so initData's fields must be set before initView displays them. The user picks a payment
 * channel, and the pay button asks RoomStorePresenter.takeOrder to create the order.
 * showOrderSuccess passes the returned order info to PayUtils' wxPay or aliPay path. A PayEvent
 * reporting success opens the success screen, sets RESULT_OK and finishes.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.table.RoomStoreContract;
import com.dortenor.billiards.mvp.presenter.table.RoomStorePresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsNewPojo;
import com.dortenor.billiards.pojo.GoodsType;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.utils.PayUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WinePayActivity extends BaseMvpActivity<RoomStorePresenter>implements RoomStoreContract.IRoomStoreView {

    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_wx_check)
    ImageView iv_wx_check;
    @BindView(R.id.iv_ali_check)
    ImageView iv_ali_check;

    /**
     * Display-only strings taken straight from the Intent.
     */
    String money,name;


    /**
     * payChannel starts at 0, the same value the wx button sets, so paying without picking a
     * channel uses channel 0.
     */
    int appOrderId,payChannel;
    List<BizContent.BilliardsWines> billiardsWines;
    int billiardsid;

    @Override
    protected RoomStorePresenter getPresenter() {
        return new RoomStorePresenter(this);
    }

    /**
     * Starts the screen for a result with request code 0; the caller gets RESULT_OK only after a
     * payment success event. billiardsWines must be a JSON array string that initData can decode.
     */
    public static void launcher(Activity activity,int billiardsid,int appOrderId,String name,String money,String billiardsWines) {
        Intent intent = new Intent(activity, WinePayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("name", name);
        intent.putExtra("appOrderId", appOrderId);
        intent.putExtra("billiardsWines", billiardsWines);
        intent.putExtra("billiardsid", billiardsid);
        activity.startActivityForResult(intent,0);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("支付订单").showBack().show();
    }

    @Override
    protected void initView() {
        setTitleStyle(1);
        setContentView(R.layout.activity_wine_pay);

        nameTv.setText(name);
        moneyTv.setText(money);
    }

    @Override
    protected void initData() {
        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");
        String winesStr = getIntent().getStringExtra("billiardsWines");
        // The TypeToken keeps the generic element type, so Gson builds a list of BilliardsWines
        // instead of generic maps.
        Type type = new TypeToken<List<BizContent.BilliardsWines>>() {
        }.getType();
        billiardsWines = new Gson().fromJson(winesStr, type);
        // Missing int extras default to 0.
        appOrderId = getIntent().getIntExtra("appOrderId",0);
        billiardsid=getIntent().getIntExtra("billiardsid",0);
    }

    @OnClick({R.id.btn_ali_pay, R.id.btn_wx_pay, R.id.btn_pay})
    public void onClcik(View view) {
        switch (view.getId()) {
            case R.id.btn_ali_pay:
                payChannel = 1;
                iv_wx_check.setImageResource(R.mipmap.ic_tablepay_un_check);
                iv_ali_check.setImageResource(R.mipmap.ic_tablepay_check);
                break;
            case R.id.btn_wx_pay:
                payChannel = 0;
                iv_wx_check.setImageResource(R.mipmap.ic_tablepay_check);
                iv_ali_check.setImageResource(R.mipmap.ic_tablepay_un_check);
                break;
            case R.id.btn_pay:
                // Sends the room id, order id, decoded wine list and current channel; the
                // presenter's response comes back through showOrderSuccess.
                getPresenter().takeOrder(billiardsid, appOrderId , billiardsWines,payChannel,2);
                break;
        }
    }

    /**
     * Left empty because the contract requires it, and this screen only places orders.
     */
    @Override
    public void showGoodsList(List<GoodsNewPojo> goodsList, int typeId) {

    }

    @Override
    public void showGoodsTypes(List<GoodsType> goodsTypes) {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        OrderPojo.OrderInfo orderInfo = orderPojo.getOrderInfo();

        if (orderPojo.getOrderInfo() != null) {
            // The SDK branch follows the channel in the server response, not the local payChannel.
            // Channel values other than 0 and 1, or a null orderInfo, start no payment.
            if (orderPojo.getPayChannel() == 0 ) {
                PayUtils.getInstance().wxPay(WinePayActivity.this,orderInfo.getAppId(),orderInfo.getPartnerId(),orderInfo.getPrepayId(),
                        orderInfo.getNonceStr(),
                        orderInfo.getTimeStamp(),
                        orderInfo.getPaySign());
            } else  if (orderPojo.getPayChannel() == 1){
                PayUtils.getInstance().aliPay(WinePayActivity.this,orderInfo.getPaySign());
            }
        }
    }

    /**
     * Only the two success codes react; any other pay event is ignored and the user stays on this
     * screen.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        if (event.getEventCode() == PayEvent.WXPaySuccess || event.getEventCode() == PayEvent.ALIPaySuccess) {
            TablePaySuccessActivity.launcher(this,null);
            setResult(RESULT_OK);
            finish();
        }
    }

}
