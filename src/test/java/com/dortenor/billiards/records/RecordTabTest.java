/*
 * Robolectric tests of the 战绩 tab on the main screen. recordTab builds MainActivity, clicks 战绩 and
 * returns the BetRecordFragment's view. list finds the RecyclerView inside layout_container. Each
 * test signs in as a phone number and builds its own tab. It then switches among the ranked,
 * confrontation, match, all-games and opponents views by clicking their labels and reads the rows
 * through list. The last test opens SeasonListDialog from the arrow and reads its season rows.
 */
package com.dortenor.billiards.records;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.fragment.BetRecordFragment;
import com.dortenor.billiards.widget.dialog.SeasonListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 战绩 tab (B1–B7) and the season history dialog (B9, the arrow beside the season).
 */
public class RecordTabTest extends RecordsTestCase {

    /** The 战绩 tab's page, opened from the app's main screen. */
    private static View recordTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "战绩");
        // The first BetRecordFragment found is used, and its view is returned as it stands.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BetRecordFragment) {
                return f.getView();
            }
        }
        // The test fails here if clicking 战绩 added no BetRecordFragment.
        throw new AssertionError("no 战绩 page");
    }

    private static RecyclerView list(View tab) {
        // The list is looked up again on each call instead of being kept, so after a view switch
        // the list now inside layout_container is the one read.
        return tab.findViewById(R.id.layout_container).findViewById(R.id.recycler_view);
    }

    @Test
    public void summaryShowsMeAndTheCurrentSeasonWithRankedBattles() {
        signIn("13800000001");
        View tab = recordTab();

        // Both the season heading and the two ranked rows must show before any field is read.
        waitFor(() -> shows(tab, "当前赛季(2024春季赛)") && list(tab).getChildCount() == 2);
        assertEquals("台球小王", text(tab, R.id.tv_user_name));
        assertEquals("朝阳区", text(tab, R.id.tv_war_zone));
        assertEquals("黄金III", text(tab, R.id.tv_user_at));
        assertEquals("50.0%", text(tab, R.id.duijushenglv));
        assertEquals("1", text(tab, R.id.jibaiduishou));
        waitFor(() -> shows(tab, "对战:15场"));
        assertEquals("铂金I", text(tab, R.id.tv_history_duan));
        assertEquals("清台高手", text(list(tab).getChildAt(0), R.id.tv_user_name));
        assertEquals("失败", text(list(tab).getChildAt(1), R.id.tv_result));
    }

    @Test
    public void confrontationAndAllGamesListTheSeasonsBattles() {
        signIn("13800000001");
        View tab = recordTab();
        waitFor(() -> list(tab).getChildCount() == 2);

        // tv_battle switches to confrontation battles, with 17 games in 2 rows. tv_all below then
        // shows 32 games in 4 rows.
        tab.findViewById(R.id.tv_battle).performClick();
        waitFor(() -> shows(tab, "对战:17场") && list(tab).getChildCount() == 2);
        assertEquals("4:5", text(list(tab).getChildAt(0), R.id.tv_point));
        assertEquals("球王老李", text(list(tab).getChildAt(1), R.id.tv_user_name));

        tab.findViewById(R.id.tv_all).performClick();
        waitFor(() -> shows(tab, "对战:32场") && list(tab).getChildCount() == 4);
    }

    @Test
    public void matchPageShowsTheSeasonsMatches() {
        // This user has no ranked games in the current season, which is why the summary first
        // shows 0 games.
        signIn("13800000002");
        View tab = recordTab();
        waitFor(() -> shows(tab, "当前赛季(2024春季赛)") && shows(tab, "对战:0场"));

        // tv_match switches to match games, with 7 games in 1 row.
        tab.findViewById(R.id.tv_match).performClick();
        waitFor(() -> shows(tab, "对战:7场") && list(tab).getChildCount() == 1);
        assertEquals("九球少女", text(list(tab).getChildAt(0), R.id.tv_user_name));
        assertEquals("5:2", text(list(tab).getChildAt(0), R.id.tv_point));
    }

    @Test
    public void opponentsOverviewFiltersAndOpensBattlesAgainstOne() {
        signIn("13800000001");
        View tab = recordTab();
        waitFor(() -> list(tab).getChildCount() == 2);

        // tv_fucker opens the opponents overview, and its counts are read inside layout_container.
        // The first filter lists 1 row, and btn_win_fail below lists 2.
        tab.findViewById(R.id.tv_fucker).performClick();
        View players = tab.findViewById(R.id.layout_container);
        waitFor(() -> "2人".equals(text(players, R.id.tv_win_fail)) && list(tab).getChildCount() == 1);
        assertEquals("3人", text(players, R.id.tv_all_player));
        assertEquals("1人", text(players, R.id.tv_fucker));
        assertEquals("清台高手", text(list(tab).getChildAt(0), R.id.tv_user_name));

        players.findViewById(R.id.btn_win_fail).performClick();
        waitFor(() -> list(tab).getChildCount() == 2);
        assertEquals("球王老李", text(list(tab).getChildAt(0), R.id.tv_user_name));

        // Tapping the first opponent opens a dialog of the battles against that player. Rows are
        // counted only if they hold tv_point, so any other row is left out.
        list(tab).getChildAt(0).performClick();
        RecyclerView battles = dialogRoot().findViewById(R.id.recycler_view);
        waitFor(() -> rows(battles, R.id.tv_point).size() == 2);
        assertEquals("球王老李", text(dialogRoot(), R.id.tv_user_name2));
        assertEquals("4:5", text(rows(battles, R.id.tv_point).get(0), R.id.tv_point));
        assertEquals("5:3", text(rows(battles, R.id.tv_point).get(1), R.id.tv_point));
    }

    @Test
    public void aSeasonWithNoBattlesShowsTheEmptyState() {
        // This number has no battles in the current season, so the win rate falls to 0.0% and the
        // list is empty.
        signIn("13900000009");
        View tab = recordTab();

        waitFor(() -> shows(tab, "当前赛季(2024春季赛)") && shows(tab, "对战:0场"));
        assertEquals("0.0%", text(tab, R.id.duijushenglv));
        assertEquals(0, list(tab).getChildCount());
    }

    @Test
    public void seasonHistoryListsEverySeasonWithMyResults() {
        signIn("13800000001");
        // The arrow is clicked on a freshly built tab. The dialog is then taken as the latest one
        // shown and cast to SeasonListDialog.
        click(recordTab().findViewById(R.id.iv_arrow));
        SeasonListDialog dialog = (SeasonListDialog) ShadowDialog.getLatestDialog();
        RecyclerView seasons = dialog.findViewById(R.id.recycler_view);

        // Two seasons are expected, with the current one, 2024春季赛, first.
        waitFor(() -> seasons.getChildCount() == 2);
        assertEquals("2024春季赛", text(seasons.getChildAt(0), R.id.tv_season));
        assertEquals("黄金III", text(seasons.getChildAt(0), R.id.tv_user_at));
        assertEquals("1人", text(seasons.getChildAt(0), R.id.tv_win_fail));
        assertEquals("2023秋季赛", text(seasons.getChildAt(1), R.id.tv_season));
    }
}
