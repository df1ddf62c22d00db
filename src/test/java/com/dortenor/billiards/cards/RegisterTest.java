/*
 * Follows the non-member 13800000004 through taking a hall's card. becomeMemberOfHall1 scans hall
 * 1's claw machine, taps 领取球房会员卡, reads the terms screen and continues, then returns the
 * MemberRechargeActivity intent that the terms screen started. By then the member record exists in
 * Store, and a new scan turns the button into 去充值. A second test opens the terms screen directly
 * for hall 2, whose recharge screen closes itself with a toast because it has no recharge rules.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.cardholder.MemberCardDetail;
import com.dortenor.billiards.ui.activity.cardholder.MemberRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * C5 becoming a hall member (领取球房会员卡 at the claw machine), and the recharge screen of a hall
 * without recharge rules.
 */
public class RegisterTest extends CardsTestCase {

    /** The signed-in user takes hall 1's card from the claw machine's 领取球房会员卡; answers the started recharge. */
    static Intent becomeMemberOfHall1() {
        CraneMachineActivity claw = scanClaw("CLAW-1-01");
        assertEquals("领取球房会员卡", text(claw, R.id.tv_vip));
        click(claw.findViewById(R.id.tv_vip));
        MemberCardDetail terms = next(claw, MemberCardDetail.class);
        // The special note arrives from the server, so waiting for its text means hall 1's terms
        // are in before the phone number is read.
        waitFor(() -> "会员台费九折，生日当月赠送2小时".equals(text(terms, R.id.tv_special_note)));
        assertEquals("010-85550001", text(terms, R.id.tv_merchant_phone));
        click(terms, "知道了，继续办理");
        // Continuing closes the terms screen, and only after that is the started recharge intent
        // read.
        waitFor(terms::isFinishing);
        return started(terms, MemberRechargeActivity.class);
    }

    @Test
    public void takingTheCardAtTheClawMachineLeadsToRecharge() {
        signIn("13800000004");
        // The user must start as a non-member; otherwise the claw machine would show 去充值 and the
        // assert in becomeMemberOfHall1 would fail.
        assertNull(member("13800000004"));
        Intent recharge = becomeMemberOfHall1();
        assertEquals(1, recharge.getIntExtra("cardID", 0));
        assertNotNull(member("13800000004"));
        // Now a member, the claw machine offers the recharge instead.
        CraneMachineActivity claw = scanClaw("CLAW-1-01");
        assertEquals("去充值", text(claw, R.id.tv_vip));
    }

    @Test
    public void aHallWithoutRechargeRulesClosesTheRechargeScreen() {
        signIn("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardDetail.class)
                .putExtra("cardID", 2).putExtra("isNeedSkip", true);
        MemberCardDetail terms = Robolectric.buildActivity(MemberCardDetail.class, intent).setup().get();
        waitFor(() -> "会员台费八五折".equals(text(terms, R.id.tv_special_note)));
        click(terms, "知道了，继续办理");
        waitFor(terms::isFinishing);
        MemberRechargeActivity recharge = next(terms, MemberRechargeActivity.class);
        // Hall 2 has no recharge rules, so the recharge screen finishes on its own right after
        // starting.
        waitFor(recharge::isFinishing);
        assertTrue(toastShown("店家未设置充值规则，请稍后再试"));
    }
}
