/*
 * Checks the match history, match result, contestant list and bonus pool screens by driving them
 * under Robolectric and comparing what they show with the seeded match data. Each test builds its
 * first activity, then moves on by clicking and takes the next screen with next or started. Before
 * asserting, it polls with waitFor until a reply has filled the views. The tests keep no state of
 * their own, so the names, prizes and counts checked here only hold while the seeded matches stay
 * as they are.
 */
package com.dortenor.billiards.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.bonus.BonusPoolActivity;
import com.dortenor.billiards.ui.activity.bonus.RewardBonusActivity;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.ui.activity.mine.MyMatchHistoryActivity;
import com.dortenor.billiards.ui.activity.room.ContestantActivity;
import com.dortenor.billiards.ui.activity.room.RoomSelf;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * M10 my match history (from 我的) and a match's result, M7 a match's contestants, M11 the bonus
 * pool (from a match's bonus).
 */
public class HistoryTest extends ServerTestCase {

    /**
     * The finished match and the waiting match must both appear in the same history list, and only
     * the finished row is followed to its result.
     */
    @Test
    public void myHistoryOpensAMatchsResult() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mineTab(main), "我的比赛");
        MyMatchHistoryActivity history = next(main, MyMatchHistoryActivity.class);
        // The list fills after the screen is built, so the rows are looked up only once the first
        // room name has appeared.
        waitFor(() -> shows(history, "星牌台球会所(朝阳店)"));
        // row limits each check to the entry holding that room name, so 已结束 and 冠军 are checked
        // against the finished match's entry and not anywhere on the screen.
        View finished = row(history.getWindow().getDecorView(), "星牌台球会所(朝阳店)");
        assertTrue(shows(finished, "已结束"));
        assertTrue(showsPart(finished, "冠军"));
        View waiting = row(history.getWindow().getDecorView(), "乔氏台球俱乐部");
        assertTrue(shows(waiting, "等待中"));
        assertTrue(showsPart(waiting, "等待匹配"));

        // Clicking the finished row is expected to open RoomSelf, the screen that shows the podium
        // for that match.
        finished.performClick();
        RoomSelf result = next(history, RoomSelf.class);
        // The champion's name is the sign that the result has loaded; the reward and the other two
        // names are then read without waiting again.
        waitFor(() -> text(result, R.id.tv_guan_name).equals("台球小王"));
        assertEquals("2500元", text(result, R.id.tv_guan_reward));
        assertEquals("球王老李", text(result, R.id.tv_ya_name));
        assertEquals("九球少女", text(result, R.id.tv_ji_name));
    }

    /**
     * Opens RoomSelf directly with matchInfoId 2 as an int extra instead of going through the
     * history list.
     */
    @Test
    public void aMatchsResultListsItsContestants() {
        signIn("13800000001");
        RoomSelf result = Robolectric.buildActivity(RoomSelf.class,
                new Intent().putExtra("matchInfoId", 2)).setup().get();
        waitFor(() -> text(result, R.id.tv_guan_name).equals("台球小王"));
        // The click only starts ContestantActivity, so its intent is taken with started and the
        // screen is built by hand.
        result.findViewById(R.id.cansaixuanshou).performClick();
        ContestantActivity players = Robolectric.buildActivity(ContestantActivity.class,
                started(result, ContestantActivity.class)).setup().get();
        // The header count of 4 agrees with the four names checked in the loop below.
        waitFor(() -> text(players, R.id.tv_player_num).equals("参赛选手 4人"));
        for (String name : new String[]{"台球小王", "球王老李", "九球少女", "清台高手"}) {
            assertTrue(name, shows(players, name));
        }
    }

    @Test
    public void aMatchsBonusOpensThePoolAndItsRewardForm() {
        // No sign-in is needed here; this detail screen takes matchId as a string extra, unlike
        // the int matchInfoId used by RoomSelf.
        MatchDetailsActivity detail = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent().putExtra("matchId", "1")).setup().get();
        waitFor(() -> text(detail, R.id.tv_totalbonus).equals("10000.00元"));
        // The total bonus field is itself the control that opens the bonus pool.
        click(detail.findViewById(R.id.tv_totalbonus));
        BonusPoolActivity pool = next(detail, BonusPoolActivity.class);
        pool.findViewById(R.id.btn_bonus_rewards).performClick();
        RewardBonusActivity reward = Robolectric.buildActivity(RewardBonusActivity.class,
                started(pool, RewardBonusActivity.class)).setup().get();
        EditText amount = reward.findViewById(R.id.et_reward);
        // Typing 88 and reading it back shows that the reward field accepts an amount; the screen
        // is identified by its 奖金奖励 title.
        amount.setText("88");
        assertEquals("88", amount.getText().toString());
        assertTrue(shows(reward, "奖金奖励"));
    }
}
