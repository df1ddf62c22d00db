/*
 * Robolectric tests of a challenge battle on table 1 between PLAYER_A and PLAYER_B. Two devices
 * are simulated in one process: the test signs in as one player, builds that player's screen from
 * a saved intent, acts, and destroys the screen before switching. openAndJoin fills the three
 * intent fields from which later steps rebuild the wait and battle screens, and every test calls
 * it first, directly or through loserReportsAndSettles. Server-side state is checked by polling
 * the battle's Store record for pointStatus and status, and deliver is called with 1 while A is
 * signed in and with 3 while B is.
 */
package com.dortenor.billiards.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.facetoface.BattleWaitActivity;
import com.dortenor.billiards.ui.activity.pay.TablePayActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.ui.activity.table.BattleResultActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.ui.fragment.bet.WaitDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Two players open, play and settle a 扫一扫对决 on table 1, each "device" in turn.
 */
public class BattleFlowTest extends TableTestCase {

    /**
     * A's wait-screen intent, captured after A pays and replayed once B has joined.
     */
    private Intent waitIntent;
    /**
     * Each player's battle-screen intent. Every later round rebuilds that player's screen from it
     * after signIn.
     */
    private Intent battleIntentA;
    private Intent battleIntentB;

    /** A opens the table and waits; B scans it and takes the challenge; both reach the battle screen. */
    private void openAndJoin() {
        signIn(PLAYER_A);
        ActivityController<TableActivity> tableA = table();
        // The challenge button is used only once A's table reads idle.
        waitFor(() -> text(tableA.get(), R.id.tv_status).equals("空闲"));
        click(tableA.get().findViewById(R.id.btn_battle));
        waitFor(() -> deliver(1) > 0);
        TablePaySuccessActivity paidA = next(tableA.get(), TablePaySuccessActivity.class);
        assertTrue(tableA.get().isFinishing());
        // The success screen is finished before its next started intent is read, and that intent
        // must be the wait screen.
        paidA.finish();
        waitIntent = shadowOf(paidA).getNextStartedActivity();
        assertEquals(BattleWaitActivity.class.getName(), waitIntent.getComponent().getClassName());
        // A's table screen is destroyed before signing in as B, so no two players' screens are
        // live together.
        tableA.destroy();

        signIn(PLAYER_B);
        ActivityController<TableActivity> tableB = table();
        // B enters only once B's table shows A's pending challenge.
        waitFor(() -> text(tableB.get(), R.id.tv_status).equals("台球小王 发起扫一扫对抗赛，等待应战"));
        click(tableB.get().findViewById(R.id.btn_enter));
        waitFor(() -> deliver(3) > 0);
        TablePaySuccessActivity paidB = next(tableB.get(), TablePaySuccessActivity.class);
        paidB.finish();
        // B goes straight to the battle screen, while A was sent to the wait screen.
        battleIntentB = shadowOf(paidB).getNextStartedActivity();
        assertEquals(BattleActivity.class.getName(), battleIntentB.getComponent().getClassName());
        tableB.destroy();

        signIn(PLAYER_A);
        ActivityController<BattleWaitActivity> waitA = Robolectric.buildActivity(BattleWaitActivity.class, waitIntent).setup();
        // A's wait screen first loads A's combat value of 1260. Once the join reaches A, it
        // finishes and its next intent is A's battle screen.
        waitFor(() -> text(waitA.get(), R.id.tv_my_combat).equals("1260"));
        waitFor(() -> deliver(1) > 0);
        assertTrue(waitA.get().isFinishing());
        battleIntentA = shadowOf(waitA.get()).getNextStartedActivity();
        waitA.destroy();
    }

    @Test
    public void twoPlayersPlayReportConfirmAndSeeTheResult() {
        openAndJoin();
        // A won 5:3 and reports B's score
        ActivityController<BattleActivity> battleA = Robolectric.buildActivity(BattleActivity.class, battleIntentA).setup();
        waitFor(() -> text(battleA.get(), R.id.tv_user_name2).equals("九球少女"));
        assertEquals("1号台", text(battleA.get(), R.id.tv_table_name));
        click(battleA.get().findViewById(R.id.ll_table));
        // Opening the table panel shows the running price of 0.45元.
        waitFor(() -> text(battleA.get(), R.id.tv_price).equals("0.45元"));
        click(battleA.get().findViewById(R.id.btn_end_battle));
        // Ending the battle asks win or lose. Choosing win opens the Win dialog, where the
        // opponent's score is picked.
        click(dialog(battleA.get(), "winOrLoseDialog").getView().findViewById(R.id.btn_win));
        View verify = dialog(battleA.get(), "Win").getView();
        click(radio(verify, "3"));
        click(verify.findViewById(R.id.send_score));
        // Later waits poll this record for server-side changes.
        JsonObject battle = record("battles", battleId());
        // pointStatus 1 marks a reported score that waits on the other player.
        waitFor(() -> Store.num(battle, "pointStatus") == 1);
        // A's screen must show a WaitDialog while B has not answered.
        waitFor(() -> waitDialogShown(battleA.get()));
        battleA.destroy();

        // B sees 3:5 and confirms, then goes on to pay
        signIn(PLAYER_B);
        ActivityController<BattleActivity> battleB = Robolectric.buildActivity(BattleActivity.class, battleIntentB).setup();
        waitFor(() -> deliver(3) > 0);
        View lose = dialog(battleB.get(), "Lose").getView();
        // B's Lose dialog shows the same score from B's side: 3 for B and 5 for A.
        assertEquals("3", ((TextView) lose.findViewById(R.id.tv_my_score)).getText().toString());
        assertEquals("5", ((TextView) lose.findViewById(R.id.tv_other_score)).getText().toString());
        click(lose.findViewById(R.id.btn_view_data));
        // Confirming settles the battle, which moves status to 2.
        waitFor(() -> Store.num(battle, "status") == 2);
        waitFor(() -> deliver(3) > 0);
        View confirmed = dialog(battleB.get(), "Lose_Confirm").getView();
        // After the confirmation, the dialog's close button becomes the payment button and opens
        // payment for table 1.
        assertEquals("确认支付", ((TextView) confirmed.findViewById(R.id.btn_close)).getText().toString());
        click(confirmed.findViewById(R.id.btn_close));
        waitFor(() -> deliver(3) > 0);
        TablePayActivity pay = next(battleB.get(), TablePayActivity.class);
        assertEquals("1号台", text(pay, R.id.tablename));
        battleB.destroy();

        // A sees the win and its analysis
        signIn(PLAYER_A);
        ActivityController<BattleActivity> battleA2 = Robolectric.buildActivity(BattleActivity.class, battleIntentA).setup();
        waitFor(() -> deliver(1) > 0);
        View win = dialog(battleA2.get(), "Win").getView();
        click(win.findViewById(R.id.btn_view_data));
        BattleResultActivity result = next(battleA2.get(), BattleResultActivity.class);
        // A's result screen shows a combat gain of 20.
        assertEquals("战力增加：20", text(result, R.id.tv_combat_add));
        assertEquals("关闭", text(result, R.id.btn_close));
    }

    @Test
    public void refusedScoreGoesBackToTheReporter() {
        openAndJoin();
        ActivityController<BattleActivity> battleA = Robolectric.buildActivity(BattleActivity.class, battleIntentA).setup();
        click(battleA.get().findViewById(R.id.btn_end_battle));
        click(dialog(battleA.get(), "winOrLoseDialog").getView().findViewById(R.id.btn_win));
        View verify = dialog(battleA.get(), "Win").getView();
        click(radio(verify, "4"));
        click(verify.findViewById(R.id.send_score));
        JsonObject battle = record("battles", battleId());
        waitFor(() -> Store.num(battle, "pointStatus") == 1);
        battleA.destroy();

        signIn(PLAYER_B);
        ActivityController<BattleActivity> battleB = Robolectric.buildActivity(BattleActivity.class, battleIntentB).setup();
        waitFor(() -> deliver(3) > 0);
        click(dialog(battleB.get(), "Lose").getView().findViewById(R.id.btn_close));
        // B refusing resets pointStatus to 0, while status stays at 1, so the battle is still
        // open.
        waitFor(() -> Store.num(battle, "pointStatus") == 0);
        assertEquals(1, Store.num(battle, "status"));
        battleB.destroy();

        signIn(PLAYER_A);
        ActivityController<BattleActivity> battleA2 = Robolectric.buildActivity(BattleActivity.class, battleIntentA).setup();
        waitFor(() -> deliver(1) == 1);
        // A's single new notice shows the toast asking both players to agree before reporting
        // again, and A's screen stays open.
        assertEquals("对手对比分有异议，请重新协商后再报分", ShadowToast.getTextOfLatestToast());
        assertTrue(!battleA2.get().isFinishing());
    }

    @Test
    public void loserReportingOwnScoreSettlesAtOnce() {
        ActivityController<BattleActivity> battleB = loserReportsAndSettles();
        JsonObject battle = record("battles", battleId());
        assertEquals(5, Store.num(battle, "user1Point"));
        // The record ends at 5 to 2, where the 2 is the score B reported for himself.
        assertEquals(2, Store.num(battle, "user2Point"));
        waitFor(() -> deliver(3) > 0);
        CustomNoticePojo data = (CustomNoticePojo) dialog(battleB.get(), "Lose_Confirm").getArguments().getSerializable("data");
        // The settlement notice carried in the Lose_Confirm dialog gives a combat gain of 5.
        assertEquals(5, data.getBizContent().getUserRank().getAddCombatValue());
    }

    @Test
    public void resultOfABattleWithNoPointsShowsZeroTimePerPoint() {
        ActivityController<BattleActivity> battleB = loserReportsAndSettles();
        JsonObject battle = record("battles", battleId());
        waitFor(() -> deliver(3) > 0);
        settle();
        // A battle that ended after ten minutes without a point.
        battle.addProperty("user1Point", 0);
        battle.addProperty("user2Point", 0);
        battle.addProperty("sceneTime", 600);
        click(dialog(battleB.get(), "Lose_Confirm").getView().findViewById(R.id.btn_view_data));
        BattleResultActivity result = next(battleB.get(), BattleResultActivity.class);
        waitFor(() -> "10:00".equals(text(result, R.id.juyongshi)));
        assertEquals("00:00", text(result, R.id.danjuyongshi));
    }

    /** B reports his own loss at 2 points, which settles the battle at once; gives B's battle screen. */
    private ActivityController<BattleActivity> loserReportsAndSettles() {
        openAndJoin();
        signIn(PLAYER_B);
        ActivityController<BattleActivity> battleB = Robolectric.buildActivity(BattleActivity.class, battleIntentB).setup();
        click(battleB.get().findViewById(R.id.btn_end_battle));
        click(dialog(battleB.get(), "winOrLoseDialog").getView().findViewById(R.id.btn_lose));
        View verify = dialog(battleB.get(), "Lose").getView();
        click(radio(verify, "2"));
        click(verify.findViewById(R.id.send_score));
        JsonObject battle = record("battles", battleId());
        waitFor(() -> Store.num(battle, "status") == 2);
        return battleB;
    }

    private long battleId() {
        // The battle id comes from the notice attached to B's battle-screen intent.
        return ((CustomNoticePojo) battleIntentB.getSerializableExtra("data")).getBizContent().getBattle().getId();
    }

    private ActivityController<TableActivity> table() {
        // Both players use table 1.
        Intent intent = new Intent().putExtra("tableId", 1);
        return Robolectric.buildActivity(TableActivity.class, intent).setup();
    }

    private static boolean waitDialogShown(BattleActivity activity) {
        // True as soon as any attached fragment is a WaitDialog.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaitDialog) {
                return true;
            }
        }
        return false;
    }

    private static RadioButton radio(View root, String text) {
        // Only the direct children of layout_group are searched. A missing score fails with the
        // score named in the message.
        ViewGroup group = root.findViewById(R.id.layout_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && text.equals(((RadioButton) child).getText().toString())) {
                return (RadioButton) child;
            }
        }
        throw new AssertionError("no radio " + text);
    }
}
