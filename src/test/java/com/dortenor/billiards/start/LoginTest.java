/*
 * Robolectric tests of phone login with an SMS code, plus the WeChat and Alipay buttons when
 * neither app is installed. requestCode builds LoginActivity into the login field and opens the
 * captcha screen. enter types a code and passes the captcha result back to that same login screen
 * through receiveResult. Successful tests then check the stored token, user name, IM account and
 * ImCloud delivery.
 */
package com.dortenor.billiards.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.login.CaptchaActivity;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * U1 phone + SMS code login (good, wrong and empty code), U2 WeChat and U3 Alipay login with
 * neither app present.
 */
public class LoginTest extends ServerTestCase {

    /**
     * Shared by requestCode, enter and the tests. enter delivers to this screen, so it must be
     * built first.
     */
    private LoginActivity login;

    private CaptchaActivity requestCode(String mobile) {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        click(login, "获取验证码");
        // peek keeps the captcha intent queued, so next can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        CaptchaActivity captcha = next(login, CaptchaActivity.class);
        assertTrue(shows(captcha, "验证码已发送至 " + mobile));
        return captcha;
    }

    /** Types the code and hands the captcha screen's result back to the login screen. */
    private void enter(CaptchaActivity captcha, String code) {
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(code);
        click(captcha, "确定");
        // Confirming must finish the captcha screen before its result is handed back.
        assertTrue(captcha.isFinishing());
        shadowOf(login).receiveResult(captcha.getIntent(), shadowOf(captcha).getResultCode(),
                shadowOf(captcha).getResultIntent());
    }

    @Test
    public void loginWithTheSentCodeSignsInToServerAndImThenOpensMain() {
        enter(requestCode("13800000001"), smsCode("13800000001"));

        waitFor(() -> login.isFinishing());
        Intent main = started(login, MainActivity.class);
        // CLEAR_TASK must be set so that MainActivity replaces the login screen instead of
        // stacking on it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TextUtils.isEmpty(CommonUtils.getToken()));
        assertEquals("台球小王", CommonUtils.getUserName());
        assertEquals("1", DemoCache.getAccount());
        // Delivery to account 1 must succeed, which shows the IM login completed.
        assertTrue(ImCloud.deliver("1", "{}", null));
    }

    @Test
    public void wrongOrEmptyCodeShowsTheServersErrorAndStays() {
        CaptchaActivity captcha = requestCode("13800000002");
        String good = smsCode("13800000002");
        // Keeps the first five characters and raises the sixth digit by one, mod 10. So 123456
        // becomes 123457 and 123459 becomes 123450, and the result never equals the real code. The
        // code needs at least six characters, with a digit in the sixth place.
        String wrong = good.substring(0, 5) + (char) ('0' + (good.charAt(5) - '0' + 1) % 10);
        enter(captcha, wrong);
        waitFor(() -> "验证码错误".equals(toast()));

        // Clears the earlier error toast, so the next wait can only pass on a new one.
        ShadowToast.reset();
        click(login, "获取验证码");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        enter(next(login, CaptchaActivity.class), "");
        waitFor(() -> "验证码错误".equals(toast()));

        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(CommonUtils.getToken()));
        assertTrue(TextUtils.isEmpty(DemoCache.getAccount()));

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("");
        click(login, "获取验证码");
        // The empty-phone check happens at once on click, with no wait before reading the toast.
        assertEquals("请输入手机号", toast());
    }

    @Test
    public void weChatAndAlipayLoginReportTheirAppsMissing() {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(login, "微信登录");
        assertEquals("您还未安装微信客户端", toast());

        click(login, "支付宝登录");
        // The Alipay failure arrives later, so it is waited for, unlike the WeChat toast, which is
        // read at once.
        waitFor(() -> "支付宝授权失败".equals(toast()));
        assertFalse(login.isFinishing());
    }
}
