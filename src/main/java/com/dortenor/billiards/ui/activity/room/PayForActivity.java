/*
 * Pays an order through the unchanged PayActivity flow; only the target class and the screen title
 * differ.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;

import com.dortenor.billiards.pojo.OrderPojo;

/**
 * 代付：替他人支付一笔订单，支付方式同 PayActivity
 */
public class PayForActivity extends PayActivity {

    public static void launcher(Context context, OrderPojo order) {
        Intent intent = new Intent(context, PayForActivity.class);
        // The same "data" key is needed because the inherited initData reads the order from it.
        intent.putExtra("data", order);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("好友代付").showBack().show();
    }
}
