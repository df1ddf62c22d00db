/*
 * Builds and pays the bill for one table session, described by the CustomNoticePojo passed in the
 * launch intent. The fixed fields come from that notice. The table fee, elapsed time, goods and
 * joined-table charges are requested from TablePresenter and arrive in separate callbacks; each
 * callback stores its part and calls showTotal, so the amount shown is right whatever order they
 * come in. Paying sends the order id and the chosen channel. A payment without payment info
 * finishes in showOrderSuccess, while WeChat and Alipay finish when a success PayEvent arrives,
 * and both lead to the success screen.
 */
package com.dortenor.billiards.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.table.TablePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.activity.cardholder.MemberRechargeActivity;
import com.dortenor.billiards.ui.fragment.bet.ShoppingListDialog;
import com.dortenor.billiards.ui.fragment.table.MergeDetailDialog;
import com.dortenor.billiards.ui.fragment.table.MergeTableListDialog;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.StateButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结账：台费、挂单商品、拼台费减押金；会员余额、微信或支付宝支付。余额不足时去充值，充值后带着通知回到这里。
 */
public class TablePayActivity extends BaseMvpActivity<TablePresenter> implements TableContract.ITableView,
        MergeDetailDialog.CencleMergeListener {

    /**
     * These codes go to payTable and are compared again with the channel that OrderPojo reports
     * back in showOrderSuccess.
     */
    private static final int CHANNEL_WX = 0;
    private static final int CHANNEL_ALI = 1;
    private static final int CHANNEL_MEMBER = 3;

    @BindView(R.id.iv_wx_check)
    ImageView wxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView aliCheck;
    @BindView(R.id.iv_member_check)
    CheckBox memberCheck;
    @BindView(R.id.tv_total_surplus)
    TextView tvTotalSurplus;
    @BindView(R.id.shichang)
    TextView tvShiChang;
    @BindView(R.id.tablename)
    TextView tablename;
    @BindView(R.id.paymoney)
    TextView paymoney;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.btn_pay)
    StateButton btn_pay;
    @BindView(R.id.layout_deposit)
    LinearLayout layout_deposit;
    @BindView(R.id.tv_tabtype)
    TextView tv_tabtype;
    @BindView(R.id.card_shopView)
    CardView card_shopView;
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    @BindView(R.id.tv_tab_price)
    TextView tv_tab_price;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_merge_table)
    RoundTextView tv_merge_table;
    @BindView(R.id.card_merge)
    CardView card_merge;
    @BindView(R.id.tv_merge_price)
    TextView tv_merge_price;
    @BindView(R.id.zhekou)
    TextView zhekou;

    private CustomNoticePojo data;
    private CustomNoticePojo.Battle battle;
    /**
     * WeChat is the default; initView switches to the member channel for VIP customers.
     */
    private int payChannel = CHANNEL_WX;
    /**
     * The three bill parts start at zero and are replaced as each presenter callback arrives.
     */
    private BigDecimal tablePrice = BigDecimal.ZERO;
    private BigDecimal shopPrice = BigDecimal.ZERO;
    private BigDecimal mergePrice = BigDecimal.ZERO;
    /**
     * The latest goods and joined-table lists, handed to the detail dialogs when their cards are
     * tapped.
     */
    private List<Goods> goodsList = new ArrayList<>();
    private List<MergeApp> mergeList = new ArrayList<>();

    public static void launcher(Context context, CustomNoticePojo data) {
        Intent intent = new Intent(context, TablePayActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected TablePresenter getPresenter() {
        return new TablePresenter(this);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("结账").showBack().show();
    }

    @Override
    protected void initData() {
        // The launch intent must carry the notice under "data", as launcher puts it, because
        // battle is read from it at once.
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        battle = data.getBizContent().getBattle();
    }

    @Override
    protected void initView() {
        setTitleStyle(1);
        setContentView(R.layout.activity_table_pay);
        CustomNoticePojo.BizContent biz = data.getBizContent();
        tablename.setText(biz.getTableName());
        tv_tabtype.setText(DataOptionUtils.getBattleType(battle.getBattleType()));
        order.setText(String.valueOf(battle.getRefOrderId()));
        date.setText(battle.getBeginDate());
        position.setText(biz.getBilliardsName());
        // The deposit row shows only for a positive deposit, e.g. 50 appears as "-¥50.00".
        layout_deposit.setVisibility(biz.getDeposit() > 0 ? View.VISIBLE : View.GONE);
        tv_deposit.setText("-¥" + money(BigDecimal.valueOf(biz.getDeposit())));
        tv_vip.setText(biz.isVip() ? "会员" : "非会员");
        zhekou.setText(biz.isVip() ? "会员价" : "无");
        CustomNoticePojo.VipBalancedto balance = biz.getVipbalancedto();
        // Without a balance record the text falls back to 0.00.
        tvTotalSurplus.setText("会员余额：¥" + (balance == null ? "0.00" : balance.getTotalBalance()));
        // The goods and joined-table cards stay hidden until their lists arrive non-empty.
        card_shopView.setVisibility(View.GONE);
        card_merge.setVisibility(View.GONE);
        selectChannel(biz.isVip() ? CHANNEL_MEMBER : CHANNEL_WX);
        showTotal();
        // Elapsed time, table fee, goods and joined-table charges are four independent requests.
        mPresenter.getBattleDate(battle.getId());
        mPresenter.getTheCoust(battle.getId());
        loadBill();
    }

    /**
     * Goods and joined-table charges are reloaded together here, and again after a join is
     * cancelled.
     */
    private void loadBill() {
        mPresenter.getGoods(battle.getRefOrderId());
        mPresenter.getMergeOrderList(battle.getRefOrderId());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wx_pay:
                selectChannel(CHANNEL_WX);
                break;
            case R.id.btn_ali_pay:
                selectChannel(CHANNEL_ALI);
                break;
            case R.id.btn_member_pay:
                // For non-members the checkbox is reset and a toast shown, and the selected
                // channel stays as it was.
                if (data.getBizContent().isVip()) {
                    selectChannel(CHANNEL_MEMBER);
                } else {
                    memberCheck.setChecked(false);
                    ToastUtils.showToast(this, "您还不是本店会员");
                }
                break;
            case R.id.tv_total_surplus:
                // 充值成功后 MemberRechargeActivity 带着这条通知重新打开结账页
                MemberRechargeActivity.launch(this, data);
                // The notice is passed on so checkout can be rebuilt from it, and this instance
                // closes.
                finish();
                break;
            case R.id.btn_pay:
                // Only the order id and the channel are sent, not the amount shown.
                mPresenter.payTable(battle.getRefOrderId(), payChannel);
                break;
            case R.id.card_shopView:
                ShoppingListDialog shoppingListDialog = new ShoppingListDialog();
                shoppingListDialog.setData(goodsList);
                shoppingListDialog.show(getSupportFragmentManager(), "shop");
                break;
            case R.id.card_merge:
                MergeDetailDialog mergeDetailDialog = new MergeDetailDialog();
                // This activity is the dialog's listener, so cancelling a join calls cencleMerge
                // and reloads the bill.
                mergeDetailDialog.setCencleMerge(this);
                mergeDetailDialog.setData(mergeList);
                mergeDetailDialog.show(getSupportFragmentManager(), "MergeDetail");
                break;
            case R.id.tv_merge_table:
                MergeTableListDialog tableListDialog = new MergeTableListDialog();
                Bundle bundle = new Bundle();
                // The join-table list needs the billiards id and this order's id.
                bundle.putInt("id", data.getBizContent().getBilliardsId());
                bundle.putInt("orderId", battle.getRefOrderId());
                tableListDialog.setArguments(bundle);
                tableListDialog.show(getSupportFragmentManager(), "MergeTableList");
                break;
        }
    }

    private void selectChannel(int channel) {
        payChannel = channel;
        // Exactly one of the three indicators ends up checked: the one for the given channel.
        wxCheck.setImageResource(channel == CHANNEL_WX ? R.mipmap.ic_tablepay_check : R.mipmap.ic_tablepay_un_check);
        aliCheck.setImageResource(channel == CHANNEL_ALI ? R.mipmap.ic_tablepay_check : R.mipmap.ic_tablepay_un_check);
        memberCheck.setChecked(channel == CHANNEL_MEMBER);
    }

    private void showTotal() {
        // The total is table fee plus goods plus joined tables minus deposit, never below zero.
        // For example, 30 + 12.5 + 20 − 50 gives 12.50, while 30 + 12.5 − 50 gives 0.00.
        BigDecimal total = tablePrice.add(shopPrice).add(mergePrice)
                .subtract(BigDecimal.valueOf(data.getBizContent().getDeposit())).max(BigDecimal.ZERO);
        paymoney.setText("¥" + money(total));
        btn_pay.setText("确认支付 ¥" + money(total));
    }

    private static String money(BigDecimal value) {
        // Two decimals, rounded half up: 12.345 shows as 12.35 and 8 as 8.00.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {
        // Session length is the current time minus the begin time, formatted by
        // DateUtils.parseDate.
        tvShiChang.setText(DateUtils.parseDate(currentTime - beginTime));
    }

    @Override
    public void showTheCoust(String cost) {
        // The fee arrives as text and is parsed exactly, with no double in between.
        tablePrice = new BigDecimal(cost);
        tv_tab_price.setText("¥" + money(tablePrice));
        showTotal();
    }

    @Override
    public void showGoods(List<Goods> goods) {
        goodsList = goods;
        int count = 0;
        shopPrice = BigDecimal.ZERO;
        // The count sums quantities and the price sums price × quantity, e.g. 2 at 6.5 and 1 at 3
        // give 3 items and 16.00.
        for (Goods good : goods) {
            count += good.getNumber();
            shopPrice = shopPrice.add(BigDecimal.valueOf(good.getPrice()).multiply(BigDecimal.valueOf(good.getNumber())));
        }
        card_shopView.setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        tv_shop_count.setText("共" + count + "件");
        tv_shop_price.setText("¥" + money(shopPrice));
        showTotal();
    }

    @Override
    public void showMergeOrderList(List<MergeApp> list) {
        mergeList = list;
        mergePrice = BigDecimal.ZERO;
        for (MergeApp mergeApp : list) {
            // The joined-table charge is the sum of realAmount over all entries.
            mergePrice = mergePrice.add(BigDecimal.valueOf(mergeApp.getRealAmount()));
        }
        card_merge.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        tv_merge_price.setText("¥" + money(mergePrice));
        showTotal();
    }

    /**
     * 会员余额支付后已付清（无 orderInfo）；微信、支付宝的结果由支付事件送回
     */
    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        OrderPojo.OrderInfo info = orderPojo.getOrderInfo();
        if (info == null) {
            paid();
        } else if (orderPojo.getPayChannel() == CHANNEL_WX) {
            PayUtils.getInstance().wxPay(this, info.getAppId(), info.getPartnerId(), info.getPrepayId(),
                    info.getNonceStr(), info.getTimeStamp(), info.getPaySign());
        } else if (orderPojo.getPayChannel() == CHANNEL_ALI) {
            PayUtils.getInstance().aliPay(this, info.getPaySign());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Any other event code is ignored, and the bill stays open for another try.
        if (event.getEventCode() == PayEvent.WXPaySuccess || event.getEventCode() == PayEvent.ALIPaySuccess) {
            paid();
        }
    }

    private void paid() {
        // The success screen gets null instead of order data, and this screen closes behind it.
        TablePaySuccessActivity.launcher(this, null);
        finish();
    }

    @Override
    public void cencleMerge() {
        loadBill();
    }

    /**
     * These table-contract callbacks do nothing on this screen, so a failed pay order shows no
     * message here.
     */
    @Override
    public void showTableInfo(TablePojo tablePojo) {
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
}
