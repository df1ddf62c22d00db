/*
 * Robolectric tests of the duan leaderboard. openDuanRank builds CheckRankActivity, taps its duan
 * image and follows next into RankActivity. names reads the player names of the RankListFragment
 * whose region argument matches. Two tests sign in first, and the third runs without a login. The
 * war-zone test picks a new zone in a dialog, then opens a fresh leaderboard to read the zone
 * back.
 */
package com.dortenor.billiards.records;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.rank.CheckRankActivity;
import com.dortenor.billiards.ui.activity.rank.RankActivity;
import com.dortenor.billiards.ui.fragment.rank.RankListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaderboards (B10) and setting my war zone from them (B11).
 */
public class RankTest extends RecordsTestCase {

    private RankActivity openDuanRank() {
        CheckRankActivity check = Robolectric.buildActivity(CheckRankActivity.class).setup().get();
        // iv_duan is waited for because performClick on a missing view would throw a
        // NullPointerException.
        waitFor(() -> check.findViewById(R.id.iv_duan) != null);
        check.findViewById(R.id.iv_duan).performClick();
        return next(check, RankActivity.class);
    }

    /** Player names of the region's list, top first. */
    private static List<String> names(RankActivity rank, String region) {
        List<String> names = new ArrayList<>();
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped. If several fragments share a region, their
            // names are appended one after another.
            if (f instanceof RankListFragment && f.getView() != null
                    && region.equals(f.getArguments().getString("region"))) {
                RecyclerView list = f.getView().findViewById(R.id.recycleView);
                // Only laid-out children are read, in screen order, so index 0 is the top row.
                for (int i = 0; i < list.getChildCount(); i++) {
                    names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
                }
            }
        }
        return names;
    }

    @Test
    public void duanLeaderboardListsPlayersByDuanWithMyRankAndZoneTabs() {
        signIn("13800000001");
        RankActivity rank = openDuanRank();

        // The area list must hold exactly 2 names. The country list needs at least 4, since only
        // its first four names are compared.
        waitFor(() -> names(rank, "area").size() == 2 && names(rank, "country").size() >= 4);
        assertEquals("段位排行榜", text(rank, R.id.tv_title));
        assertEquals("朝阳区", text(rank, R.id.radio_area));
        assertEquals(List.of("球王老李", "清台高手", "台球小王", "九球少女"), names(rank, "country").subList(0, 4));
        assertEquals(List.of("台球小王", "九球少女"), names(rank, "area"));
        waitFor(() -> shows(rank, "黄金III"));
    }

    @Test
    public void pickingAWarZoneSavesItAndRebuildsTheTabs() {
        signIn("13800000001");
        RankActivity rank = openDuanRank();
        waitFor(() -> "朝阳区".equals(text(rank, R.id.radio_area)));

        rank.findViewById(R.id.iv_check_address).performClick();
        // The dialog's choices are clicked in order: province, then district, then 确定.
        click(dialogRoot(), "上海");
        click(dialogRoot(), "浦东新区");
        click(dialogRoot(), "确定");

        waitFor(() -> "浦东新区".equals(text(rank, R.id.radio_area)));
        assertEquals("上海", text(rank, R.id.raido_province));
        // A second RankActivity is opened, so the zone it shows comes from what the pick saved and
        // not from the first screen.
        RankActivity again = openDuanRank();
        waitFor(() -> "浦东新区".equals(text(again, R.id.radio_area)));
        waitFor(() -> names(again, "area").size() == 2);
        assertEquals(List.of("清台高手", "台球小王"), names(again, "area"));
    }

    @Test
    public void leaderboardWithoutALoginSaysSoAndListsNobody() {
        // With no signIn, the leaderboard's requests end in the expired-login toast, and no rows
        // are listed.
        RankActivity rank = openDuanRank();

        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), names(rank, "country"));
        assertEquals("全省", text(rank, R.id.raido_province));
    }
}
