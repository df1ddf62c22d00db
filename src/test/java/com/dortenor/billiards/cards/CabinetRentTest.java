/*
 * Signs in 13800000004, makes that user a member of hall 1, and follows the card's 储物柜 button to
 * the hall's cabinet list. The list marks A-01 as in use and A-03 as under maintenance. A click on
 * A-01's pay button starts nothing, while A-02 leads to the pay screen. Paying there by Alipay
 * ends in a 支付失败 toast, yet the store still holds an order of type 7 for user 4, at 60, with one
 * payment on channel 1 whose status is 0. Cabinet 2 is left at status 5.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.CabinetListActivity;
import com.dortenor.billiards.ui.activity.cardholder.CabinetPayActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * C12 renting a free cabinet of a hall (储物柜 on the card of a member without one): the order is
 * placed, Alipay does not pay it here.
 */
public class CabinetRentTest extends CardsTestCase {

    @Test
    public void aFreeCabinetIsRentedByAnOrderThatAlipayLeavesUnpaid() {
        signIn("13800000004");
        RegisterTest.becomeMemberOfHall1();
        MyCardDetailActivity card = openCard();
        click(card, "储物柜");
        CabinetListActivity list = next(card, CabinetListActivity.class);
        waitFor(() -> shows(list, "A-02"));
        View root = list.getWindow().getDecorView();
        assertTrue(shows(row(root, "A-01"), "使用中"));
        assertTrue(shows(row(root, "A-03"), "请维护"));
        View free = row(root, "A-02");
        assertTrue(shows(free, "空 - 无人使用") && shows(free, "30天/60.0元"));

        // A busy cabinet's pay button must start no screen, which the null check on the next
        // started activity proves.
        click(row(root, "A-01").findViewById(R.id.card_pay));
        assertNull(shadowOf(list).getNextStartedActivity());
        click(free.findViewById(R.id.card_pay));
        CabinetPayActivity pay = next(list, CabinetPayActivity.class);
        // The name view holds the cabinet number and the rental term on two lines.
        assertEquals("A-02\n储物柜租赁 - 30天", text(pay, R.id.tv_name));
        assertEquals("¥60.00", text(pay, R.id.tv_money));
        click(pay, "支付宝支付");
        click(pay, "确认支付");
        waitFor(() -> toastShown("支付失败"));
        JsonObject order = Store.first("orders", o -> Store.is(o, "orderType", 7) && Store.is(o, "userId", 4));
        assertEquals(60, Store.dec(order, "realAmount"), 0);
        JsonObject payment = Store.arr(order, "payments").get(0).getAsJsonObject();
        assertEquals(1, Store.num(payment, "payChannel"));
        assertEquals(0, Store.num(payment, "payStatus"));
        assertEquals(5, Store.num(Store.byId("cabinets", 2), "status"));
        // The pay screen stays open after the failed payment.
        assertFalse(pay.isFinishing());
    }
}
