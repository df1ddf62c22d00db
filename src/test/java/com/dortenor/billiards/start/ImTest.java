/*
 * Robolectric tests of the IM screens, built on ServerTestCase. Each test signs in as the account
 * for 13800000001 and drives real activities. Each next screen is built from the intent that
 * Robolectric's shadow recorded. Helpers build MainActivity from a launch intent, open a profile
 * through its static starter, send a line in whatever chat an activity opened, and open the
 * Messages tab after discarding queued starts. ImCloud is called directly to act for the other
 * side, by sending an incoming message or accepting a friend request, so the app must react to
 * changes it did not start.
 */
package com.dortenor.billiards.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.im.contact.activity.UserProfileActivity;
import com.dortenor.billiards.im.main.activity.MessageActivity;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.netease.nim.uikit.api.NimSessionActivity;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.ImCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * I1 the chats in the Messages tab, I2 a chat opened from a notification, I5 a team of picked
 * friends, I6 private chat, I7 a hall's team chat and I8 a user's IM profile.
 */
public class ImTest extends ServerTestCase {

    /**
     * Puts one serializable value under the given extra key on a MAIN intent and returns
     * MainActivity after a full setup. Here it carries a list of IM messages under the
     * notification-content key.
     */
    private static MainActivity launchWith(String extra, java.io.Serializable value) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(extra, value);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void notificationOfOneMessageOpensItsChatAndOfSeveralTheList() {
        signInWithIm("13800000001");
        ArrayList<IMMessage> one = new ArrayList<>();
        // The notification payload is a list of messages, here a single P2P message from account
        // 2.
        one.add(MessageBuilder.createTextMessage("2", SessionTypeEnum.P2P, "你好"));
        MainActivity main = launchWith("com.netease.nim.EXTRA.NOTIFY_CONTENT", one);
        // With exactly one message, the payload is passed on to MessageActivity, which then starts
        // that message's chat itself.
        MessageActivity messages = next(main, MessageActivity.class);
        Intent chat = started(messages, NimSessionActivity.class);
        // The chat must be P2P and addressed to the sender, account 2.
        assertEquals(NimSessionActivity.TYPE_P2P, chat.getStringExtra(NimSessionActivity.EXTRA_TYPE));
        assertEquals("2", chat.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));

        // A copy of the first list plus a message from account 3, so the payload now covers two
        // senders.
        ArrayList<IMMessage> two = new ArrayList<>(one);
        two.add(MessageBuilder.createTextMessage("3", SessionTypeEnum.P2P, "你好"));
        main = launchWith("com.netease.nim.EXTRA.NOTIFY_CONTENT", two);
        messages = next(main, MessageActivity.class);
        // The condition holds at once, so the only effect is whatever waitFor does before it
        // returns. This lets queued work run before the checks.
        waitFor(() -> true);
        // With two senders no chat is chosen. The list keeps its empty-list text, and no activity
        // is started.
        assertTrue(shows(messages, "暂无消息"));
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    /**
     * start is given the application context, so the intent is recorded on the application's
     * shadow rather than an activity's. That intent then builds the real profile screen, and
     * settle is called before the caller runs its checks.
     */
    private static UserProfileActivity openProfile(String account) {
        signInWithIm("13800000001");
        UserProfileActivity.start(RuntimeEnvironment.getApplication(), account);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        settle();
        return profile;
    }

    @Test
    public void profileShowsTheUserAndSendsAFriendRequest() {
        UserProfileActivity profile = openProfile("2");
        assertTrue(shows(profile, "球王老李"));
        assertTrue(shows(profile, "帐号：2"));
        click(profile, "添加好友");
        // The friend request counts as sent only when its success toast appears.
        waitFor(() -> "添加好友请求发送成功".equals(toast()));
    }

    /** The chat the activity opened: its type and account, then a message typed and sent there. */
    private static Activity say(Activity from, String type, String account, String text) {
        // Takes the NimSessionActivity that from has started and checks its title. A team type
        // gets the group prefix and any other type gets the single-chat prefix, so TYPE_P2P with
        // account 2 must show 单聊: 2.
        Activity chat = next(from, NimSessionActivity.class);
        assertTrue(shows(chat, (NimSessionActivity.TYPE_TEAM.equals(type) ? "群聊: " : "单聊: ") + account));
        ((EditText) chat.findViewById(android.R.id.edit)).setText(text);
        // The chat is returned so that callers can read its message list after the send.
        click(chat, "发送");
        return chat;
    }

    private static View messagesTab(MainActivity main) {
        waitFor(() -> true);
        // Discards every intent MainActivity queued during startup, so later started() and next()
        // calls see only what the tab clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        click(main.findViewById(R.id.tab_indicator), "消息");
        return main.findViewById(R.id.rv_message);
    }

    @Test
    public void privateAndHallChatsAreListedWithTheirLastMessageAndOpen() {
        UserProfileActivity profile = openProfile("2");
        click(profile, "发送消息");
        // The first P2P message, sent to account 2 from the chat that the profile's send-message
        // button opened.
        say(profile, NimSessionActivity.TYPE_P2P, "2", "明天约球");
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The group button exists only after CardActivity has loaded, so the test waits for it
        // before clicking.
        waitFor(() -> cards.findViewById(R.id.btn_group) != null);
        cards.findViewById(R.id.btn_group).performClick();
        // peek leaves the team chat intent queued, so say can still take it.
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        say(cards, NimSessionActivity.TYPE_TEAM, "team-1001", "今晚有空台吗");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        View chats = messagesTab(main);
        // An incoming message from account 2 to the signed-in account 1 arrives after the list is
        // already shown. The row, its unread count and the tab badge must update live.
        ImCloud.send("2", "1", "好的");
        settle();
        assertFalse(shows(main, "暂无消息"));
        View p2p = row(chats, "球王老李");
        assertTrue(shows(p2p, "好的"));
        // Two-digit month and day with their date marks, then hh:mm, for example 03月07日 14:05.
        assertTrue(text(p2p, R.id.tv_recent_time).matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        assertEquals("1", text(p2p, R.id.tv_recent_unread));
        assertTrue(shows(main.findViewById(R.id.tab_indicator), "1"));
        // The hall's team row, labelled with the hall's name, previews the last line sent in it.
        assertTrue(shows(row(chats, "星牌台球会所(朝阳店)"), "今晚有空台吗"));

        clickRow(chats, "球王老李");
        ViewGroup said = say(main, NimSessionActivity.TYPE_P2P, "2", "八点见").findViewById(android.R.id.list);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < said.getChildCount(); i++) {
            lines.append(((TextView) said.getChildAt(i)).getText()).append('\n');
        }
        // Lines read sender account, a colon, then the text, in time order: account 1's first
        // message, account 2's reply, then the line just sent.
        assertEquals("1: 明天约球\n2: 好的\n1: 八点见\n", lines.toString());
        // Opening the chat clears its unread count, so both the badge and the row lose the 1.
        waitFor(() -> !shows(main.findViewById(R.id.tab_indicator), "1"));
        assertFalse(shows(row(chats, "球王老李"), "1"));
        clickRow(chats, "星牌台球会所(朝阳店)");
        Intent team = started(main, NimSessionActivity.class);
        assertEquals(NimSessionActivity.TYPE_TEAM, team.getStringExtra(NimSessionActivity.EXTRA_TYPE));
        assertEquals("team-1001", team.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void twoPickedFriendsMakeATeamThatMessagesLists() {
        for (String friend : new String[]{"2", "3"}) {
            click(openProfile(friend), "添加好友");
            // The friend's acceptance is made through ImCloud, and the call must report true.
            assertTrue(ImCloud.agree(friend, "1"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        View chats = messagesTab(main);
        click(main, "发起群聊");
        // The group-chat button starts the contact picker for a result, and the request code must
        // be 2.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        Activity picker = Robolectric.buildActivity(ContactSelectActivity.class, pick.intent).setup().get();
        click(picker, "2");
        click(picker, "3");
        click(picker, "确定");
        // Robolectric does not pass results between activities by itself. The picker's code and
        // data are therefore handed back to MainActivity together with the original request
        // intent.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "创建群成功".equals(toast()));
        assertEquals(NimSessionActivity.TYPE_TEAM, started(main, NimSessionActivity.class).getStringExtra(NimSessionActivity.EXTRA_TYPE));
        // The new team appears in the Messages list, and its preview is the team-created notice.
        assertTrue(shows(row(chats, "高级群"), "创建了群"));
    }
}
