package com.dortenor.billiards.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.widget.UpdateDialogFragment;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.im.common.util.sys.SysInfoUtil;
import com.dortenor.billiards.im.login.ConflictActivity;
import com.dortenor.billiards.im.main.activity.MessageActivity;
import com.dortenor.billiards.im.main.fragment.MessageFragment;
import com.dortenor.billiards.im.main.helper.SystemMessageUnreadManager;
import com.dortenor.billiards.im.main.reminder.ReminderManager;
import com.dortenor.billiards.im.team.TeamCreateHelper;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.BetRecordFragment;
import com.dortenor.billiards.ui.fragment.MineFragment;
import com.dortenor.billiards.ui.fragment.NewHomeFragment;
import com.dortenor.billiards.utils.version.OKHttpUpdateHttpService;
import com.dortenor.billiards.widget.TabBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页底部导航 包括 4 个导航 首页 消息 战绩 我的
 *
 */
public class MainActivity extends BaseActivity implements TabBar.OnTabCheckListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_indicator)
    TabBar mTabIndicator;
    /**
     * 是否刚打开
     */
    private boolean isFirstIn;
    List<Fragment> mFragmentList;
    PagerAdapter mAdapter;
    RxPermissions mPermissions;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_main);

        mStatusBar.setVisibility(View.GONE);

        int totalUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();

        mTabIndicator
                .addTab(new TabBar.Tab()
                        .setCheckedColor(getResourceColor(R.color.color_2AF19D))
                        .setColor(getResourceColor(R.color.text_color_1))
                        .setNormalIcon(R.drawable.ic_home_un_selected)
                        .setPressedIcon(R.drawable.ic_home_selected)
                        .setText("首页"), false)
                .addTab(new TabBar.Tab()
                        .setCheckedColor(getResourceColor(R.color.color_2AF19D))
                        .setColor(getResourceColor(R.color.text_color_1))
                        .setNormalIcon(R.drawable.ic_bet_un_selected)
                        .setPressedIcon(R.drawable.ic_bet_selected)
                        .setUNRead(totalUnreadCount + "")
                        .setText("消息"), true)
                .addTab(new TabBar.Tab()
                        .setCheckedColor(getResourceColor(R.color.color_2AF19D))
                        .setColor(getResourceColor(R.color.text_color_1))
                        .setNormalIcon(R.drawable.ic_news_un_selected)
                        .setPressedIcon(R.drawable.ic_news_selected)
                        .setText("战绩"), false)
                .addTab(new TabBar.Tab()
                        .setCheckedColor(getResourceColor(R.color.color_2AF19D))
                        .setColor(getResourceColor(R.color.text_color_1))
                        .setNormalIcon(R.drawable.ic_mine_un_selected)
                        .setPressedIcon(R.drawable.ic_mine_selected)
                        .setText("我的"), false)
                .setOnTabCheckListener(this);
        mViewPager.setAdapter(mAdapter);
        mTabIndicator.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(4);

        onIntent();
    }

    public void setUnReadCount(String un_read) {
        mTabIndicator.upUnReadCount(un_read);
        if (Integer.parseInt(un_read) > 0)
            ShortcutBadger.applyCount(this, Integer.parseInt(un_read));
        else
            ShortcutBadger.removeCount(this);
    }

    private void onIntent() {
        // 如果已经登录则直接跳过登录页面
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            if (!SysInfoUtil.stackResumed(this)) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                parseNotifyIntent(intent);
                return;
            }
            if (intent.hasExtra("com.netease.nim.EXTRA.BROADCAST_MSG")) {
                new Handler().postDelayed(() -> parseCustomNotificationIntent(intent), 500);
                return;
            }
        }
    }

    /**
     * onStartActivity时调用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onIntent();
    }

    /**
     * 点击通知时，处理intent逻辑
     *
     * @param intent
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messages == null || messages.size() > 1) {

            MessageActivity.start(this);
        } else {
            MessageActivity.start(this, new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
        }
    }

    /**
     * 自定义通知
     *
     * @param intent
     */
    private void parseCustomNotificationIntent(Intent intent) {
        CustomNotification message = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");

        String path = (String) message.getPushPayload().get("sound");
        if (!TextUtils.isEmpty(path)) {
            openAssetMusics(path);
        }
        EventBus.getDefault().post(message);
    }

    private void openAssetMusics(String string) {
        // The descriptor may be closed once setDataSource returns.
        try (AssetFileDescriptor fileDescriptor = getAssets().openFd(string)) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户状态变化
     */
    Observer<StatusCode> userStatusObserver = code -> {
        if (code.wontAutoLogin()) {
            if (code == StatusCode.KICKOUT) {
                Intent intent = new Intent(getApplicationContext(), ConflictActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            if (code == StatusCode.NET_BROKEN || code == StatusCode.UNLOGIN || code == StatusCode.CONNECTING) {
                // 其余状态不做处理
            } else if (code == StatusCode.LOGINING) {
                // 其余状态不做处理
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        boolean isFirst = isFirstIn;
        isFirstIn = false;
        if (mViewPager == null && isFirst) {
            return;
        }

        if (mViewPager == null) {
            initData();
            initView();
        }
    }

    @Override
    protected void initData() {
        mPermissions = new RxPermissions(this);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new NewHomeFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new BetRecordFragment());
        mFragmentList.add(new MineFragment());

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList);

        // 监听系统通知未读数变化
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, true);

        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);

        // 版本升级
        versionUpdate();
    }

    private Observer<Integer> sysMsgUnreadCountChangedObserver = integer -> {
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(integer);
        ReminderManager.getInstance().updateContactUnreadNum(integer);
    };

    @Override
    public void onTabSelected(View target, int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106) {
            mFragmentList.get(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2 && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            TeamCreateHelper.createAdvancedTeam(this, selected);
        }
    }

    private void versionUpdate() {
        new PgyUpdateManager.Builder()
                .setUserCanRetry(false)//失败后是否提示重新下载
                .setDeleteHistroyApk(false)//检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Log.d("-----versionUpdate", "没有更新是回调此方法");
                    }

                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        //使用XUpdate默认的UI更新
                        Log.d("-----versionUpdate", "有更新回调此方法" + appBean.getDownloadURL());
                        UpdateDialogFragment.newInstance(new com.xuexiang.xupdate.entity.UpdateEntity().setHasUpdate(true)
                                .setForce(appBean.isShouldForceToUpdate())
                                .setVersionName(appBean.getVersionName())
                                .setUpdateContent(appBean.getReleaseNote())
                                .setDownloadUrl(appBean.getDownloadURL())
                                .setApkCacheDir(getExternalFilesDir(null).getPath())
                                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                        ,XUpdate.newBuild(MainActivity.this).build()
                        ,new PromptEntity().setSupportBackgroundUpdate(true)
                        )
                                .show(getSupportFragmentManager());
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //检测更新失败时回调
                        Log.d("-----versionUpdate", "检测更新失败" + e.toString());
                    }
                }).register();
    }

    /**
     * 返回键回到桌面
     *
     * @param keyCode void
     * @description
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, false);
    }

}
