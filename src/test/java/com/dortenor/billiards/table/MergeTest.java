/*
 * A Robolectric test of merging a bill. A starts single play on table 1. B ends a single session
 * on table 4 and, at checkout, sends its bill to A's table 1. A accepts, sees the merged price,
 * cancels the merge and ends the session. A's battle screen is built from the start notice that
 * the test takes from the Store, and the merge record's status is polled as it moves through 0, 1
 * and 3. The helpers open a table in single mode and find a table row inside nested RecyclerViews,
 * which need an explicit measure and layout before their view holders exist.
 */
package com.dortenor.billiards.table;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.pay.TablePayActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.ui.activity.table.SingleBattleActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * 拼台: B puts the bill of a finished session onto A's running table; A accepts, sees it, and
 * cancels it again; then A ends the session from the battle screen.
 */
public class MergeTest extends TableTestCase {

    @Test
    public void billIsMergedAcceptedShownAndCancelled() {
        // A plays on table 1
        signIn(PLAYER_A);
        ActivityController<TableActivity> tableA = open(1);
        // Waits for A's start notice, reads its JSON content and removes it, so later lookups of
        // A's notices find only newer ones. The parsed notice then serves as the data extra for
        // A's battle screen.
        waitFor(() -> !Store.where("notices", n -> Store.num(n, "userId") == 1).isEmpty());
        String started = Store.str(Store.first("notices", n -> Store.num(n, "userId") == 1), "content");
        Store.remove("notices", Store.first("notices", n -> Store.num(n, "userId") == 1));
        CustomNoticePojo notice = new Gson().fromJson(started, CustomNoticePojo.class);
        tableA.destroy();

        // B ends a session on table 4 and, at checkout, asks to merge onto table 1
        signIn(PLAYER_B);
        ActivityController<TableActivity> tableB = open(4);
        // B's single play on table 4 yields exactly one notice for B.
        waitFor(() -> deliver(3) == 1);
        TablePaySuccessActivity paid = next(tableB.get(), TablePaySuccessActivity.class);
        paid.finish();
        // The success screen leads to B's single battle screen. Ending it leads to checkout, where
        // the merge option opens a list of tables.
        SingleBattleActivity solo = next(paid, SingleBattleActivity.class);
        click(solo.findViewById(R.id.btn_end_battle));
        waitFor(() -> deliver(3) == 1);
        TablePayActivity pay = next(solo, TablePayActivity.class);
        click(pay.findViewById(R.id.tv_merge_table));
        DialogFragment list = dialog(pay, "MergeTableList");
        RecyclerView tables = list.getView().findViewById(R.id.recycleView);
        // The table list fills in later, so the test waits for at least one item.
        waitFor(() -> tables.getAdapter().getItemCount() > 0);
        click(sendButton(tables, "1号台"));
        DialogFragment result = dialog(pay, "MergeResult");
        click(result.getView().findViewById(R.id.tv_send));
        // A merge record with status 0 is the request still waiting for A.
        waitFor(() -> Store.first("merges", m -> Store.num(m, "status") == 0) != null);
        JsonObject merge = Store.first("merges", m -> Store.num(m, "status") == 0);
        // Once sent, the send button switches to its resend label.
        waitFor(() -> "重新发送合并".equals(((android.widget.TextView) result.getView().findViewById(R.id.tv_send)).getText().toString()));
        tableB.destroy();

        // A is asked on the battle screen and accepts
        signIn(PLAYER_A);
        BattleActivity battle = Robolectric.buildActivity(BattleActivity.class,
                new Intent().putExtra("data", notice)).setup().get();
        waitFor(() -> deliver(1) == 1);
        // The delivered notice shows the MergeVerify dialog on A's battle screen.
        DialogFragment verify = dialog(battle, "MergeVerify");
        click(verify.getView().findViewById(R.id.tv_accept));
        // Accepting sets the merge status to 1 and shows the merged card with B's price.
        waitFor(() -> Store.num(merge, "status") == 1);
        waitFor(() -> battle.findViewById(R.id.cardView_merge).getVisibility() == View.VISIBLE);
        assertEquals("¥ 0.45", text(battle, R.id.tv_merge_price));

        // and cancels it from the merged bills
        click(battle.findViewById(R.id.cardView_merge));
        DialogFragment detail = dialog(battle, "MergeDetail");
        RecyclerView rows = detail.getView().findViewById(R.id.recycleView);
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cencle_merge));
        // Cancelling moves the merge record to status 3.
        waitFor(() -> Store.num(merge, "status") == 3);

        // 单人开灯 ends from the battle screen and goes to checkout
        click(battle.findViewById(R.id.btn_end_battle));
        // Ending single play after the cancelled merge still sends A to checkout for table 1.
        waitFor(() -> deliver(1) == 1);
        TablePayActivity checkout = next(battle, TablePayActivity.class);
        assertEquals("1号台", text(checkout, R.id.tablename));
    }

    private ActivityController<TableActivity> open(int tableId) {
        ActivityController<TableActivity> table = Robolectric.buildActivity(TableActivity.class,
                new Intent().putExtra("tableId", tableId)).setup();
        // Single mode is chosen only after the table's status text has loaded.
        waitFor(() -> !text(table.get(), R.id.tv_status).isEmpty());
        click(table.get().findViewById(R.id.btn_single));
        return table;
    }

    /** The send button of the row for the named table, inside the nested table lists. */
    private static View sendButton(RecyclerView types, String tableName) {
        // The outer list holds groups, each with an inner list of tables. Both levels are laid out
        // in a 1080 by 2000 area so that their rows get view holders. The row whose name matches
        // is returned and clicked by the caller.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 2000);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            RecyclerView inner = types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recycleView);
            inner.measure(0, 0);
            inner.layout(0, 0, 1080, 2000);
            for (int j = 0; j < inner.getAdapter().getItemCount(); j++) {
                View row = inner.findViewHolderForAdapterPosition(j).itemView;
                if (tableName.equals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                    return row;
                }
            }
        }
        // No row with that name fails the test and names the table.
        throw new AssertionError("no table " + tableName);
    }
}
