/*
 * Shows the shop categories of a billiards hall and passes the hall id, order id and name it was
 * launched with on to the next screen.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;

/**
 * 台球房商铺类别
 */
public class BallRoomShopActivity extends BaseActivity {
    private int billiardsId;
    String name;
    int appOrderId;

    public static void launcher(Context context, int billiardsId, int appOrderId, String name) {
        // A hall id of 0 starts nothing, so a caller that passes an unset id gets no screen and no
        // error.
        if (billiardsId == 0) {
            return;
        }
        Intent intent = new Intent(context, BallRoomShopActivity.class);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("appOrderId", appOrderId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("球房商铺").showBack().show();
    }

    @Override
    protected void initView() {
        setTitleStyle(4);
        setContentView(R.layout.layout_ballroomshop);


    }

    @Override
    protected void initData() {
        // Both ids default to 0 when the extra is missing, and name may be null.
        billiardsId = getIntent().getIntExtra("billiardsId", 0);
        name = getIntent().getStringExtra("name");
        appOrderId = getIntent().getIntExtra("appOrderId", 0);
    }

    @OnClick({R.id.jiushui, R.id.huiyuan, R.id.call, R.id.zizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jiushui:
                // Hands the three launch values on unchanged; appOrderId stays 0 when the caller
                // passed 0, as RoomSelf does.
                RoomStoreActivity.launcher(this, billiardsId, appOrderId, name);
                break;
        }
    }
}
