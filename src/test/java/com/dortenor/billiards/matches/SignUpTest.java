/*
 * Checks signing up for a match and paying the entry fee, and reads the resulting records straight
 * from Store. orders picks a user's orders with orderType 1, the orders these tests create by
 * signing up. payScreen walks from the detail's 立即报名 button to a pay screen showing ￥100. In both
 * payment tests the pay button ends with a 支付失败 toast and an order whose payment stays at
 * payStatus 0, with no matchPlayers record. Refusals, for a finished match and for a user who has
 * already signed up, are checked through the toast text and an order count that stays the same.
 */
package com.dortenor.billiards.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.ui.activity.match.MatchPayActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * M4 sign up and pay the entry fee; the rules it rests on.
 */
public class SignUpTest extends ServerTestCase {

    /**
     * Matches on both userId and orderType 1, so other kinds of order in the store are not
     * counted.
     */
    private static List<JsonObject> orders(long userId) {
        return Store.where("orders", o -> Store.num(o, "userId") == userId && Store.num(o, "orderType") == 1);
    }

    private static MatchPayActivity payScreen(String matchId) {
        MatchDetailsActivity detail = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent().putExtra("matchId", matchId)).setup().get();
        // The button label is set once the detail has loaded, so the test waits for it before
        // clicking.
        waitFor(() -> text(detail, R.id.tv_pay).equals("立即报名"));
        detail.findViewById(R.id.tv_pay).performClick();
        MatchPayActivity pay = next(detail, MatchPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_money).equals("￥100"));
        return pay;
    }

    @Test
    public void signUpMakesAnOrderThatWeChatLeavesUnpaid() {
        signIn("13800000003");
        MatchPayActivity pay = payScreen("1");
        assertEquals("乔氏杯中八公开赛\n报名费", text(pay, R.id.tv_name));

        pay.findViewById(R.id.btn_pay).performClick();
        // The payment fails, yet the screen stays open and starts nothing else.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        List<JsonObject> orders = orders(3);
        assertEquals(1, orders.size());
        // Reads the first payment of the user's only sign-up order.
        JsonObject payment = Store.arr(orders.get(0), "payments").get(0).getAsJsonObject();
        assertEquals(1, Store.num(orders.get(0), "matchId"));
        // The default channel gives payChannel 0; the Alipay test below expects 1.
        assertEquals(0, Store.num(payment, "payChannel"));
        assertEquals(0, Store.num(payment, "payStatus"));
        assertEquals(100.0, Store.dec(payment, "payAmount"), 0);
        // With the payment unpaid, no matchPlayers record links user 3 to match 1.
        assertTrue(Store.where("matchPlayers", m -> Store.num(m, "userId") == 3
                && Store.num(m, "matchInfoId") == 1).isEmpty());
    }

    @Test
    public void alipaySignUpStaysUnpaidToo() {
        signIn("13800000003");
        MatchPayActivity pay = payScreen("1");
        pay.findViewById(R.id.btn_ali_pay).performClick();
        // Lets the debounced buttons accept the pay click after the channel has been chosen.
        waitFor(() -> true);
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject payment = Store.arr(orders(3).get(0), "payments").get(0).getAsJsonObject();
        assertEquals(1, Store.num(payment, "payChannel"));
        assertEquals(0, Store.num(payment, "payStatus"));
    }

    @Test
    public void aFinishedMatchOffersNoSignUpAndTheServerRefusesIt() {
        signIn("13800000003");
        MatchDetailsActivity detail = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent().putExtra("matchId", "2")).setup().get();
        waitFor(() -> text(detail, R.id.tv_pay).equals("已结束"));
        // The finished match shows 已结束 on a button that cannot be clicked.
        assertFalse(detail.findViewById(R.id.tv_pay).isClickable());

        // Opens the pay screen directly with goodsId 2 to get past the disabled button, so the
        // refusal must come from the server's reply.
        MatchPayActivity pay = Robolectric.buildActivity(MatchPayActivity.class,
                new Intent().putExtra("goodsId", 2)).setup().get();
        waitFor(() -> text(pay, R.id.tv_money).equals("￥50"));
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "该赛事不在报名中".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves user 3 with no sign-up orders.
        assertTrue(orders(3).isEmpty());
    }

    @Test
    public void aPlayerAlreadySignedUpIsRefused() {
        signIn("13800000001");
        MatchPayActivity pay = payScreen("1");
        // This user already has orders, so the check compares against the count taken before the
        // click.
        int before = orders(1).size();
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "您已报名该赛事".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, orders(1).size());
    }
}
