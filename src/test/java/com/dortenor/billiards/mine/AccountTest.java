/*
 * Drives ChangePhoneNumActivity in its phone and password modes, starting from the account info
 * screen, and checks user 1's record in Store. openChangePhone opens the phone flow. codeStep
 * fills in the current and new numbers, moves to the code step, and waits until the stored code
 * for the current number changes, which shows that a new code was sent. Tests then enter that
 * code, or one sure to be different, and check whether phoneNum changed. Checks made on the
 * device, such as a wrong current number or a short password, give a toast at once without
 * waiting.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Records;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.ChangePhoneNumActivity;
import com.dortenor.billiards.ui.activity.mine.MyAccountInfoActivity;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * U19 change my phone number, U20 change my password (MyAccountInfoActivity → ChangePhoneNumActivity).
 */
public class AccountTest extends MineTestCase {

    /**
     * The number the tests sign in with, which belongs to user 1 in Records.
     */
    private static final String PHONE = "13800000001";

    private ChangePhoneNumActivity openChangePhone() {
        MyAccountInfoActivity account = Robolectric.buildActivity(MyAccountInfoActivity.class).setup().get();
        assertTrue(shows(account, PHONE));
        tap(account, R.id.ll_account_phone);
        return next(account, ChangePhoneNumActivity.class);
    }

    /** Mode 0 with the current and new numbers opens the code step (mode 2), which sends a code. */
    private ChangePhoneNumActivity codeStep(String current, String newPhone) {
        ChangePhoneNumActivity numbers = openChangePhone();
        ((EditText) numbers.findViewById(R.id.et_change_bind_phone)).setText(current);
        ((EditText) numbers.findViewById(R.id.et_change_new_phone)).setText(newPhone);
        // The earlier code is kept so the wait below can tell when a new one has been stored.
        String before = smsCode(PHONE);
        tap(numbers, R.id.sb_next);
        ChangePhoneNumActivity code = next(numbers, ChangePhoneNumActivity.class);
        // Sending happens after the tap returns, so the test waits for the stored code to change.
        waitFor(() -> !Objects.equals(before, smsCode(PHONE)));
        return code;
    }

    @Test
    public void newPhoneIsBoundWithTheCodeSentToTheCurrentOne() {
        signIn(PHONE);
        ChangePhoneNumActivity code = codeStep(PHONE, "13900000009");
        ((EditText) code.findViewById(R.id.et_change_authcode)).setText(smsCode(PHONE));
        tap(code, R.id.sb_change_pass_next);
        // The bind request finishes after the tap, so the test waits until the new number is saved
        // for user 1.
        waitFor(() -> "13900000009".equals(Store.str(Records.user(1), "phoneNum")));
        // Confirming the success dialog closes the code step.
        clickInDialog("确定");
        assertTrue(code.isFinishing());
    }

    @Test
    public void wrongCurrentNumberOrCodeChangesNothing() {
        signIn(PHONE);
        ChangePhoneNumActivity numbers = openChangePhone();
        ((EditText) numbers.findViewById(R.id.et_change_bind_phone)).setText("13800000002");
        ((EditText) numbers.findViewById(R.id.et_change_new_phone)).setText("13900000009");
        tap(numbers, R.id.sb_next);
        // A current number that differs from the signed-in one is refused with a toast, and no
        // code step starts.
        assertEquals("请输入当前绑定的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(numbers).getNextStartedActivity());

        ChangePhoneNumActivity code = codeStep(PHONE, "13900000009");
        // Picks a code that cannot match: 111111 if the real code is 000000, otherwise 000000.
        String wrong = smsCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) code.findViewById(R.id.et_change_authcode)).setText(wrong);
        tap(code, R.id.sb_change_pass_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code leaves the saved number unchanged.
        assertEquals(PHONE, Store.str(Records.user(1), "phoneNum"));
    }

    @Test
    public void passwordChangeChecksCodeAndLengthThenCloses() {
        signIn(PHONE);
        MyAccountInfoActivity account = Robolectric.buildActivity(MyAccountInfoActivity.class).setup().get();
        tap(account, R.id.ll_change_password);
        // The password option asks for confirmation before it opens the form in password mode.
        clickInDialog("确定");
        ChangePhoneNumActivity pass = next(account, ChangePhoneNumActivity.class);
        assertTrue(shows(pass.getTitleBar(), "修改密码"));
        ((EditText) pass.findViewById(R.id.et_change_authcode)).setText("123456");
        ((EditText) pass.findViewById(R.id.et_change_pass)).setText("abc12");
        tap(pass, R.id.sb_change_pass_next);
        assertEquals("请输入新密码（6-20位英文或数字）", ShadowToast.getTextOfLatestToast());
        ((EditText) pass.findViewById(R.id.et_change_pass)).setText("abc123");
        tap(pass, R.id.sb_change_pass_next);
        assertTrue(pass.isFinishing());
    }
}
