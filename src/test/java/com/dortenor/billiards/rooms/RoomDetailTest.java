/*
 * Opens BallRoomDetailActivity with a "matchId" extra and waits until the detail and today's goods
 * are shown. It then checks the room texts, the prices for each day tab, dialing, the map screen's
 * navigate button and the share sheet. The weekday and weekend tabs are found by walking seven
 * days from today. showDay maps a day offset to the Monday-first week number 1..7 that the goods
 * carry. Other apps are handled through Robolectric shadows: started intents are read back, and
 * installing a package into the shadow package manager switches the navigate path.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.adapter.match.BallTabAdapter;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * R2 room detail and prices, R4 call / map / navigate, R5 share.
 */
public class RoomDetailTest extends RoomsTestCase {

    private static BallRoomDetailActivity detail(String id) {
        // The room id travels in the "matchId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallRoomDetailActivity.class).putExtra("matchId", id);
        BallRoomDetailActivity activity = Robolectric.buildActivity(BallRoomDetailActivity.class, intent).setup().get();
        // Waits on the open-status suffix, which shows once the detail reply has arrived.
        waitFor(() -> showsPart(activity, "（营业中）"));
        // Today's goods too, so that a later day's reply is not overtaken by them.
        settle();
        return activity;
    }

    @Test
    public void detailShowsTheRoomAndEachWeekdaysTablePrices() {
        signIn("13800000001");
        BallRoomDetailActivity activity = detail("1");
        assertTrue(showsPart(activity, "星牌台球会所(朝阳店)"));
        assertTrue(showsPart(activity, "北京市朝阳区建国路88号"));
        assertTrue(showsPart(activity, "10:00-02:00"));
        assertTrue(showsPart(activity, "很好"));

        int weekday = -1;
        int weekend = -1;
        Calendar calendar = Calendar.getInstance();
        // Scans today and the next six days, putting each offset into weekday or weekend; the last
        // of each kind wins. Seven days in a row always hold both kinds, so neither stays -1.
        // Example: if today is Friday, offsets 1 and 2 are weekend, so weekend ends at 2 and
        // weekday at 6 (Thursday).
        for (int i = 0; i < 7; i++) {
            int dow = calendar.get(Calendar.DAY_OF_WEEK);
            if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) {
                weekend = i;
            } else {
                weekday = i;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // 中式黑八 has a lower price before 14:00 on weekdays only.
        showDay(activity, weekday);
        assertTrue(showsPart(activity, "优惠时段20.0元/小时"));
        assertTrue(showsPart(activity, "美式九球"));
        assertTrue(showsPart(activity, "35.0"));
        showDay(activity, weekend);
        assertFalse(showsPart(activity, "优惠时段"));
        assertTrue(showsPart(activity, "中式黑八"));
    }

    /** Picks the day (0 today .. 6) and waits for that weekday's goods. */
    private static void showDay(BallRoomDetailActivity activity, int day) {
        RadioGroup days = activity.findViewById(R.id.radio_group_date);
        click(days.getChildAt(day));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        // Converts Calendar's Sunday-first numbering (Sunday 1 .. Saturday 7) to Monday 1 ..
        // Sunday 7. Sunday gives 7, Monday (2) gives 1 and Saturday (7) gives 6.
        int week = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
        BallTabAdapter goods = (BallTabAdapter) ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        // Waits until the first goods' first weekJson entry carries that week number. Without
        // this, the assertions after a day change could read the previous day's prices that are
        // still shown.
        waitFor(() -> !goods.getAllItem().isEmpty() && goods.getAllItem().get(0).getWeekJson().get(0).getWeek() == week);
    }

    @Test
    public void callMapAndNavigate() {
        signIn("13800000001");
        BallRoomDetailActivity activity = detail("1");
        click(activity.findViewById(R.id.tv_tel));
        // The tap's intent is only recorded and read back here; no dialer is started.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-85550001", dial.getDataString());

        click(activity.findViewById(R.id.tv_map));
        // Robolectric records started activities without creating them, so the map screen is built
        // by hand from the intent the tap started.
        ActivityController<TabMapActivity> screen = Robolectric.buildActivity(TabMapActivity.class,
                started(activity, TabMapActivity.class)).setup();
        TabMapActivity map = screen.get();
        waitFor(() -> true);
        click(map.findViewById(R.id.btn_guide));
        waitFor(() -> "您暂时未安装高德地图客户端".equals(toast()));
        // With no map app installed, the tap only shows a toast and starts nothing.
        assertNull(shadowOf(map).getNextStartedActivity());

        // Registering this package name with the shadow package manager makes the next tap's
        // installed check succeed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(map.findViewById(R.id.btn_guide));
        Intent route = shadowOf(map).getNextStartedActivity();
        // dlat and dlon carry the room's coordinates; the message argument prints the whole uri if
        // the check fails.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=39.9087&dlon=116.4605"));
        // Leaving the map screen destroys it and its map.
        screen.pause().stop().destroy();
    }

    @Test
    public void shareOffersPlatformsAndHandsThePickToTheShareSdk() {
        signIn("13800000001");
        // Room 2 here, so the share sheet is checked on a second room's detail.
        BallRoomDetailActivity activity = detail("2");
        click(activity.findViewById(R.id.iv_share));
        waitFor(() -> dialogView(activity, "share") != null);
        View sheet = dialogView(activity, "share");
        assertTrue(showsPart(sheet, "朋友圈"));
        click(findPart(sheet, "微信"));
        // Picking a platform first dismisses the sheet, so its tagged fragment disappears. The
        // toast follows because no client for that platform is installed under the test.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("share") == null);
        waitFor(() -> "您还未安装微信客户端".equals(toast()));
    }
}
