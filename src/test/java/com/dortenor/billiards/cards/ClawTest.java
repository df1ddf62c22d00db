/*
 * Drives the claw machine screen, mostly reached through scanClaw, against the server data held in
 * Store, and checks both what the screen shows and what the records hold afterwards. A tap on a
 * price opens the CraneMachine dialog, where 会员支付 debits the card and 微信支付 only places the order.
 * For a non-member, 去充值 leads to the card terms with cardID 1 and isNeedSkip set. The last test
 * builds the screen directly with the extras a scan carries, so that it can spoil the token first.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.cardholder.MemberCardDetail;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * C13 the claw machine reached by scanning its code: a member pays from the card's balance;
 * WeChat does not pay; a non-member is sent to take the hall's card.
 */
public class ClawTest extends CardsTestCase {

    @Test
    public void aMemberPlaysOnTheCardsBalance() {
        signIn("13800000001");
        CraneMachineActivity claw = scanClaw("CLAW-1-01");
        assertEquals("1号娃娃机", text(claw, R.id.tv_name));
        assertEquals(HALL, text(claw, R.id.tv_billiard_name));
        // For a member the button reads 去充值; RegisterTest shows that a non-member sees 领取球房会员卡
        // here instead.
        assertEquals("去充值", text(claw, R.id.tv_vip));
        // The price list arrives after the name, so the test waits for its first option before
        // clicking another one.
        waitFor(() -> shows(claw, "2.0元/1次"));
        click(claw, "10.0元/6次");
        View dialog = dialog(claw, "CraneMachine");
        assertTrue(shows(dialog, "10.0元/6次"));
        click(dialog, "会员支付");
        waitFor(() -> toastShown("支付成功"));
        JsonObject card = member("13800000001");
        // The card starts with 120 of recharge balance and 30 of given balance, as RechargeTest
        // reads. The 10.0 price comes wholly off the recharge part: 120 − 10 = 110, and the given
        // part stays at 30.
        assertEquals(110, Store.dec(card, "rechargeBalance"), 0);
        assertEquals(30, Store.dec(card, "giveBalance"), 0);
        JsonObject order = Store.first("orders", o -> Store.is(o, "orderType", 8) && Store.is(o, "userId", 1));
        assertEquals(1, Store.num(Store.arr(order, "payments").get(0).getAsJsonObject(), "payStatus"));
    }

    @Test
    public void weChatLeavesTheClawOrderUnpaid() {
        signIn("13800000001");
        CraneMachineActivity claw = scanClaw("CLAW-1-02");
        waitFor(() -> shows(claw, "5.0元/2次"));
        click(claw, "5.0元/2次");
        click(dialog(claw, "CraneMachine"), "微信支付");
        waitFor(() -> toastShown("请先安装微信"));
        JsonObject order = Store.first("orders", o -> Store.is(o, "orderType", 8) && Store.is(o, "userId", 1));
        // payStatus 0 together with a recharge balance still at 120 shows that the order was
        // placed but nothing was charged.
        assertEquals(0, Store.num(Store.arr(order, "payments").get(0).getAsJsonObject(), "payStatus"));
        assertEquals(120, Store.dec(member("13800000001"), "rechargeBalance"), 0);
    }

    @Test
    public void aNonMemberIsSentToTakeTheCard() {
        signIn("13800000004");
        CraneMachineActivity claw = scanClaw("CLAW-1-01");
        waitFor(() -> shows(claw, "2.0元/1次"));
        click(claw, "2.0元/1次");
        View dialog = dialog(claw, "CraneMachine");
        click(dialog, "去充值");
        Intent terms = started(claw, MemberCardDetail.class);
        assertEquals(1, terms.getIntExtra("cardID", 0));
        assertTrue(terms.getBooleanExtra("isNeedSkip", false));
    }

    @Test
    public void cardButtonWithoutTheMemberAnswerOpensTheTerms() {
        signIn("13800000001");
        // A stale sign-in: the member request is refused, so the member answer never comes.
        CommonUtils.saveToken("stale");
        // The extras are the ones a scanned claw code produces, as ScanTest checks: the device id
        // and the hall's id under the key id.
        CraneMachineActivity claw = Robolectric.buildActivity(CraneMachineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CraneMachineActivity.class)
                        .putExtra("deviceId", "CLAW-1-01").putExtra("id", 1)).setup().get();
        settle();
        assertTrue(toastShown("登录已失效，请重新登录"));
        // Even without the member answer, the button still opens the terms of hall 1 with
        // isNeedSkip set.
        click(claw.findViewById(R.id.tv_vip));
        Intent terms = started(claw, MemberCardDetail.class);
        assertEquals(1, terms.getIntExtra("cardID", 0));
        assertTrue(terms.getBooleanExtra("isNeedSkip", false));
    }
}
