/*
 * Drives the table screen through four openings and checks both the screens each step leads to and
 * the records left in Store. The solo case follows one session from the card charge to its
 * checkout and the balance afterwards. The deposit case pays by WeChat and finds nothing opened,
 * and the busy case shows the table refusing. The ranked case is called off while it waits.
 * Notices queued for a user reach the app only when deliver is called, so each step that expects
 * one polls deliver until exactly one is posted.
 */
package com.dortenor.billiards.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.facetoface.BattleWaitActivity;
import com.dortenor.billiards.ui.activity.pay.TablePayActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.table.SingleBattleActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.ui.fragment.bet.DepositPayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Opening a table: on the member card, by deposit, a solo session to its checkout, and calling off
 * a battle nobody joined.
 */
public class OpenTableTest extends TableTestCase {

    /**
     * Opens the table screen for tableId and returns once the status line has text;
     * busyTableCannotBeOpened reads that text straight away.
     */
    private TableActivity table(int tableId) {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class,
                new Intent().putExtra("tableId", tableId)).setup().get();
        waitFor(() -> !text(activity, R.id.tv_status).isEmpty());
        return activity;
    }

    @Test
    public void soloSessionOpensRunsAndIsPaidFromTheCard() {
        signIn(PLAYER_A);
        TableActivity table = table(1);
        // User 1 starts with 150.00 on the card, the figure the checkout below is measured
        // against.
        assertEquals("会员余额：¥150.00", text(table, R.id.tv_member));
        click(table.findViewById(R.id.btn_single));
        // Each deliver call posts and removes the queued notices, so the wait ends on a poll that
        // finds exactly one notice for user 1.
        waitFor(() -> deliver(1) == 1);
        TablePaySuccessActivity paid = next(table, TablePaySuccessActivity.class);
        // The success screen is finished by hand; the test then expects it to have led on to the
        // solo screen.
        paid.finish();
        SingleBattleActivity solo = next(paid, SingleBattleActivity.class);
        assertEquals("1号台", text(solo, R.id.tv_table_name));
        // The running price is awaited until it reaches 0.45元, the amount the checkout below must
        // charge.
        waitFor(() -> text(solo, R.id.tv_price).equals("0.45元"));
        assertEquals("ON", Store.str(record("tables", 1), "deviceStatusTypeEnum"));

        click(solo.findViewById(R.id.btn_end_battle));
        waitFor(() -> deliver(1) == 1);
        TablePayActivity pay = next(solo, TablePayActivity.class);
        // Ending the session both opens checkout and finishes the solo screen.
        assertTrue(solo.isFinishing());
        waitFor(() -> text(pay, R.id.paymoney).equals("¥0.45"));
        click(pay.findViewById(R.id.btn_pay));
        waitFor(() -> pay.isFinishing());
        started(pay, TablePaySuccessActivity.class);
        JsonObject member = record("members", 1);
        // The card holds two balances, and their sum must drop by the 0.45 charged: 150.00 - 0.45
        // = 149.55, compared with a 0.001 tolerance since the values are doubles.
        assertEquals(149.55, Store.dec(member, "rechargeBalance") + Store.dec(member, "giveBalance"), 0.001);
        assertEquals("OFF", Store.str(record("tables", 1), "deviceStatusTypeEnum"));
    }

    @Test
    public void depositPaidWithWeChatStaysUnpaid() {
        // Signs in as a different user; the orders and notices checked below are those of userId
        // 2.
        signIn("13800000002");
        TableActivity table = table(1);
        click(table.findViewById(R.id.btn_battle));
        DepositPayDialog deposit = dialog(table, "deposit");
        // The dialog's own view is searched, since this tv_price belongs to the deposit dialog and
        // not to the table screen; the deposit shown is 50.0.
        assertEquals("50.0", ((android.widget.TextView) deposit.getView().findViewById(R.id.tv_price)).getText().toString());
        click(deposit.getView().findViewById(R.id.wx_pay));
        // Waits for the order of user 2 at table 1 to be written, then reads it once it exists.
        waitFor(() -> !Store.where("orders", o -> Store.num(o, "userId") == 2 && Store.num(o, "tableId") == 1).isEmpty());
        JsonObject order = Store.first("orders", o -> Store.num(o, "userId") == 2 && Store.num(o, "tableId") == 1);
        // payStatus 0 on the first payment is the unpaid state the test name states; with it the
        // table stays OFF, no notice is queued for user 2 and the table screen stays open.
        assertEquals(0, Store.num(Store.arr(order, "payments").get(0).getAsJsonObject(), "payStatus"));
        assertEquals("OFF", Store.str(record("tables", 1), "deviceStatusTypeEnum"));
        assertEquals(0, deliver(2));
        assertFalse(table.isFinishing());
    }

    @Test
    public void busyTableCannotBeOpened() {
        signIn(PLAYER_A);
        TableActivity table = table(2);
        // Table 2 is the busy one: the status text says a battle is running and the open-table
        // controls are hidden.
        assertEquals("当前球桌正在对局中！", text(table, R.id.tv_status));
        assertEquals(android.view.View.GONE, table.findViewById(R.id.layout_open).getVisibility());
    }

    @Test
    public void waitingBattleCanBeCalledOff() {
        signIn(PLAYER_A);
        TableActivity table = table(1);
        click(table.findViewById(R.id.btn_rank));
        waitFor(() -> deliver(1) == 1);
        TablePaySuccessActivity paid = next(table, TablePaySuccessActivity.class);
        paid.finish();
        BattleWaitActivity wait = next(paid, BattleWaitActivity.class);
        // btn_rank leads through the same payment success screen to a waiting screen labelled
        // 扫一扫排位赛.
        assertEquals("扫一扫排位赛", text(wait, R.id.battletype));
        click(wait.findViewById(R.id.btn_cancel));
        waitFor(wait::isFinishing);
        // The battle is found as type 7 with user 1 as first player and userId2 0, since nobody
        // joined.
        JsonObject battle = Store.first("battles", b -> Store.num(b, "battleType") == 7 && Store.num(b, "userId1") == 1
                && Store.num(b, "userId2") == 0);
        // Calling off is expected to leave status 3 on that battle and the table OFF.
        assertEquals(3, Store.num(battle, "status"));
        assertEquals("OFF", Store.str(record("tables", 1), "deviceStatusTypeEnum"));
    }
}
