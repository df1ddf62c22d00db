/*
 * Robolectric tests of a player's business card. openCard starts BusinessCardActivity with userId
 * 1, and page searches the card's fragment tree for one record page by its type. The waitFor
 * conditions call page again on every check, because page returns null until the matching fragment
 * has a view. The first test reads the ranked, cash and all-games pages. The second taps the lost
 * ranked battle and reads its analysis dialog through dialogRoot.
 */
package com.dortenor.billiards.records;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.mine.BusinessCardActivity;
import com.dortenor.billiards.ui.fragment.mine.FightFragment;
import com.dortenor.billiards.ui.fragment.mine.PwFragment;
import com.dortenor.billiards.ui.fragment.mine.XjFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A player's record pages on the business card (B14) and one battle's analysis from them (B8).
 */
public class FightTest extends RecordsTestCase {

    /** The record page of the card's 战绩 tab: a PwFragment by type, or the XjFragment for -1. */
    private static View page(BusinessCardActivity card, int type) {
        // Only a FightFragment whose type argument is 0 is searched, and its child fragments are
        // the record pages.
        for (Fragment tab : card.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FightFragment && tab.getArguments().getInt("type") == 0) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // Any negative type selects the XjFragment, not only -1. For example,
                    // page(card, 2) needs a PwFragment whose type argument is 2.
                    boolean match = type < 0 ? f instanceof XjFragment
                            : f instanceof PwFragment && f.getArguments().getInt("type") == type;
                    // A matching fragment with no view yet is skipped, so the search goes on to
                    // later fragments and may end with no result.
                    if (match && f.getView() != null) {
                        return f.getView();
                    }
                }
            }
        }
        // Callers expect null here and check for it in their conditions before reading the view.
        return null;
    }

    private static BusinessCardActivity openCard() {
        // The userId extra 1 picks whose card is shown. The signIn before it supplies the login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class).putExtra("userId", 1);
        return Robolectric.buildActivity(BusinessCardActivity.class, intent).setup().get();
    }

    @Test
    public void recordPagesShowRankedCashAndAllGamesOfTheSeason() {
        signIn("13800000001");
        BusinessCardActivity card = openCard();

        waitFor(() -> page(card, 0) != null && shows(page(card, 0), "对战:15场"));
        assertEquals("黄金III", text(page(card, 0), R.id.tv_cur_duan));
        assertEquals("铂金I", text(page(card, 0), R.id.tv_history_duan));
        waitFor(() -> shows(page(card, -1), "1\n冠军"));
        assertEquals("现金赛", text(page(card, -1), R.id.tv_type));
        // This counts the adapter's items, not the laid-out children, so all 4 entries of the
        // type-2 page are counted.
        waitFor(() -> ((RecyclerView) page(card, 2).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        assertEquals("对战:32场", text(page(card, 2), R.id.tv_player_num));
    }

    @Test
    public void tappingARankedBattleShowsItsAnalysis() {
        signIn("13800000001");
        BusinessCardActivity card = openCard();
        waitFor(() -> page(card, 0) != null
                && ((RecyclerView) page(card, 0).findViewById(R.id.recycler_view)).getChildCount() == 2);
        // The view is looked up once the condition above has held. RecordsTestCase's tall screen
        // lets both rows be laid out as children 0 and 1.
        RecyclerView rows = page(card, 0).findViewById(R.id.recycler_view);
        assertEquals("清台高手", text(rows.getChildAt(0), R.id.tv_user_name));
        assertEquals("5:3", text(rows.getChildAt(0), R.id.tv_point));
        assertEquals("失败", text(rows.getChildAt(1), R.id.tv_result));

        // Row 1 is the battle just asserted as 失败. Clicking it opens the analysis dialog that the
        // next lines read.
        rows.getChildAt(1).performClick();
        waitFor(() -> "九球少女".equals(text(dialogRoot(), R.id.tv_user_name2)));
        assertEquals("台球小王", text(dialogRoot(), R.id.tv_user_name1));
        assertEquals("2:5", text(dialogRoot(), R.id.tv_point));
        assertEquals("扫一扫排位赛", text(dialogRoot(), R.id.tv_type));
        assertEquals("70:0", text(dialogRoot(), R.id.tv_time_long));
    }
}
