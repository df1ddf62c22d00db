/*
 * Opens a scanned table by looking up the table id from the intent through the presenter.
 * showTableInfo stores the result and shows the wait panel for a pending battle, the open panel
 * for an idle device, or neither otherwise. Every button is ignored until that lookup has arrived.
 * If paysByCard holds, opening (types 1, 6, 7) and joining a pending battle go straight to the
 * presenter with the member channel; otherwise DepositPayDialog opens with the data it needs.
 * Notices 0 and 1 close the screen.
 */
package com.dortenor.billiards.ui.activity.table;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.table.TablePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.fragment.bet.DepositPayDialog;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 开台：单人开灯或扫一扫对战；球台上有等待中的对战时可应战。会员余额够押金时直接开台，否则先付押金。
 * 开局结果以通知 0 / 1 送达。
 */
public class TableActivity extends BaseMvpActivity<TablePresenter> implements TableContract.ITableView, View.OnClickListener {

    /**
     * Payment channel passed to the presenter when the member balance covers the deposit.
     */
    private static final int CHANNEL_MEMBER = 3;

    private int tableId;
    /**
     * Null until showTableInfo runs; onClick depends on this.
     */
    private TablePojo table;
    private TextView hallTv, tableTv, depositTv, memberTv, statusTv;
    private View openLayout, waitLayout;

    public static void launcher(Context context, int tableId) {
        Intent intent = new Intent(context, TableActivity.class);
        intent.putExtra("tableId", tableId);
        context.startActivity(intent);
    }

    @Override
    protected TablePresenter getPresenter() {
        return new TablePresenter(this);
    }

    @Override
    protected void initData() {
        // Set to 0 when the extra is missing.
        tableId = getIntent().getIntExtra("tableId", 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_table);
        hallTv = findViewById(R.id.tv_hall);
        tableTv = findViewById(R.id.tv_table);
        depositTv = findViewById(R.id.tv_deposit);
        memberTv = findViewById(R.id.tv_member);
        statusTv = findViewById(R.id.tv_status);
        openLayout = findViewById(R.id.layout_open);
        waitLayout = findViewById(R.id.layout_wait);
        findViewById(R.id.btn_single).setOnClickListener(this);
        findViewById(R.id.btn_battle).setOnClickListener(this);
        findViewById(R.id.btn_rank).setOnClickListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        mPresenter.getTableInfo(tableId);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("开台").showBack().show();
    }

    @Override
    public void showTableInfo(TablePojo tablePojo) {
        table = tablePojo;
        hallTv.setText(table.getBilliardsName());
        tableTv.setText(table.getTypeName() + "-" + table.getTableName());
        // Example: a deposit of 50 shows "押金：¥50.00".
        depositTv.setText("押金：¥" + money(table.getDeoisitPrice()));
        memberTv.setText(table.isVip() ? "会员余额：¥" + money(table.getTotalBalance()) : "非会员");
        CustomNoticePojo.Battle battle = table.getBattle();
        openLayout.setVisibility(View.GONE);
        // Both panels are hidden first so that a repeated lookup never leaves a stale one visible.
        waitLayout.setVisibility(View.GONE);
        // A pending battle takes priority over the device status. The status "OFF" means idle; any
        // other value, null included, counts as in play.
        if (battle != null) {
            statusTv.setText(battle.getUser1Name() + " 发起" + DataOptionUtils.getBattleType(battle.getBattleType()) + "，等待应战");
            waitLayout.setVisibility(View.VISIBLE);
        } else if ("OFF".equals(table.getDeviceStatusTypeEnum())) {
            statusTv.setText("空闲");
            openLayout.setVisibility(View.VISIBLE);
        } else {
            statusTv.setText("当前球桌正在对局中！");
        }
    }

    @Override
    public void onClick(View view) {
        if (table == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_single:
                open(1);
                break;
            case R.id.btn_battle:
                open(6);
                break;
            case R.id.btn_rank:
                open(7);
                break;
            case R.id.btn_enter:
                // The battle id and its linked order id identify which pending battle to join.
                CustomNoticePojo.Battle battle = table.getBattle();
                if (paysByCard()) {
                    mPresenter.enterMatch(battle.getId(), battle.getRefOrderId(), CHANNEL_MEMBER);
                } else {
                    // The dialog gets the shared deposit fields plus the battle ids needed to join
                    // after paying.
                    Bundle bundle = depositBundle(DepositPayDialog.PAY_FOR_ENTER_MATCH);
                    bundle.putLong("id", battle.getId());
                    bundle.putLong("refOrderId", battle.getRefOrderId());
                    showDeposit(bundle);
                }
                break;
        }
    }

    private void open(int competitionType) {
        if (paysByCard()) {
            // On the member-card path no dialog is shown; the chosen type goes to the presenter
            // with channel 3.
            mPresenter.openTable(tableId, CHANNEL_MEMBER, competitionType);
        } else {
            // Otherwise the dialog is told it pays for a new order and receives the table id and
            // type to open with.
            Bundle bundle = depositBundle(DepositPayDialog.PAY_FOR_ORDER);
            bundle.putLong("tableId", tableId);
            bundle.putInt("competitionType", competitionType);
            showDeposit(bundle);
        }
    }

    /**
     * 会员卡余额够押金时以会员卡开台，无需先付押金
     */
    private boolean paysByCard() {
        // Example: a member with a balance of 50 and a deposit of 50 pays by card, since the test
        // is inclusive; with a balance of 30 the dialog is needed. Non-members always get the
        // dialog.
        return table.isVip() && table.getTotalBalance() >= table.getDeoisitPrice();
    }

    /**
     * Holds the fields common to both dialog uses; callers add the ids their own case needs.
     */
    private Bundle depositBundle(int payFor) {
        Bundle bundle = new Bundle();
        bundle.putInt("payFor", payFor);
        bundle.putDouble("price", table.getDeoisitPrice());
        bundle.putString("tabName", table.getTypeName() + "-" + table.getTableName());
        bundle.putBoolean("isVip", table.isVip());
        bundle.putInt("billiardsId", table.getBilliardsId());
        return bundle;
    }

    private void showDeposit(Bundle bundle) {
        DepositPayDialog dialog = new DepositPayDialog(getSupportFragmentManager());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "deposit");
    }

    private static String money(double value) {
        // new BigDecimal(double) takes the exact binary value, which is then rounded half up to
        // two places, so 12.5 becomes "12.50".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    protected void onChildEvent(CustomNoticePojo data) {
        // Any other notice type leaves this screen open.
        super.onChildEvent(data);
        // 已开局或进入等待，开台页完成
        if (data.getNoticeType() == 0 || data.getNoticeType() == 1) {
            finish();
        }
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
    }

    @Override
    public void showOrderFailure(String msg) {
        // The failure is shown as the presenter's message.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showEnterSuccess() {
    }

    @Override
    public void showEnterFailure() {
    }

    @Override
    public void showTheCoust(String cost) {
    }

    @Override
    public void showGoods(List<Goods> goods) {
    }

    @Override
    public void showMergeOrderList(List<MergeApp> mergeList) {
    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {
    }
}
