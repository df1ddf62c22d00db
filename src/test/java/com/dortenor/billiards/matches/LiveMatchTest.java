/*
 * Checks the screens of a match a player is in: its status, the live page, the bracket and a
 * scene's pairings. liveMatch builds the status screen for a matchInfoId and follows its 实况 button
 * to the live page. clickUntilStarted repeats a click on the live page until a screen has been
 * started, then returns that screen's intent so the test can build it. Tests sign in first, then
 * poll with waitFor for replies before checking text anywhere on a screen or within one row. Match
 * 2 has pairings and match 1 has none, which is why the last test uses 1.
 */
package com.dortenor.billiards.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.BetActivity;
import com.dortenor.billiards.ui.activity.match.MatchRealTimeActivity;
import com.dortenor.billiards.ui.activity.match.MatchStatuesActivity;
import com.dortenor.billiards.ui.activity.room.UniversalTableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * M5 my registered match's status, M6 the live match page, M8 the bracket, M9 a scene's pairings.
 */
public class LiveMatchTest extends ServerTestCase {

    /** The live page, opened by 实况 on the match's status screen (which the 约局 list opens). */
    private static MatchRealTimeActivity liveMatch(int matchInfoId) {
        // Only the matchInfoId int extra is passed and no sign-in happens here, so each caller
        // signs in before calling this.
        MatchStatuesActivity status = Robolectric.buildActivity(MatchStatuesActivity.class,
                new Intent().putExtra("matchInfoId", matchInfoId)).setup().get();
        click(status.findViewById(R.id.tv_live));
        return next(status, MatchRealTimeActivity.class);
    }

    /** Clicks until the click starts a screen (the button waits for the scenes to arrive). */
    private static Intent clickUntilStarted(Activity activity, int id, Class<?> screen) {
        // Each poll clicks again because an early click starts nothing; the check peeks at the
        // started intent without taking it, so started below can still read it.
        waitFor(() -> {
            activity.findViewById(id).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return started(activity, screen);
    }

    @Test
    public void aSignUpInTheBookingsOpensItsStatus() {
        signIn("13800000001");
        BetActivity bets = Robolectric.buildActivity(BetActivity.class).setup().get();
        // The list is reached through the first fragment's first child fragment, so this depends
        // on how BetActivity nests its fragments.
        RecyclerView list = bets.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The rows are tall: scroll until the sign-up row is laid out.
        waitFor(() -> {
            if (shows(list, "现金赛")) {
                return true;
            }
            // Scrolls 200 pixels per poll until the row is laid out and can be found.
            list.scrollBy(0, 200);
            return false;
        });
        // Clicking the sign-up row, marked 现金赛, opens the status screen for that booking.
        row(list, "现金赛").performClick();
        MatchStatuesActivity status = next(bets, MatchStatuesActivity.class);
        waitFor(() -> text(status, R.id.tv_matchname).equals("乔氏杯中八公开赛"));
        assertEquals("比赛未开始", text(status, R.id.tv_status));
        // Both status lines show that the match has not started and that no table or opponent has
        // been assigned yet.
        assertEquals("等待分配球桌对手中…", text(status, R.id.tv_status1));
        // The prize amounts arrive after the match name, so they get a wait of their own.
        waitFor(() -> shows(status, "5000.0元"));
        assertTrue(shows(status, "冠军"));
        assertTrue(shows(status, "殿军"));
    }

    @Test
    public void theLivePageShowsMyStatusAndPrizes() {
        // Signs in as the player whose own entry the live page shows, 清台高手, whose table field
        // reads 淘汰 instead of a table.
        signIn("13800000004");
        MatchRealTimeActivity live = liveMatch(2);
        waitFor(() -> text(live, R.id.biaoti).equals("星牌周末九球赛"));
        assertEquals("淘汰", text(live, R.id.tv_table_name));
        assertEquals("清台高手", text(live, R.id.tv_user_name1));
        // The prizes load after the title, so the champion reward is waited for before the
        // last-place reward is read.
        waitFor(() -> text(live, R.id.tv_guan_reward).equals("2500.0元"));
        assertEquals("200.0元", text(live, R.id.tv_dian_reward));
    }

    @Test
    public void theBracketListsTheScenesAndTheFirstScenesPairings() {
        signIn("13800000001");
        MatchRealTimeActivity live = liveMatch(2);
        UniversalTableActivity table = Robolectric.buildActivity(UniversalTableActivity.class,
                clickUntilStarted(live, R.id.jinjibiao, UniversalTableActivity.class)).setup().get();
        // The scene names are checked at once, and only the pairings are waited for.
        assertTrue(shows(table, "预赛"));
        assertTrue(shows(table, "决赛"));
        waitFor(() -> shows(table, "3号台"));
        // Each row check looks inside the entry for that table, so the player and the 进行中 status
        // must sit on table 3's row, and 等待中 on table 2's.
        assertTrue(shows(row(table.getWindow().getDecorView(), "3号台"), "台球小王"));
        assertTrue(shows(row(table.getWindow().getDecorView(), "3号台"), "进行中"));
        assertTrue(shows(row(table.getWindow().getDecorView(), "2号台"), "等待中"));
    }

    @Test
    public void choosingASceneShowsItsPairings() {
        signIn("13800000001");
        MatchRealTimeActivity live = liveMatch(2);
        UniversalTableActivity table = Robolectric.buildActivity(UniversalTableActivity.class,
                clickUntilStarted(live, R.id.jinjibiao, UniversalTableActivity.class)).setup().get();
        waitFor(() -> shows(table, "3号台"));
        ((android.view.View) find(table.getWindow().getDecorView(), "决赛").getParent()).performClick();
        waitFor(() -> shows(table, "1号台"));
        // Table 3 from the first scene must be gone, so choosing a scene replaces the pairings
        // instead of adding to them.
        assertFalse(shows(table, "3号台"));
        assertTrue(shows(row(table.getWindow().getDecorView(), "1号台"), "球王老李"));
        assertTrue(shows(row(table.getWindow().getDecorView(), "1号台"), "清台高手"));
        assertTrue(shows(row(table.getWindow().getDecorView(), "1号台"), "匹配中"));
    }

    @Test
    public void aSceneWithoutPairingsSaysSo() {
        signIn("13800000001");
        MatchRealTimeActivity live = liveMatch(1);
        UniversalTableActivity table = Robolectric.buildActivity(UniversalTableActivity.class,
                clickUntilStarted(live, R.id.jinjibiao, UniversalTableActivity.class)).setup().get();
        // Match 1 has no pairings for its first scene, so the empty-state text is shown.
        waitFor(() -> shows(table, "暂无对阵"));
    }
}
