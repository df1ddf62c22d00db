/*
 * Tracks a single-player table session. initView asks the presenter once for the fee and the
 * ordered goods. Each onResume asks for the server's current and start times, so showBattleDate
 * can restart the one-second timer from the true elapsed time. The timer stops in onPause and
 * onDestroy. Notice 11 reloads the goods, and notice 7 closes the screen.
 */
package com.dortenor.billiards.ui.activity.table;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.dortenor.billiards.ui.activity.room.ShoppingActivity;
import com.dortenor.billiards.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 单人开灯：计时、当前台费和已点商品；关灯后账单以通知送达去结账。
 */
public class SingleBattleActivity extends BaseMvpActivity<TablePresenter> implements TableContract.ITableView, View.OnClickListener {

    private CustomNoticePojo data;
    private CustomNoticePojo.Battle battle;
    private TextView durationTv, priceTv, shopPriceTv;
    /**
     * Milliseconds since the session began; set by showBattleDate, then advanced by each tick.
     */
    private long elapsed;

    /**
     * Integer.MAX_VALUE ms is about 24.8 days, so in practice the countdown never ends and only
     * its ticks matter.
     */
    private final CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The value is shown before being advanced, and the first tick comes right at start,
            // so the display begins at the server-derived duration: 30000 ms, then 31000 ms a
            // second later.
            durationTv.setText(DateUtils.parseDate(elapsed));
            elapsed += 1000;
        }

        @Override
        public void onFinish() {
        }
    };

    public static void launcher(Activity activity, CustomNoticePojo pojo) {
        Intent intent = new Intent(activity, SingleBattleActivity.class);
        intent.putExtra("data", pojo);
        activity.startActivity(intent);
    }

    @Override
    protected TablePresenter getPresenter() {
        return new TablePresenter(this);
    }

    @Override
    protected void initData() {
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        battle = data.getBizContent().getBattle();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_single_battle);
        ((TextView) findViewById(R.id.tv_table_name)).setText(data.getBizContent().getTableName());
        ((TextView) findViewById(R.id.tv_hall)).setText(data.getBizContent().getBilliardsName());
        durationTv = findViewById(R.id.tv_duration);
        priceTv = findViewById(R.id.tv_price);
        shopPriceTv = findViewById(R.id.tv_shop_price);
        findViewById(R.id.btn_shop).setOnClickListener(this);
        findViewById(R.id.btn_end_battle).setOnClickListener(this);
        mPresenter.getTheCoust(battle.getId());
        mPresenter.getGoods(battle.getRefOrderId());
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("单人开灯").showBack().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the times here resyncs the clock after onPause stopped it, instead of
        // resuming from a stale count.
        mPresenter.getBattleDate(battle.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shop:
                // Passes the hall id and the battle's linked order id.
                ShoppingActivity.launcher(this, data.getBizContent().getBilliardsId(), battle.getRefOrderId());
                break;
            case R.id.btn_end_battle:
                mPresenter.opendOrder(battle.getId());
                break;
        }
    }

    @Override
    protected void onChildEvent(CustomNoticePojo notice) {
        super.onChildEvent(notice);
        // Type 11 re-requests the goods so that the shown total is recomputed.
        if (notice.getNoticeType() == 11) {
            mPresenter.getGoods(battle.getRefOrderId());
        } else if (notice.getNoticeType() == 7) {
            finish();
        }
    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {
        // Example: a currentTime of 90000 and a beginTime of 60000 give 30000.
        elapsed = currentTime - beginTime;
        // Cancelling first keeps a repeated call from leaving an older tick schedule running
        // alongside the new one.
        timer.cancel();
        timer.start();
    }

    @Override
    public void showTheCoust(String cost) {
        priceTv.setText(cost + "元");
    }

    @Override
    public void showGoods(List<Goods> goods) {
        BigDecimal total = BigDecimal.ZERO;
        for (Goods good : goods) {
            // Multiplies price by quantity in BigDecimal: 2 × 15 plus 1 × 8 gives 38, shown as
            // "¥38.00". An empty list shows "¥0.00".
            total = total.add(BigDecimal.valueOf(good.getPrice()).multiply(BigDecimal.valueOf(good.getNumber())));
        }
        shopPriceTv.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
    }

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

    @Override
    public void showMergeOrderList(List<MergeApp> mergeList) {
    }

    @Override
    protected void onDestroy() {
        // Stopped before teardown so that no tick writes to a destroyed screen's views.
        timer.cancel();
        super.onDestroy();
    }
}
