/*
 * Opens the recharge screen from hall 1's card and checks the balances and offers it shows. It
 * then picks the 300元 offer and pays with WeChat, which stops at 请先安装微信. After that, Store holds
 * the order unpaid and the card keeps its balance.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.MemberRechargeActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * C4 recharging a member card: the order is placed, WeChat does not pay it here.
 */
public class RechargeTest extends CardsTestCase {

    @Test
    public void rechargePlacesAnOrderThatWeChatLeavesUnpaid() {
        MyCardDetailActivity card = openCard("13800000001");
        click(card, "充值");
        MemberRechargeActivity recharge = next(card, MemberRechargeActivity.class);
        // Waiting for two different offer texts means the list has loaded before the balances and
        // the 赠50 bonus are read.
        waitFor(() -> shows(recharge, "150.0元") && shows(recharge, "300元"));
        assertEquals("充余额：120.0", text(recharge, R.id.tv_recharge_total));
        assertEquals("赠余额：30.0", text(recharge, R.id.tv_present_total));
        assertTrue(shows(recharge, "赠50"));

        click(recharge, "300元");
        click(recharge, "立即充值");
        waitFor(() -> toastShown("请先安装微信"));
        JsonObject order = Store.first("orders", o -> Store.is(o, "orderType", 4) && Store.is(o, "userId", 1));
        // realAmount equals the chosen 300元 offer.
        assertEquals(300, Store.dec(order, "realAmount"), 0);
        JsonObject payment = Store.arr(order, "payments").get(0).getAsJsonObject();
        assertEquals(0, Store.num(payment, "payStatus"));
        assertEquals(0, Store.num(payment, "payChannel"));
        // Without a completed payment the card's recharge balance stays at 120.
        assertEquals(120, Store.dec(member("13800000001"), "rechargeBalance"), 0);
        // The failed payment does not close the screen.
        assertFalse(recharge.isFinishing());
    }
}
