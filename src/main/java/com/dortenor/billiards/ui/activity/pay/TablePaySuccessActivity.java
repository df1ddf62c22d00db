/*
 * Shows the payment-success screen and, when it closes, decides where the user goes next from the
 * CustomNoticePojo passed in through launcher(). launcher() stores it under the "data" extra and
 * initData() reads it back, so both must use the same key. Closing through finish(), which the
 * back button calls, may first start a battle-wait, battle or main screen, then returns RESULT_OK.
 */
package com.dortenor.billiards.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.facetoface.BattleWaitActivity;
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.ui.activity.table.SingleBattleActivity;
import com.dortenor.billiards.utils.DialogFragmentManager;

/**
 * 支付成功
 *
 */

public class TablePaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tv_date;


    @BindView(R.id.pay_price)
    TextView pay_price;

    @BindView(R.id.tv_yue)
    TextView tv_yue;

    /**
     * Null when the activity was started without the extra; finish() then just returns RESULT_OK.
     */
    private CustomNoticePojo data;

    public static void launcher(Context context, CustomNoticePojo d) {
        Intent intent = new Intent(context, TablePaySuccessActivity.class);
        intent.putExtra("data",d);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().showBack()
                .showDivider()
                .setTitle("支付订单")
                .hideDivider()
                .show();
    }

    @Override
    protected void initView() {
        setTitleStyle(1);
        setContentView(R.layout.activity_table_pay_success);
    }

    @Override
    protected void initData() {
        // Cast back from the Serializable extra written by launcher(); null if the key is absent.
        data = (CustomNoticePojo)getIntent().getSerializableExtra("data");

    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void finish() {

        // Closes the shared dialog first, whichever branch follows.
        DialogFragmentManager.getInstance().close();
        if(data == null){
            setResult(RESULT_OK);
            super.finish();
            return;
        }
        // Notice type 0 leads to the waiting screen, type 1 to a battle screen, and any other type
        // to MainActivity.
        if(data.getNoticeType() == 0 ){
            CustomNoticePojo.Battle battle = data.getBizContent().getBattle();
            CustomNoticePojo.BizContent bizContent = data.getBizContent();
            // Types 6/7 and 2/3 make the same call; any other type here, e.g. 1, starts nothing
            // and the activity only finishes.
            if(battle.getBattleType() == 6 || battle.getBattleType()==7){
                BattleWaitActivity.launcher(TablePaySuccessActivity.this, bizContent.getTableNum(),
                        battle.getId(), battle.getRefOrderId(), battle.getBattleType());
            }
            else if(battle.getBattleType()==2||battle.getBattleType() == 3){
                BattleWaitActivity.launcher(TablePaySuccessActivity.this, bizContent.getTableNum(),
                        battle.getId(), battle.getRefOrderId(), battle.getBattleType());
            }

        }else if(data.getNoticeType() == 1){
            // Type 1 uses SingleBattleActivity and types 2, 3, 6 and 7 use BattleActivity; e.g.
            // noticeType 1 with battleType 5 starts nothing.
            CustomNoticePojo.Battle battle = data.getBizContent().getBattle();
            if(battle.getBattleType() == 6 || battle.getBattleType()==7){
                BattleActivity.launcher(TablePaySuccessActivity.this,data);
            }
            else if(battle.getBattleType()==2||battle.getBattleType() == 3){
                BattleActivity.launcher(TablePaySuccessActivity.this,data);
            }
            else if(battle.getBattleType() == 1){
                SingleBattleActivity.launcher(TablePaySuccessActivity.this,data);
            }
        }else{
            startActivity(new Intent(this,MainActivity.class));
        }

        // Reached by every branch except the null-data one, which returns early with the same
        // result.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onEvent(CustomNotification event) {

    }
}
