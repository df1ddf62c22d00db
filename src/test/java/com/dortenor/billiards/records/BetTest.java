/*
 * Opens BetActivity and reads its room and face-to-face lists, each a RoomBetFragment or
 * FaceBetFragment nested one level inside the activity's fragments. list finds that page's
 * RecyclerView and row picks the row showing a given text. The tests check each row's status, then
 * tap rows to re-enter battles. An open table goes through TablePaySuccessActivity to
 * BattleActivity once the notice is pushed over IM. A due reservation goes straight to
 * BattleActivity, after its Store order has been given a battle. A face-to-face battle is checked
 * through its pushDate field.
 */
package com.dortenor.billiards.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.BetActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.ui.fragment.bet.FaceBetFragment;
import com.dortenor.billiards.ui.fragment.bet.RoomBetFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * My room appointments (B15), my face-to-face battles (B16) and re-entering a battle (B17).
 */
public class BetTest extends RecordsTestCase {

    /**
     * Each call builds a new activity, so its lists load again from Store.
     */
    private static BetActivity openBets() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetActivity.class);
        return Robolectric.buildActivity(BetActivity.class, intent).setup().get();
    }

    /**
     * Looks only at the children of the activity's top-level fragments, and only at pages whose
     * view already exists. Otherwise it throws an AssertionError naming the page.
     */
    private static RecyclerView list(BetActivity bets, Class<? extends Fragment> page) {
        for (Fragment f : bets.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (page.isInstance(child) && child.getView() != null) {
                    return child.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void roomAppointmentsListMyTablesMatchAndReservation() {
        signIn("13800000001");
        BetActivity bets = openBets();
        RecyclerView rows = list(bets, RoomBetFragment.class);

        // The four room rows cover four states: ended, signed up, not yet due and started.
        waitFor(() -> rows.getChildCount() == 4);
        assertTrue(shows(row(rows, "扫一扫排位赛/对抗赛"), "已结束"));
        assertTrue(shows(row(rows, "现金赛"), "已报名"));
        assertTrue(shows(row(rows, "预定时长：2小时"), "未到预定时间"));
        assertTrue(shows(row(rows, "扫一扫自助开台"), "已开始"));

        // A reservation not yet due has no battle to open.
        click(row(rows, "预定时长：2小时"));
        // getNextStartedActivity is null because tapping a reservation that is not due starts
        // nothing.
        assertNull(shadowOf(bets).getNextStartedActivity());
    }

    @Test
    public void tappingAnOpenTableReEntersItsBattleThroughThePushedNotice() {
        // Signs in with IM, because the re-entry waits for a notice pushed through it.
        signInWithIm("13800000001");
        BetActivity bets = openBets();
        RecyclerView rows = list(bets, RoomBetFragment.class);
        waitFor(() -> rows.getChildCount() == 4);

        row(rows, "扫一扫自助开台").performClick();
        // peek leaves the started intent in place for next to take.
        waitFor(() -> shadowOf(bets).peekNextStartedActivity() != null);
        TablePaySuccessActivity paid = next(bets, TablePaySuccessActivity.class);
        // The battle screen is started from the payment success screen, and finishing that screen
        // leads on to it.
        paid.finish();
        BattleActivity battle = next(paid, BattleActivity.class);
        assertEquals("面对面对决赛（九局五胜）", text(battle, R.id.tv_battle_name));
        // Both player names arrive later than the battle's name, so the test waits until neither
        // is empty.
        waitFor(() -> !text(battle, R.id.tv_user_name1).isEmpty() && !text(battle, R.id.tv_user_name2).isEmpty());
        assertEquals("台球小王", text(battle, R.id.tv_user_name1));
        assertEquals("清台高手", text(battle, R.id.tv_user_name2));

        // A reservation whose time has come has its table and its battle (type 5): straight to the battle screen.
        JsonObject booking = record("orders", 4);
        booking.addProperty("status", 1);
        // Adds a battle of type 5 for order 4. Store.add returns the new record, and its id
        // becomes the order's battleId. JsonParser accepts the unquoted keys and single quotes
        // used here.
        booking.add("battleId", Store.add("battles", new JsonParser().parse("{battleType:5,billiardsId:1,tableName:'1号台',"
                + "refOrderId:4,userId1:1,userId2:0,beginDate:'2025-05-20 19:00:00',endDate:'2025-05-20 21:00:00',status:1}")
                .getAsJsonObject()).get("id"));
        BetActivity again = openBets();
        RecyclerView due = list(again, RoomBetFragment.class);
        // The rebuilt list still has four rows, and the reservation row now reads 已到预定时间.
        waitFor(() -> due.getChildCount() == 4 && shows(due, "已到预定时间"));
        row(due, "已到预定时间").performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        BattleActivity reserved = next(again, BattleActivity.class);
        // The reservation's battle screen is named 球桌预定 and shows the table name from the new
        // battle record.
        assertEquals("球桌预定", text(reserved, R.id.tv_battle_name));
        assertEquals("1号台", text(reserved, R.id.tv_table_name));
    }

    @Test
    public void faceToFaceListShowsMyOpenBattleAndReEntersIt() {
        signIn("13800000001");
        BetActivity bets = openBets();
        // The face-to-face page's view must exist before list can find its RecyclerView, so the
        // tab is clicked first.
        bets.findViewById(R.id.tab_face_battle).performClick();
        RecyclerView rows = list(bets, FaceBetFragment.class);

        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("面对面对抗赛", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("台球小王", text(rows.getChildAt(0), R.id.tv_user_name1));
        assertEquals("清台高手", text(rows.getChildAt(0), R.id.tv_user_name2));
        rows.getChildAt(0).performClick();
        // Re-entering is seen only as battle 5 gaining a pushDate, since the tap opens no screen
        // that the test checks.
        waitFor(() -> Store.byId("battles", 5).has("pushDate"));
    }
}
