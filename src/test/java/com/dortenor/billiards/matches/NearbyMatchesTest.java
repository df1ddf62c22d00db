/*
 * Covers the nearby matches list, its sort buttons, the match detail it opens and collecting a
 * match. nearby opens the list from the home grid. page finds a tab's fragment by its type
 * argument, with 0 used for recommended and 1 for collected. names reads the titles of the rows
 * laid out at that moment, in order. Every sort click sends a request, so tests call settle before
 * reading the order. Collecting depends on the user: one user collects a match for the first time
 * and gets 收藏成功, while another already has match 1 and gets 已收藏.
 */
package com.dortenor.billiards.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.ui.activity.match.MatchNearbyActivity;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.activity.mine.MyCollectActivity;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * M1 nearby matches (from the home grid's 附近比赛 tile; 推荐 sorted, 收藏), M2 a match's detail and
 * prizes (call, map, share), M3 collect a match.
 */
public class NearbyMatchesTest extends ServerTestCase {

    /**
     * Looks fragments up by their type argument, not by position, and fails the test with an
     * AssertionError when none matches; the collected page is looked up only after its tab has
     * been clicked.
     */
    private static Fragment page(MatchNearbyActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Nearby matches, opened by the home grid's 附近比赛 tile. */
    private static MatchNearbyActivity nearby() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = homeTab(main).findViewById(R.id.recyclerView);
        // Waits until all seven tiles are laid out; the sixth, at index 5, is the 附近比赛 tile.
        waitFor(() -> grid.getChildCount() == 7);
        click(grid.getChildAt(5));
        return next(main, MatchNearbyActivity.class);
    }

    /** Match names in list order. */
    private static List<String> names(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        // Only the rows laid out at the moment are read, so a row scrolled off screen would be
        // missed; here both matches fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void recommendedMatchesSortAndOpenTheDetail() {
        // The location is saved before the list opens, so the first request already carries it.
        CommonUtils.saveLocationInfo(39.9087, 116.4605);
        MatchNearbyActivity activity = nearby();
        Fragment recommended = page(activity, 0);
        // Each click sends a request; settle() lets all replies land before the order is read.
        settle();
        assertEquals(2, names(recommended).size());
        // Nearest first: the 星牌 match is at the room the user stands in.
        assertEquals("星牌周末九球赛", names(recommended).get(0));
        assertTrue(shows(recommended.getView(), "赛场：星牌台球会所(朝阳店)"));
        assertTrue(shows(recommended.getView(), "报名费：¥100"));

        // Distance puts 乔氏杯中八公开赛 first, price puts 星牌周末九球赛 first, and bonus, clicked twice, leaves
        // 乔氏杯中八公开赛 first again; each step checks only the head of the list.
        activity.findViewById(R.id.layout_distance).performClick();
        settle();
        assertEquals("乔氏杯中八公开赛", names(recommended).get(0));
        activity.findViewById(R.id.layout_price).performClick();
        settle();
        assertEquals("星牌周末九球赛", names(recommended).get(0));
        activity.findViewById(R.id.layout_bonus).performClick();
        settle();
        activity.findViewById(R.id.layout_bonus).performClick();
        settle();
        assertEquals("乔氏杯中八公开赛", names(recommended).get(0));

        // Opening the detail from the sorted list must still show that match's room, fee, total
        // bonus and the 立即报名 button.
        row(recommended.getView(), "乔氏杯中八公开赛").performClick();
        MatchDetailsActivity detail = next(activity, MatchDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_matchname).equals("乔氏杯中八公开赛"));
        assertEquals("乔氏台球俱乐部", text(detail, R.id.tv_ballroom_name));
        assertEquals("报名费：100", text(detail, R.id.tv_registery_fee));
        assertEquals("10000.00元", text(detail, R.id.tv_total_bonus));
        assertEquals("立即报名", text(detail, R.id.tv_pay));
        // The prize lines arrive after the match fields, so the champion prize is waited for
        // before the last-place prize is read.
        waitFor(() -> text(detail, R.id.tv_guan_free).equals("冠军5000.0元"));
        assertEquals("殿军500.0元", text(detail, R.id.tv_dian_free));

        detail.findViewById(R.id.tv_tel).performClick();
        // The call button starts a dial intent whose data is a tel: URI with the room's number.
        assertEquals("tel:010-62550002", shadowOf(detail).getNextStartedActivity().getDataString());
        // The empty waits between clicks let the debounced buttons accept the next click.
        waitFor(() -> true);
        detail.findViewById(R.id.tv_map).performClick();
        assertEquals("乔氏台球俱乐部", started(detail, TabMapActivity.class).getStringExtra("tabName"));
        waitFor(() -> true);
        detail.findViewById(R.id.iv_share).performClick();
        // Sharing shows a fragment tagged share, which is waited for because it appears after the
        // click returns.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("share") != null);
    }

    @Test
    public void aCollectedMatchShowsUnderCollected() {
        // Signs in as a user who has not collected match 2, so the first collect succeeds.
        signIn("13800000003");
        MatchDetailsActivity detail = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent().putExtra("matchId", "2")).setup().get();
        waitFor(() -> text(detail, R.id.tv_matchname).equals("星牌周末九球赛"));
        detail.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        MatchNearbyActivity activity = nearby();
        activity.findViewById(R.id.radio_collect).performClick();
        Fragment collected = page(activity, 1);
        // The collected tab fills after its request returns, then it must hold the newly collected
        // match and not the other one.
        waitFor(() -> names(collected).contains("星牌周末九球赛"));
        assertFalse(names(collected).contains("乔氏杯中八公开赛"));
    }

    @Test
    public void aMatchInMyCollectionsOpensTheSameDetail() {
        signIn("13800000001");
        MyCollectActivity collects = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Switches my collections to its 比赛 tab before looking for the match row.
        find(collects.getWindow().getDecorView(), "比赛").performClick();
        waitFor(() -> shows(collects, "乔氏杯中八公开赛"));
        row(collects.getWindow().getDecorView(), "乔氏杯中八公开赛").performClick();
        // The row passes matchId as the string 1, the same extra the detail screen is built with
        // elsewhere.
        assertEquals("1", started(collects, MatchDetailsActivity.class).getStringExtra("matchId"));
    }

    @Test
    public void collectingTwiceIsRefused() {
        signIn("13800000001");
        MatchDetailsActivity detail = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent().putExtra("matchId", "1")).setup().get();
        waitFor(() -> text(detail, R.id.tv_matchname).equals("乔氏杯中八公开赛"));
        detail.findViewById(R.id.iv_collect).performClick();
        // This user already has match 1 collected, so a second collect is refused with 已收藏.
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }
}
