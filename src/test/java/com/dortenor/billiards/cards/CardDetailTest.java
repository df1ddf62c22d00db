/*
 * Checks the card screen for two users. 13800000001 has a balance, a VIP level with its date,
 * points and a cabinet expiry. 13800000004, made a member of hall 1 just before, has zeros, a
 * hidden level and no cabinet. For that card, 储物柜 toasts 暂无货柜 and starts the cabinet list of hall
 * 1 while the card stays open.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.cardholder.CabinetListActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;

import org.junit.Test;

/**
 * C3 one card: balance, VIP level, points and cabinet expiry; without a cabinet, the hall's
 * cabinets to rent.
 */
public class CardDetailTest extends CardsTestCase {

    @Test
    public void cardShowsBalanceVipPointsAndCabinet() {
        MyCardDetailActivity card = openCard("13800000001");
        assertEquals(HALL, text(card, R.id.tvtitle));
        assertEquals("商户电话：010-85550001", text(card, R.id.tv_phone));
        assertEquals("150.00", text(card, R.id.tv_card_surplus));
        // The VIP level shows up later than the figures above, so the test waits for it before
        // checking its date.
        waitFor(() -> shows(card, "VIP2"));
        assertTrue(shows(card, "2025-12-31"));
        assertEquals("320.00", text(card, R.id.tv_card_points));
        assertEquals("2025-12-31 23:59:59", text(card, R.id.end_time));
    }

    @Test
    public void aCardWithoutVipOrCabinetHidesTheLevelAndHasNoCabinet() {
        signIn("13800000004");
        RegisterTest.becomeMemberOfHall1();
        MyCardDetailActivity card = openCard();
        assertEquals("0.00", text(card, R.id.tv_card_surplus));
        assertEquals("0.00", text(card, R.id.tv_card_points));
        // Without a cabinet, -.- stands in place of the expiry.
        assertEquals("-.-", text(card, R.id.end_time));
        waitFor(() -> card.findViewById(R.id.tv_vip_lever).getVisibility() == View.GONE);
        assertEquals(View.GONE, card.findViewById(R.id.tv_time).getVisibility());
        click(card, "储物柜");
        assertTrue(toastShown("暂无货柜"));
        // The list is started for hall 1 through the int extra id.
        assertEquals(1, started(card, CabinetListActivity.class).getIntExtra("id", 0));
        assertFalse(card.isFinishing());
    }
}
