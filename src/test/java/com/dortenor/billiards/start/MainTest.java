/*
 * Robolectric tests of MainActivity started as the launcher. Without an IM account it opens login
 * and offers no update. Signed in, the Mine tab shows the user and each Mine entry opens its
 * screen. The Messages badge follows the unread counters, and an IM kick-out leads through a
 * conflict screen back to login with the session cleared. launch stores the activity in the main
 * field that drainStarted and the tests read, so launch must run first in each test.
 */
package com.dortenor.billiards.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.im.login.ConflictActivity;
import com.dortenor.billiards.im.main.helper.SystemMessageUnreadManager;
import com.dortenor.billiards.im.main.reminder.ReminderManager;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.login.LoginActivity;
import com.dortenor.billiards.ui.activity.market.MyMarketActivity;
import com.dortenor.billiards.ui.activity.mine.ApplyAuthActivity;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;
import com.dortenor.billiards.ui.activity.mine.MyBattleListActivity;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyCollectActivity;
import com.dortenor.billiards.ui.activity.mine.MyPaymentListActivity;
import com.dortenor.billiards.ui.activity.mine.MyScanActivity;
import com.dortenor.billiards.ui.activity.mine.SettingActivity;
import com.dortenor.billiards.ui.activity.mine.TopSettingActivity;
import com.dortenor.billiards.ui.fragment.MineFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launcher screen: U23 update check and the login gate, U5 the Mine tab, I1 the Messages
 * tab's badge, I4 kick-out.
 */
public class MainTest extends ServerTestCase {

    private MainActivity main;

    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The condition holds at once, so the call matters only for what waitFor itself does
        // before returning.
        waitFor(() -> true);
        return main;
    }

    private void drainStarted() {
        // Empties the queue of started intents, so the next getNextStartedActivity returns only
        // what a later action starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void withoutImAccountLoginOpensAndNoUpdateIsOffered() {
        launch();
        started(main, LoginActivity.class);
        // No update dialog fragment may be added under its tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("xupdate_dialog"));
    }

    @Test
    public void mineTabShowsTheSignedInUserAndOpensTheMineScreens() {
        signInWithIm("13800000001");
        launch();
        drainStarted();
        click(main.findViewById(R.id.tab_indicator), "我的");
        View mine = null;
        // Takes the view of the MineFragment that the tab click attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        // mine is reassigned in the loop, so Java will not let the lambda capture it. This copy is
        // effectively final.
        View page = mine;
        waitFor(() -> shows(page, "台球小王"));
        assertTrue(shows(page, "一杆清台是我的目标"));
        // The fabu count must read 3 and the huozan count 18.
        assertEquals("3", ((android.widget.TextView) page.findViewById(R.id.fabu)).getText().toString());
        assertEquals("18", ((android.widget.TextView) page.findViewById(R.id.huozan)).getText().toString());
        assertTrue(shows(page, "去认证"));

        // Pairs each Mine entry's view id with the activity it must start. btn_attention and
        // btn_fans both open MyAttentionActivity and differ only in the page extra.
        Object[][] entries = {
                {R.id.btn_auth, ApplyAuthActivity.class}, {R.id.my_collect, MyCollectActivity.class},
                {R.id.btn_my_card, MyCardActivity.class}, {R.id.btn_attention, MyAttentionActivity.class},
                {R.id.btn_fans, MyAttentionActivity.class}, {R.id.btn_setting, SettingActivity.class},
                {R.id.btn_payment, MyPaymentListActivity.class}, {R.id.btn_my_battle2, MyBattleListActivity.class},
                {R.id.btn_my_scan, MyScanActivity.class}, {R.id.btn_top_setting, TopSettingActivity.class},
                {R.id.btn_market, MyMarketActivity.class}};
        for (Object[] entry : entries) {
            page.findViewById((Integer) entry[0]).performClick();
            waitFor(() -> true);
            // getNextStartedActivity consumes the intent, and the queue was emptied before the
            // loop, so each round reads only its own click's intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            if (entry[0].equals(R.id.btn_fans)) {
                // Fans open the attention screen on page 1 and attention on page 0. The card entry
                // passes userId 1, the signed-in user.
                assertEquals(1, started.getIntExtra("page", -1));
            } else if (entry[0].equals(R.id.btn_attention)) {
                assertEquals(0, started.getIntExtra("page", -1));
            } else if (entry[0].equals(R.id.btn_my_card)) {
                assertEquals(1, started.getIntExtra("userId", -1));
            }
        }
    }

    @Test
    public void messagesTabShowsNoChatsAndTheBadgeFollowsUnreadCounts() {
        signInWithIm("13800000001");
        launch();
        View tabs = main.findViewById(R.id.tab_indicator);
        click(tabs, "消息");
        assertTrue(shows(main, "暂无消息"));
        // With no unread messages the badge shows no 0.
        assertFalse(shows(tabs, "0"));

        // What MainActivity's system-message observer does when the IM reports 2 unread.
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(2);
        ReminderManager.getInstance().updateContactUnreadNum(2);
        assertTrue(shows(tabs, "2"));
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(0);
        ReminderManager.getInstance().updateContactUnreadNum(0);
        // Zeroing both counters must remove the badge number again.
        assertFalse(shows(tabs, "2"));
    }

    @Test
    public void kickOutOpensConflictThenLoginWithTheUserSignedOut() {
        String accid = signInWithIm("13800000001");
        launch();
        drainStarted();
        ImCloud.kickOut(accid);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity conflict = next(main, ConflictActivity.class);
        assertTrue(shows(conflict, "下线通知"));
        // Delivery to the kicked-out account must now fail, whereas LoginTest expects it to
        // succeed right after login.
        assertFalse(ImCloud.deliver(accid, "{}", null));

        click(conflict, "重新登录");
        next(conflict, LoginActivity.class);
        assertTrue(TextUtils.isEmpty(CommonUtils.getToken()));
        assertTrue(TextUtils.isEmpty(DemoCache.getAccount()));
        // After re-login is chosen, the token and IM account are empty, and both MainActivity and
        // the conflict screen are finishing.
        assertTrue(main.isFinishing());
        assertTrue(conflict.isFinishing());
    }
}
