/*
 * Shows a booking summary for one goods item: its name, the chosen date, the booked time range and
 * the total price, all taken from the launch intent. initData reads the extras and initView builds
 * the labels from them, so initView depends on goods and checkList already being set. The pay
 * button opens one reused SubjectOrderDialog whose arguments carry the same data plus the trimmed
 * remark. A RESULT_OK result closes the screen.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.ui.fragment.merchant.SubjectOrderDialog;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

/**
 * 订单
 */
public class BookingActivity extends BaseActivity {
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.edit_remark)
    EditText edit_remark;

    /**
     * Day being booked, in epoch millis; only its date part is shown.
     */
    private long currentTime;
    private BallGoods goods;
    /**
     * Chosen time slots in order; the first and last give the shown range, and every slot adds to
     * the price.
     */
    private ArrayList<BallGoods.WeekJson> checkList;
    private SubjectOrderDialog mDialog;
    private String ballName;

    /**
     * Extra names here must match the keys initData reads.
     */
    public static void start(Context context, long currentTime, BallGoods goods,ArrayList<BallGoods.WeekJson>checkList, String ballName) {
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra("currentTime", currentTime);
        intent.putExtra("goods", goods);
        intent.putExtra("checkList", checkList);
        intent.putExtra("ballName", ballName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_booking);
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        tv_name.setText(goods.getGoodsName());
        StringBuffer sb = new StringBuffer();
        BigDecimal totalPrice = new BigDecimal(0);
        // With one slot only its start is shown, e.g. clock 9 gives 09:00; with several, the first
        // and last clocks are joined, e.g. 9, 10, 11 gives 09:00-11:00, and middle slots only add
        // to the price.
        for (int i = 0; i < checkList.size(); i++) {
            BallGoods.WeekJson json = checkList.get(i);
            if (checkList.size() <= 1){
                sb.append(fromat(json.getClock()+""));
            }else {
                if ( i== 0){
                    sb.append(fromat(json.getClock()+""));
                    sb.append("-");
                }
                if ( i == checkList.size() - 1){
                    sb.append(fromat(json.getClock()+""));
                }
            }
            // A slot costs its promotion amount when isPromo is 1 and its normal cost otherwise;
            // e.g. slots of 12.5 and 15 total 27.50.
            if (json.getIsPromo() == 1) {
                totalPrice = totalPrice.add(new BigDecimal(json.getPromotionAmount()));
            }else {
                totalPrice = totalPrice.add(new BigDecimal(json.getCostAmount()));
            }
        }
        // Both labels show the sum rounded half-up to two places; an empty slot list shows 0.00.
        tv_price.setText("¥"+totalPrice.setScale(2, RoundingMode.HALF_UP));
        tv_totalprice.setText(totalPrice.setScale(2, RoundingMode.HALF_UP) + "");
        String date = DateUtils.date2Str(new Date(currentTime), "yyyy-MM-dd");
        tv_time.setText(date + "　" + sb.toString());
    }

    @Override
    protected void initData() {
        // A missing time falls back to 0 millis.
        currentTime = getIntent().getLongExtra("currentTime", 0);
        goods = (BallGoods) getIntent().getSerializableExtra("goods");
        checkList = getIntent().getParcelableArrayListExtra("checkList");
        ballName = getIntent().getStringExtra("ballName");
    }

    @OnClick({R.id.tv_pay, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // One dialog instance is reused; a tap while it is already added does nothing.
                if (mDialog == null){
                    mDialog = new SubjectOrderDialog();
                }
                if (mDialog.isAdded()) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("currentTime", currentTime);
                bundle.putSerializable("goods", goods);
                bundle.putParcelableArrayList("checkList", checkList);
                bundle.putString("ballName", ballName);
                bundle.putString("remark", edit_remark.getText().toString().trim());
                // Fresh arguments are set on each show, so the dialog sees the current remark.
                mDialog.setArguments(bundle);
                mDialog.show(getSupportFragmentManager(), "SubjectOrder");
                // Commits the show at once, so isAdded is already true if the button is tapped
                // again right away.
                getSupportFragmentManager().executePendingTransactions();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result returned to this screen closes the summary.
        if ( resultCode == RESULT_OK){//成功返回后关闭界面
            finish();
        }
    }

    /**
     * Pads a one-character hour with a leading zero and appends the minutes, e.g. "9" becomes
     * "09:00" and "14" becomes "14:00".
     */
    private String fromat(String s){
        StringBuffer buffer = new StringBuffer();
        if ( s.length()<= 1){
            buffer.append("0");
        }
        buffer.append(s);
        buffer.append(":00");
        return buffer.toString();
    }
}
