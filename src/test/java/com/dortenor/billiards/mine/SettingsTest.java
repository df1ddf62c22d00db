/*
 * Exercises the settings screen and the account flows started from it. The first test puts a junk
 * file in the cache dir, clears it through the confirm dialog, and then taps each entry, reading
 * the next started intent. The second logs in through the third-party call with no phone bound,
 * saves the token and user info by hand, and binds a phone through the captcha screen. The third
 * checks that logging out clears the token and user id, so a restarted app sends MainActivity on
 * to LoginActivity.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.mvp.model.LoginModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.LoginPojo;
import com.dortenor.billiards.standin.Records;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.login.CaptchaActivity;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.ui.activity.mine.AboutUsActivity;
import com.dortenor.billiards.ui.activity.mine.AuthBindPhoneActivity;
import com.dortenor.billiards.ui.activity.mine.FeedBackActivity;
import com.dortenor.billiards.ui.activity.mine.SettingActivity;
import com.dortenor.billiards.ui.activity.mine.TopSettingActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * U17 settings (cache, service, feedback, about), U4 binding a phone from 账号信息, U18 logging out.
 */
public class SettingsTest extends MineTestCase {

    /**
     * A one-argument form beside the inherited next(activity, class): it takes the next started
     * intent and returns only its class name, for entries whose screen is not built here.
     */
    private static String next(SettingActivity settings) {
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsClearTheCacheAndOpenTheirScreens() throws Exception {
        signIn("13800000001");
        // 4096 bytes make the cache size non-zero, so the label cannot read 0B before the clear.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.tv_clear_cache);
        assertFalse("0B".equals(cache.getText().toString()));
        tap(settings, R.id.ll_clear_cache);
        clickInDialog("确定");
        // The label and the file are checked at once, with no wait after the dialog click.
        assertEquals("0B", cache.getText().toString());
        assertFalse(junk.exists());

        tap(settings, R.id.ll_edit_data);
        assertEquals(TopSettingActivity.class.getName(), next(settings));
        tap(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        // The back control of the feedback screen must finish it.
        tap(feedback, R.id.max_des_back);
        assertTrue(feedback.isFinishing());
        tap(settings, R.id.ll_now_version);
        assertEquals(AboutUsActivity.class.getName(), next(settings));
        tap(settings, R.id.ll_contact_service);
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void accountInformationWithoutAPhoneBindsOne() {
        // A WeChat user who has bound no phone ("0").
        HttpResult login = new LoginModel().thirdLogin("wx-openid-0005", "wx-openid-0005", "", "微信球友", "1", 0, null)
                .blockingFirst();
        // The login data is JSON text read into LoginPojo; its user info is a JSON string of its
        // own, parsed again before it is saved.
        LoginPojo pojo = new Gson().fromJson(login.getData().toString(), LoginPojo.class);
        CommonUtils.saveToken(pojo.getToken());
        CommonUtils.saveUserInfo(new JsonParser().parse(pojo.getUserInfo()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no phone bound, the account entry must open AuthBindPhoneActivity.
        tap(settings, R.id.ll_account_information);
        AuthBindPhoneActivity bind = next(settings, AuthBindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_auth_bind_phone)).setText("13900000005");
        tap(bind, R.id.tv_sendcaptcha);

        // peek leaves the started intent in place for the get below, so polling does not consume
        // it.
        waitFor(bind, () -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent toCaptcha = shadowOf(bind).getNextStartedActivity();
        // The captcha screen is built from the intent the bind screen started, and its result code
        // and intent are handed back to the bind screen by hand through receiveResult.
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class, toCaptcha).setup().get();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(smsCode("13900000005"));
        click(captcha, "确定");
        shadowOf(bind).receiveResult(toCaptcha, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        waitFor(bind, bind::isFinishing);
        // The bound number is checked both in Store for user 5 and in the result intent the bind
        // screen returns.
        assertEquals("13900000005", Store.str(Records.user(5), "phoneNum"));
        assertEquals("13900000005", shadowOf(bind).getResultIntent().getStringExtra("phoneNum"));
    }

    @Test
    public void logoutForgetsTheUserAndShowsTheLoginScreen() {
        signIn("13800000001");
        // The app was started with this user signed in (IM account restored).
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(DemoCache.getAccount().isEmpty());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.sb_loginout);
        assertEquals(LoginActivity.class.getName(), next(settings));
        assertTrue(settings.isFinishing());
        // Logout empties the token and resets the user id to 0, as well as finishing settings and
        // starting LoginActivity.
        assertTrue(CommonUtils.getToken().isEmpty());
        assertEquals(0, CommonUtils.getUserId().intValue());

        // The next start of the app finds nobody signed in and asks to log in.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main, LoginActivity.class);
    }
}
