/*
 * Lets a member top up a hall's card. It loads the card's balances and the hall's recharge rules,
 * then the user picks a rule and a payment method. It asks the presenter for an order and hands
 * that order to WeChat Pay or Alipay through PayUtils. The card id comes either directly from
 * launcher or from the billiards id inside a CustomNoticePojo passed to launch. A payment success
 * event sets isChanger and reloads the balance. The reply in showMyCount then closes the screen,
 * first forwarding the updated notice to TablePayActivity when one was passed in.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.HomeContract;
import com.dortenor.billiards.mvp.contract.cardholder.MemberRechargeContract;
import com.dortenor.billiards.mvp.presenter.cardholder.MemberRechargePresenter;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.MemberChargeBean;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.pay.TablePayActivity;
import com.dortenor.billiards.ui.adapter.cardholder.RechargeRuleAdapter;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberRechargeActivity extends BaseMvpActivity<MemberRechargePresenter> implements MemberRechargeContract.IMemberRechargeView, HomeContract.IHomeView {

    @BindView(R.id.tv_my_card_num)
    TextView tvMyCardNum;
    @BindView(R.id.tv_recharge_total)
    TextView tvRechargeTotal;
    @BindView(R.id.tv_present_total)
    TextView tvPresentTotal;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWXPay;
    @BindView(R.id.iv_zfb_pay)
    ImageView ivZFBPay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private RechargeRuleAdapter mAdapter;

    /**
     * Rule number sent with the order. showChargeRule sets it to the first rule and each grid tap
     * replaces it, so a recharge without a tap uses the first rule.
     */
    private int ruleNo;
    private int cardID;
    /**
     * The values 0 and 1 match the pay channels that showOrderInfo dispatches on.
     */
    private int payType = 0; //默认为微信支付
    private ChargeRuleBean.rechargeRuleList mCurrentItem;
    List<ChargeRuleBean.rechargeRuleList> data; //充值项

    /**
     * Only set when the screen was opened through launch; its presence decides whether a
     * successful recharge continues to TablePayActivity.
     */
    private CustomNoticePojo datas;

    /**
     * Set only by the two payment-success handlers; while false, showMyCount just refreshes the
     * balance text.
     */
    private boolean isChanger;

    @Override
    protected MemberRechargePresenter getPresenter() {
        return new MemberRechargePresenter(this);
    }

    /**
     * Opens the screen with a card id alone, so after a successful recharge it simply closes.
     */
    public static void launcher(Context context, int cardID) {
        Intent intent = new Intent(context, MemberRechargeActivity.class);
        intent.putExtra("cardID", cardID);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from a notice; initData takes the card id from the notice's billiards id
     * and keeps the notice to pass on after payment.
     */
    public static void launch(Context context, CustomNoticePojo data) {
        Intent intent = new Intent(context, MemberRechargeActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("会员充值").showBack().hideDivider().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.acticity_member_recharge);
        // Three rule tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeRuleAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Both requests use cardID, which initData reads from the intent.
        getPresenter().getMyCardCount(cardID);
        getPresenter().getChargeRule(cardID);

        mAdapter.setOnRecyclerViewItemClickListener(new RechargeRuleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter marks the tapped tile, and the full redraw clears the previous mark.
                mAdapter.setThisPosition(position);
                mAdapter.notifyDataSetChanged();
                // The rule number arrives as a string and is parsed, e.g. "12" becomes 12.
                ruleNo = Integer.parseInt(data.get(position).getRechargeRuleNo());
                mCurrentItem = data.get(position);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    @OnClick({R.id.ll_zfb_pay, R.id.ll_wx_pay, R.id.sb_recharge_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb_pay:
                // Swaps the two check images so only the chosen method shows the selected image.
                ivWXPay.setImageResource(R.mipmap.quan);
                ivZFBPay.setImageResource(R.mipmap.dui);
                payType = 1;
                break;
            case R.id.ll_wx_pay:
                ivWXPay.setImageResource(R.mipmap.dui);
                ivZFBPay.setImageResource(R.mipmap.quan);
                payType = 0;

                break;
            case R.id.sb_recharge_now:
                // The order request carries the current rule, method and card; the reply comes
                // back through showOrderInfo.
                getPresenter().getChargeOrderInfo(ruleNo, payType, cardID);
                break;
        }
    }

    @Override
    protected void initData() {
        datas = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        if (datas != null) {
            cardID = datas.getBizContent().getBilliardsId();
        } else {
            // Without a notice the id comes from the extra, defaulting to 0 when it is absent.
            cardID = getIntent().getIntExtra("cardID", 0);
        }
    }

    @Override
    public void showMyCount(MemberChargeBean bean) {
        // For example, a total balance of 150 shows as "150元".
        tvMyCardNum.setText(bean.getTotalBalance() + "元");
        tvRechargeTotal.setText("充余额：" + bean.getRechargeBalance());
        tvPresentTotal.setText("赠余额：" + bean.getGiveBalance());

        // The balance load started in initView leaves isChanger false, so that refresh keeps the
        // screen open.
        if (isChanger) { //充值成功了
            if (datas != null) {
                // The notice may lack a balance object, so one is created and attached before the
                // new total is copied in; the updated notice is then passed to TablePayActivity.
                CustomNoticePojo.VipBalancedto vipinfo = datas.getBizContent().getVipbalancedto();
                if (vipinfo == null) {
                    vipinfo = new CustomNoticePojo.VipBalancedto();
                    datas.getBizContent().setVipbalancedto(vipinfo);
                }
                //充值之后变成会员
                datas.getBizContent().setVip(true);
                vipinfo.setTotalBalance(bean.getTotalBalance());

                Intent intent = new Intent(this, TablePayActivity.class);
                intent.putExtra("data", datas);
                startActivity(intent);
            }
            // Closes after a successful recharge whether or not a notice was forwarded.
            finish();
        }
    }

    @Override
    public void showChargeRule(List<ChargeRuleBean.rechargeRuleList> data) {
        // Preselects the first rule so a recharge works without a tap; the list is kept so the
        // click listener can index it by position.
        mCurrentItem = data.get(0);
        mAdapter.setList(data);
        this.data = data;
        ruleNo = Integer.parseInt(data.get(0).getRechargeRuleNo());
    }

    @Override
    public void showOrderInfo(OrderPojo orderInfo) {
        OrderPojo.OrderInfo pay = orderInfo.getOrderInfo();
        // The channel in the reply, not the local payType, picks the SDK: 0 sends the WeChat
        // parameters and 1 sends only the signed string to Alipay. Any other channel, or a missing
        // order info, does nothing.
        if (orderInfo.getOrderInfo() != null) {
            if (orderInfo.getPayChannel() == 0) {
                PayUtils.getInstance().wxPay(this, pay.getAppId(), pay.getPartnerId(), pay.getPrepayId(), pay.getNonceStr(),
                        pay.getTimeStamp(), pay.getPaySign());
            } else if (orderInfo.getPayChannel() == 1) {
                PayUtils.getInstance().aliPay(this, pay.getPaySign());
            }
        }
    }

    @Subscribe
    public void onEvent(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            isChanger = true;
            getPresenter().getMyCardCount(cardID);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayEvent event) {
        if (event.getEventCode() == PayEvent.ALIPaySuccess || event.getEventCode() == PayEvent.WXPaySuccess) {
            isChanger = true;
            getPresenter().getMyCardCount(cardID);
        }
    }

    @Override
    public void shouldFinish(boolean isFinish) {
        if (!isFinish) {
            ToastUtils.showToast("店家未设置充值规则，请稍后再试");
            finish();
        }
    }

    @Override
    public void showTable(List<CustomNoticePojo.Battle> battles) {

    }
}
