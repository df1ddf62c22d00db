/*
 * Drives NearbyBallRoomActivity under Robolectric after signing in, finding each tab's fragment by
 * its "type" argument and reading the first row straight from its list adapter. Each test waits
 * through waitFor until the server's replies are shown. It then checks the order after the
 * distance sort, that a room collected from its detail screen reaches the collected tab after a
 * pause and resume, and the map screen's marker and address texts. Helpers such as signIn,
 * waitFor, click, clickRow, next and showsPart come from RoomsTestCase and its base class.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.activity.merchant.NearbyBallRoomActivity;
import com.dortenor.billiards.ui.adapter.roomball.BallRoomListAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * R1 nearby rooms (推荐 / 收藏, sorts), R3 collecting a room, R4 a room's map.
 */
public class NearbyRoomsTest extends RoomsTestCase {

    /**
     * Matches the "type" int in each fragment's arguments (0 for the recommended tab, 1 for
     * collected, as the tests use them) and skips fragments without arguments. When no fragment
     * matches, the test fails with an AssertionError instead of getting null.
     */
    private static Fragment page(NearbyBallRoomActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static String firstRoom(Fragment page) {
        // Reads the adapter's data, not the drawn rows, so it reflects the sorted list even before
        // layout. get(0) throws on an empty list, so call it only after a wait has shown rows.
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        BilliardsRoomPojo first = ((BallRoomListAdapter) list.getAdapter()).getAllItem().get(0);
        return first.getBilliardsName();
    }

    @Test
    public void nearbyRoomsAreSortedAndTheCollectedTabListsMine() {
        signIn("13800000001");
        // A saved location gives the distance sort a point to measure from; the map test uses the
        // same coordinates.
        CommonUtils.saveLocationInfo(39.98, 116.31);
        NearbyBallRoomActivity activity = Robolectric.buildActivity(NearbyBallRoomActivity.class).setup().get();
        Fragment recommended = page(activity, 0);
        waitFor(() -> showsPart(recommended.getView(), "星牌台球会所(朝阳店)")
                && showsPart(recommended.getView(), "乔氏台球俱乐部"));
        // Before any sort tap, the second room named above is expected to come first.
        assertEquals("乔氏台球俱乐部", firstRoom(recommended));

        // The first tap on 距离 turns the order round: farthest first.
        click(activity.findViewById(R.id.layout_distance));
        waitFor(() -> firstRoom(recommended).equals("星牌台球会所(朝阳店)"));

        Fragment collected = page(activity, 1);
        waitFor(() -> showsPart(collected.getView(), "星牌台球会所(朝阳店)"));
        // This account is expected to have collected only the first room, so the second must not
        // show on tab 1.
        assertFalse(showsPart(collected.getView(), "乔氏台球俱乐部"));
    }

    @Test
    public void collectingARoomShowsItInTheCollectedTab() {
        signIn("13900000006");
        // The controller is kept so that the activity can be paused and resumed after the collect.
        ActivityController<NearbyBallRoomActivity> controller = Robolectric.buildActivity(NearbyBallRoomActivity.class).setup();
        NearbyBallRoomActivity activity = controller.get();
        Fragment recommended = page(activity, 0);
        waitFor(() -> showsPart(recommended.getView(), "乔氏台球俱乐部"));
        // Checks that the room is not collected yet, so the final wait proves the tap did the
        // collecting.
        assertFalse(showsPart(page(activity, 1).getView(), "乔氏台球俱乐部"));

        clickRow(recommended.getView(), "乔氏台球俱乐部");
        BallRoomDetailActivity detail = next(activity, BallRoomDetailActivity.class);
        waitFor(() -> showsPart(detail, "乔氏台球俱乐部"));
        click(detail.findViewById(R.id.iv_collect));
        // waitFor polls until the latest toast text is the collect-success message.
        waitFor(() -> "收藏成功！".equals(toast()));

        // A pause and resume runs the activity's lifecycle again, and the collected tab is
        // expected to pick up the new room on that path; without it the final wait has nothing to
        // trigger a refresh.
        controller.pause().resume();
        waitFor(() -> showsPart(page(activity, 1).getView(), "乔氏台球俱乐部"));
    }

    @Test
    public void aRoomsMapShowsItsMarkerAndBothAddresses() {
        signIn("13800000001");
        CommonUtils.saveLocationInfo(39.98, 116.31);
        NearbyBallRoomActivity activity = Robolectric.buildActivity(NearbyBallRoomActivity.class).setup().get();
        Fragment recommended = page(activity, 0);
        waitFor(() -> showsPart(recommended.getView(), "星牌台球会所(朝阳店)"));
        clickRow(recommended.getView(), "星牌台球会所(朝阳店)");
        BallRoomDetailActivity detail = next(activity, BallRoomDetailActivity.class);
        // The open-status suffix shows once the detail reply has arrived, so the map link is used
        // only after that.
        waitFor(() -> showsPart(detail, "（营业中）"));
        click(detail.findViewById(R.id.tv_map));
        TabMapActivity map = next(detail, TabMapActivity.class);

        View marker = map.findViewById(R.id.map_view);
        waitFor(() -> shows(marker, "星牌台球会所(朝阳店)"));
        assertTrue(shows(marker, "北京市　朝阳区"));
        assertTrue(showsPart(marker, "直线距离："));
        assertEquals("北京市朝阳区建外街道建国路88号", text(map, R.id.tv_target_location));
        // 我的位置 is the address after the township.
        assertEquals("中关村大街27号", text(map, R.id.tv_my_location));
    }
}
