/*
 * Robolectric tests of my battle records, all signed in as the same number. The history test
 * starts MyBattleListActivity through its launcher from a bare host activity, then follows next
 * into the list and into the detail screen of a tapped row. The profile tests build
 * MyRecordActivity directly. They switch its match type and season through popups, or move its
 * pager to page 1 and read that page's fragment view.
 */
package com.dortenor.billiards.records;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.mine.MyBattleDetailActivity;
import com.dortenor.billiards.ui.activity.mine.MyBattleListActivity;
import com.dortenor.billiards.ui.activity.mine.MyRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * My battle history and a battle's detail (B12); my battle profile by season and type (B13).
 */
public class MyBattleTest extends RecordsTestCase {

    @Test
    public void battleHistoryListsMyBattlesNewestFirstAndOpensOne() {
        signIn("13800000001");
        // A plain Activity is built only so that launcher has an activity to start the list from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyBattleListActivity.launcher(host);
        Activity list = next(host, MyBattleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        // Only rows holding tv_battle_type are counted, so a header or footer is left out. Six
        // battles are expected.
        waitFor(() -> rows(rows, R.id.tv_battle_type).size() == 6);
        // Row 0 is the newest battle. Its type and score share one view, split by a newline.
        assertEquals("面对面对抗赛\n1:0", text(rows.getChildAt(0), R.id.tv_battle_type));
        // row finds the row by this exact type-and-score text, whatever its position in the list.
        row(rows, "扫一扫对抗赛\n4:5").performClick();

        Activity screen = next(list, MyBattleDetailActivity.class);
        assertEquals("台球小王", text(screen, R.id.tv_user_name1));
        assertEquals("球王老李", text(screen, R.id.tv_user_name2));
        assertEquals("钻石II", text(screen, R.id.duanwei2));
        assertEquals("01:30", text(screen, R.id.tv_point));
    }

    @Test
    public void battleProfileSwitchesTypeAndSeasonAndShowsAnEmptySeason() {
        signIn("13800000001");
        Activity record = Robolectric.buildActivity(MyRecordActivity.class).setup().get();

        // The opponent count is the last figure the condition checks. The whole-season figures
        // below are read only once it reads 3.
        waitFor(() -> "对战:3人".equals(text(record, R.id.duizhan_count)));
        assertEquals("全部对局", text(record, R.id.game_name));
        assertEquals("32", text(record, R.id.quanbuchangci));
        assertEquals("50.0%", text(record, R.id.shenglv));

        // The type menu followed by btn_rank narrows the figures to the 15 ranked games against 2
        // opponents.
        record.findViewById(R.id.btn_match_type).performClick();
        popup().findViewById(R.id.btn_rank).performClick();
        waitFor(() -> "对战:2人".equals(text(record, R.id.duizhan_count)));
        assertEquals("15", text(record, R.id.quanbuchangci));
        assertEquals("黄金III", text(record, R.id.suoyouduizhandanjuyongshi));
        // Season 1's rank battles 2 and 3: gradeRate (0.4 + 0.62) / 2, defent (66 + 74) / 2,
        // and 8100 s over 15 games each.
        assertEquals("0.51", text(record, R.id.defenbi));
        assertEquals("70", text(record, R.id.cekongli));
        assertEquals("540", text(record, R.id.juyongshi));

        // The season menu is used to pick 2023秋季赛, a season without battles. Its figures come out
        // as zeros and 0.0%.
        record.findViewById(R.id.btn_cur).performClick();
        click(popup(), "2023秋季赛");
        waitFor(() -> "对战:0人".equals(text(record, R.id.duizhan_count)));
        assertEquals("2023秋季赛", text(record, R.id.cur_v_1));
        assertEquals("0", text(record, R.id.quanbuchangci));
        assertEquals("0.0%", text(record, R.id.shenglv));
    }

    @Test
    public void allSeasonsTabShowsTheBattlesOfEverySeason() {
        signIn("13800000001");
        Activity record = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        ViewPager pager = record.findViewById(R.id.view_pager);
        waitFor(() -> "32".equals(text(record, R.id.quanbuchangci)));

        record.findViewById(R.id.btn_all).performClick();
        // The pager's position is asserted right after the click, with no wait.
        assertEquals(1, pager.getCurrentItem());
        // The view is taken once from the adapter's fragment at position 1, so every later read
        // goes to that same view.
        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // Season 1's four battles and season 2's battle 6 (won 5:1): 38 games, 3 of 5 won.
        waitFor(() -> "38".equals(text(all, R.id.quanbuchangci)));
        assertEquals("60.0%", text(all, R.id.shenglv));
    }
}
