/*
 * Boots the app: it keeps the application context, opens the "billiards" preference store, signs
 * the IM client in with the account saved at the last login, and puts the IM client's custom
 * notifications onto EventBus. It also keeps AtyContainer's list of activities in step with their
 * creation and destruction. SPUtils.init has to run before loginInfo reads the saved user.
 * NIMClient.init has to run before its message service is asked for.
 */
package com.dortenor.billiards;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.utils.SPUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.AtyContainer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's Application: sets up what the screens read as already there.
 */
public class BilliardsApplication extends Application {

    /**
     * Set in onCreate, so getContext gives null to anything that asks before the application is
     * created.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // Must come before loginInfo(), which reads the saved user through SPUtils.
        SPUtils.init("billiards", this);

        // IM: signed in again with the account saved at the last login; its custom notifications
        // go onto EventBus, where the screens' onEvent(CustomNotification) take them.
        LoginInfo loginInfo = loginInfo();
        // DemoCache gets the same accid the IM client signs in with, or null when no complete
        // login is saved.
        DemoCache.setAccount(loginInfo == null ? null : loginInfo.getAccount());
        // With a null LoginInfo the client is initialized but not signed in.
        NIMClient.init(this, loginInfo, null);
        NIMClient.getService(MsgServiceObserve.class)
                .observeCustomNotification(notification -> EventBus.getDefault().post(notification), true);

        // Keeps AtyContainer's list to the activities that exist: each one is added when created
        // and removed when destroyed. The other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AtyContainer.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AtyContainer.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The IM account (accid, imToken) of the signed-in user, or null when there is none.
     */
    private static LoginInfo loginInfo() {
        // Gson returns null for a null or empty string, so with nothing saved, user is null and
        // the next check handles it.
        UserInfo user = new Gson().fromJson(SPUtils.getString(PreferenceConstant.USER_INFO), UserInfo.class);
        // Both accid and imToken are needed; if either is blank, there is no login.
        if (user == null || TextUtils.isEmpty(user.getAccid()) || TextUtils.isEmpty(user.getImToken())) {
            return null;
        }
        return new LoginInfo(user.getAccid(), user.getImToken());
    }

    public static Context getContext() {
        return sContext;
    }
}
