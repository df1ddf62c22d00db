/*
 * Checks the points side of hall 1's card for the user 13800000001: the points history reached by
 * tapping 积分：, and the points mall reached through 积分商城. Mall tests start from openMall, which
 * waits until the goods list is shown. Each redemption goes through the Exchange dialog, and
 * afterwards the member record's point field shows whether anything was taken off the starting
 * 320.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.dortenor.billiards.ui.activity.cardholder.PointRecordFragment;
import com.dortenor.billiards.ui.activity.cardholder.PointsMallActivity;
import com.dortenor.billiards.ui.activity.cardholder.VipRecordActivity;

import org.junit.Test;

/**
 * C7 points balance, earning rule and history; C8 redeeming points in the points mall.
 */
public class PointsTest extends CardsTestCase {

    private static PointsMallActivity openMall() {
        MyCardDetailActivity card = openCard("13800000001");
        click(card, "积分商城");
        PointsMallActivity mall = next(card, PointsMallActivity.class);
        // Waiting for 矿泉水, the good redeemed below, means the list has arrived before any row is
        // looked up.
        waitFor(() -> shows(mall, "矿泉水"));
        return mall;
    }

    @Test
    public void pointsShowTheRuleWhatWasEarnedAndWhatWasRedeemed() {
        MyCardDetailActivity card = openCard("13800000001");
        click(card, "积分：");
        VipRecordActivity points = next(card, VipRecordActivity.class);
        waitFor(() -> "320.00".equals(text(points, R.id.tv_card_points)));
        waitFor(() -> shows(points, "积分规则：消费1元=1.0积分"));
        // The PointRecordFragment pages are collected in the fragment manager's order. The asserts
        // below rely on the first page listing what was earned and the second listing what was
        // redeemed.
        View[] pages = new View[2];
        int i = 0;
        for (Fragment f : points.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointRecordFragment) {
                pages[i++] = f.getView();
            }
        }
        waitFor(() -> shows(pages[0], "酒水：消费35元"));
        // Under the rule 1元=1.0积分, a 45元 table fee earns 45.0 points.
        assertTrue(shows(row(pages[0], "台费：消费45元"), "获得积分：45.0"));
        // The existing redemption of 矿泉水 stays off the earning page and shows only on the second
        // page.
        assertFalse(shows(pages[0], "矿泉水：积分兑换"));
        click(points, "兑换记录");
        waitFor(() -> shows(pages[1], "兑换商品：矿泉水"));
        assertTrue(shows(pages[1], "消耗积分：20.0"));
    }

    @Test
    public void redeemingGoodsTakesThePointsOff() {
        PointsMallActivity mall = openMall();
        assertTrue(shows(mall, "一小时台费券") && shows(mall, "月度VIP"));
        assertFalse(shows(mall, "巧克粉"));
        // row narrows the click to the 兑换 button of the 矿泉水 entry, because every good has a button
        // with that text.
        click(row(mall.getWindow().getDecorView(), "矿泉水"), "兑换");
        View dialog = dialog(mall, "Exchange");
        assertTrue(shows(dialog, "是否确认兑换"));
        click(dialog, "确定");
        // A successful exchange closes the mall.
        waitFor(mall::isFinishing);
        assertTrue(toastShown("积分兑换成功"));
        // Taking 20 for the 矿泉水 off 320 leaves 300. The new exchange record joins the one already
        // shown in the history, so there are 2.
        assertEquals(300, Store.dec(member("13800000001"), "point"), 0);
        assertEquals(2, Store.where("exchangeRecords", r -> Store.is(r, "userId", 1)).size());
    }

    @Test
    public void goodsDearerThanThePointsHeldAreRefused() {
        PointsMallActivity mall = openMall();
        click(row(mall.getWindow().getDecorView(), "月度VIP"), "兑换");
        View dialog = dialog(mall, "Exchange");
        assertTrue(shows(dialog, "积分不足"));
        // With too few points the dialog has no 确定 button. Dismissing it keeps the mall open and
        // leaves the points at 320.
        assertFalse(shows(dialog, "确定"));
        click(dialog, "我知道了");
        waitFor(() -> mall.getSupportFragmentManager().findFragmentByTag("Exchange") == null);
        assertFalse(mall.isFinishing());
        assertEquals(320, Store.dec(member("13800000001"), "point"), 0);
    }

    @Test
    public void aSoldOutGoodSaysWhy() {
        PointsMallActivity mall = openMall();
        // The stock is emptied after the list has loaded, so the good is still offered. The
        // refusal only comes when the exchange is confirmed.
        Store.byId("pointGoods", 1).addProperty("goodsNumber", 0);
        click(row(mall.getWindow().getDecorView(), "矿泉水"), "兑换");
        click(dialog(mall, "Exchange"), "确定");
        waitFor(() -> toastShown("商品已兑完"));
        assertFalse(mall.isFinishing());
        assertEquals(320, Store.dec(member("13800000001"), "point"), 0);
    }
}
