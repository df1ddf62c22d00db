/*
 * Covers the card list and the card holder grid. The list is opened from the home header. There, a
 * card row's btn_hall starts the hall screen with the hall's id and name, iv_phone starts a dial
 * intent for the hall phone, and iv_yundian opens the card. The card's 群聊 button opens the hall's
 * team chat. A member record pointing at hall 99 is added to the store, to check that the grid
 * still shows the remaining card.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardHolderActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.api.NimSessionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * C1 my member cards (卡包) and their buttons, C2 a hall's group chat from the card.
 */
public class CardListTest extends CardsTestCase {

    @Test
    public void homeHeaderOpensMyCardsWithTheirButtons() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // homeTab discards whatever the main screen started on its own, so the next started
        // activity checked here comes from the card header.
        View home = homeTab(main);
        click(home.findViewById(R.id.tv_card));
        CardActivity cards = next(main, CardActivity.class);
        waitFor(() -> shows(cards, HALL));
        View card = row(cards.getWindow().getDecorView(), HALL);
        assertTrue(shows(card, "010-85550001"));

        click(card.findViewById(R.id.btn_hall));
        Intent hall = started(cards, BallRoomActivity.class);
        assertEquals(1, hall.getIntExtra("billiardsId", 0));
        assertEquals(HALL, hall.getStringExtra("ballName"));
        click(card.findViewById(R.id.iv_phone));
        // The dial intent is read directly, because started compares a component class and this
        // intent is checked by its action and data instead.
        Intent dial = shadowOf(cards).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-85550001", dial.getDataString());
        click(card.findViewById(R.id.iv_yundian));
        started(cards, MyCardDetailActivity.class);
    }

    @Test
    public void cardHolderGridOpensACard() {
        signIn("13800000001");
        MyCardHolderActivity holder = Robolectric.buildActivity(MyCardHolderActivity.class).setup().get();
        waitFor(() -> shows(holder, HALL));
        click(holder, HALL);
        MyCardDetailActivity card = next(holder, MyCardDetailActivity.class);
        // A balance of 150.00 shows that the card opened is the one of 13800000001.
        waitFor(() -> "150.00".equals(text(card, R.id.tv_card_surplus)));
    }

    @Test
    public void cardsGroupChatButtonOpensTheHallsTeam() {
        MyCardDetailActivity card = openCard("13800000001");
        click(card, "群聊");
        // The chat starts only after a reply, so peek waits without taking the intent that started
        // reads next.
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent chat = started(card, NimSessionActivity.class);
        assertEquals(NimSessionActivity.TYPE_TEAM, chat.getStringExtra(NimSessionActivity.EXTRA_TYPE));
        // The chat opens as a team session on account team-1001.
        assertEquals("team-1001", chat.getStringExtra(NimSessionActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aCardWhoseHallIsGoneLeavesTheGridShowing() {
        // The extra member belongs to user 1 but points at hall 99.
        Store.add("members", new JsonParser().parse("{id:99,userId:1,billiardsId:99,memberNo:10099,memberType:'2',"
                + "rechargeBalance:0,giveBalance:0,point:0,created:'2024-01-01 10:00:00'}").getAsJsonObject());
        signIn("13800000001");
        MyCardHolderActivity holder = Robolectric.buildActivity(MyCardHolderActivity.class).setup().get();
        // The grid still shows HALL next to the record for hall 99.
        waitFor(() -> shows(holder, HALL));
    }
}
