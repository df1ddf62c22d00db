package com.dortenor.billiards.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.im.contact.activity.UserProfileActivity;
import com.dortenor.billiards.im.main.activity.MessageActivity;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.netease.nim.uikit.api.NimSessionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * I2 a chat opened from a notification, I6 private chat, I7 a hall's team chat and I8 a user's
 * IM profile.
 */
public class ImTest extends ServerTestCase {

    /** A chat message as the IM's notification hands it over. */
    private static class Message implements IMMessage {
        private final String sessionId;

        Message(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return SessionTypeEnum.P2P;
        }
    }

    private static MainActivity launchWith(String extra, java.io.Serializable value) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(extra, value);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void notificationOfOneMessageOpensItsChatAndOfSeveralTheList() {
        signInWithIm("13800000001");
        ArrayList<IMMessage> one = new ArrayList<>();
        one.add(new Message("2"));
        MainActivity main = launchWith("com.netease.nim.EXTRA.NOTIFY_CONTENT", one);
        MessageActivity messages = next(main, MessageActivity.class);
        Intent chat = started(messages, NimSessionActivity.class);
        assertEquals(NimSessionActivity.TYPE_P2P, chat.getStringExtra(NimSessionActivity.EXTRA_TYPE));
        assertEquals("2", chat.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));

        ArrayList<IMMessage> two = new ArrayList<>(one);
        two.add(new Message("3"));
        main = launchWith("com.netease.nim.EXTRA.NOTIFY_CONTENT", two);
        messages = next(main, MessageActivity.class);
        waitFor(() -> true);
        assertTrue(shows(messages, "暂无消息"));
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    private static UserProfileActivity openProfile(String account) {
        signInWithIm("13800000001");
        UserProfileActivity.start(RuntimeEnvironment.getApplication(), account);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        waitFor(() -> shows(profile, "球王老李"));
        return profile;
    }

    @Test
    public void profileShowsTheUserAndSendsAFriendRequest() {
        UserProfileActivity profile = openProfile("2");
        assertTrue(shows(profile, "帐号：2"));
        click(profile, "添加好友");
        waitFor(() -> "添加好友请求发送成功".equals(toast()));
    }

    @Test
    public void profileOpensThePrivateChat() {
        UserProfileActivity profile = openProfile("2");
        click(profile, "发送消息");
        Intent chat = started(profile, NimSessionActivity.class);
        assertEquals("2", chat.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));
        Activity session = Robolectric.buildActivity(NimSessionActivity.class, chat).setup().get();
        assertTrue(shows(session, "单聊: 2"));
    }

    @Test
    public void hallCardOpensTheHallsTeamChat() {
        signInWithIm("13800000001");
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        waitFor(() -> cards.findViewById(R.id.btn_group) != null);
        cards.findViewById(R.id.btn_group).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent chat = started(cards, NimSessionActivity.class);
        assertEquals(NimSessionActivity.TYPE_TEAM, chat.getStringExtra(NimSessionActivity.EXTRA_TYPE));
        assertEquals("team-1001", chat.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));
    }
}
