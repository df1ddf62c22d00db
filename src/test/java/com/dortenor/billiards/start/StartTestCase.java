package com.dortenor.billiards.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.utils.SPUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in to the server and the IM as the login screen does, and finding shown views by text.
 */
abstract class StartTestCase extends ServerTestCase {

    /**
     * Signs the mobile in to the server and then to the IM with the user's accid / imToken, as
     * LoginActivity does. Returns the accid.
     */
    static String signInWithIm(String mobile) {
        signIn(mobile);
        UserInfo user = new Gson().fromJson(SPUtils.getString(PreferenceConstant.USER_INFO), UserInfo.class);
        boolean[] done = new boolean[1];
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getAccid(), user.getImToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        waitFor(() -> done[0]);
        DemoCache.setAccount(user.getAccid());
        return user.getAccid();
    }

    /** The shown TextView under root whose text equals text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with this text (or its clickable parent) and lets the screen settle. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The activity `from` started next, built as the system would, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static boolean toastShown(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }
}
