package com.dortenor.billiards.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.ui.activity.table.BattleNotices;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.widget.TitleBar;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen sits in the base layout: a status bar strip, a title bar (hidden until show()) and
 * the screen's own layout below them. onCreate runs initData, initView, then initTitle. While it
 * lives a screen hears EventBus: the IM's custom notifications arrive at onEvent and, read as a
 * CustomNoticePojo, at onChildEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected View mStatusBar;
    private TitleBar mTitleBar;
    private FrameLayout mContentLayout;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        mStatusBar = findViewById(R.id.v_base_status);
        mStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mTitleBar = findViewById(R.id.base_title_bar);
        mContentLayout = findViewById(R.id.fl_base_content);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomNotification notification) {
        CustomNoticePojo notice = new Gson().fromJson(notification.getContent(), CustomNoticePojo.class);
        // The screen in front answers the battle notices; every screen hears onChildEvent.
        if (ActivityManager.getInstance().getCurrentActivity() == this) {
            BattleNotices.handle(this, notice);
        }
        onChildEvent(notice);
    }

    protected void onChildEvent(CustomNoticePojo data) {
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentLayout, true);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    /**
     * The bound views stay set: a screen's own onDestroy may still use them after calling super
     * (the map screens destroy their map view there).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 1 and 2: light status bar with dark or light text; 4: the screen draws under the status bar
     * itself, so the base strip is hidden.
     */
    protected void setTitleStyle(int style) {
        if (style == 4) {
            mStatusBar.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(style == 1 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public Context getContext() {
        return this;
    }

    public int getResourceColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public Drawable getResourceDrawable(int drawableRes) {
        return ContextCompat.getDrawable(this, drawableRes);
    }

    protected void initTitle() {
    }

    protected abstract void initData();

    protected abstract void initView();
}
