/*
 * Robolectric tests of a billiard hall's table list. hall builds BallRoomActivity for hall 1 and
 * waits for two of its tables to show. Each test then taps a table row to bring up the Subscribe
 * sheet. The tests cover opening a free table and a busy one, reserving a slot on tomorrow's tab,
 * a double tap that shows one sheet, and a day change that clears the slots picked before it.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.merchant.BookingActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.utils.DateUtils;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * R7 a hall's tables: open a free one, reserve one.
 */
public class HallTest extends RoomsTestCase {

    private static String tomorrow() {
        return DateUtils.date2Str(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L), "yyyy-MM-dd");
    }

    private static BallRoomActivity hall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallRoomActivity.class)
                .putExtra("billiardsId", 1).putExtra("ballName", "星牌台球会所(朝阳店)");
        BallRoomActivity hall = Robolectric.buildActivity(BallRoomActivity.class, intent).setup().get();
        // Two table names are waited for, so the rows that clickRow looks for are laid out before
        // hall returns.
        waitFor(() -> showsPart(hall, "中式黑八-1号台") && showsPart(hall, "美式九球-4号台"));
        return hall;
    }

    @Test
    public void aFreeTableOpensAndABusyOneDoesNot() {
        signIn("13800000001");
        BallRoomActivity hall = hall();
        // Table 2 is busy: tv_open gives the in-play toast, and no activity is started.
        clickRow(hall.findViewById(R.id.recycleView), "中式黑八-2号台");
        waitFor(() -> dialogView(hall, "Subscribe") != null);
        click(dialogView(hall, "Subscribe").findViewById(R.id.tv_open));
        assertEquals("当前球桌正在对局中！", toast());
        assertEquals(null, shadowOf(hall).getNextStartedActivity());

        // A second hall screen is built for table 1. Opening it starts TableActivity with tableId
        // 1.
        BallRoomActivity other = hall();
        clickRow(other.findViewById(R.id.recycleView), "中式黑八-1号台");
        waitFor(() -> dialogView(other, "Subscribe") != null);
        click(dialogView(other, "Subscribe").findViewById(R.id.tv_open));
        Intent open = started(other, TableActivity.class);
        assertEquals(1, open.getIntExtra("tableId", 0));
    }

    @Test
    public void aTableIsReservedFromTheHall() {
        signIn("13800000001");
        BallRoomActivity hall = hall();
        clickRow(hall.findViewById(R.id.recycleView), "美式九球-4号台");
        waitFor(() -> dialogView(hall, "Subscribe") != null);
        View sheet = dialogView(hall, "Subscribe");
        // Child 1 of the sheet's date group is tomorrow. Its label holds the MM-dd part, which is
        // substring(5) of the yyyy-MM-dd date.
        click(((RadioGroup) sheet.findViewById(R.id.radio_group)).getChildAt(1));
        waitFor(() -> showsPart(sheet, "（" + tomorrow().substring(5) + "）"));
        clickRow(sheet, "15:00");
        // One 15:00 slot on that day totals 35.00.
        assertTrue(showsPart(sheet, "共¥35.00"));
        click(sheet.findViewById(R.id.tv_subscribe));
        BookingActivity booking = next(hall, BookingActivity.class);
        assertTrue(showsPart(booking, "美式九球"));
        assertTrue(showsPart(booking, tomorrow() + "　15:00"));
    }

    @Test
    public void aQuickDoubleTapOnATableShowsOneSheet() {
        signIn("13800000001");
        BallRoomActivity hall = hall();
        View table = row(hall.findViewById(R.id.recycleView), "中式黑八-2号台");
        // Two clicks come before the sheet is shown. Only one fragment tagged Subscribe may exist
        // afterwards, and it shows the tapped table.
        table.performClick();
        table.performClick();
        waitFor(() -> dialogView(hall, "Subscribe") != null);
        assertEquals(1, hall.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "Subscribe".equals(f.getTag())).count());
        assertTrue(shows(dialogView(hall, "Subscribe"), "中式黑八-2号台"));
    }

    @Test
    public void aDayChangeDropsTheSlotsPickedTheDayBefore() {
        signIn("13800000001");
        BallRoomActivity hall = hall();
        clickRow(hall.findViewById(R.id.recycleView), "美式九球-4号台");
        waitFor(() -> dialogView(hall, "Subscribe") != null);
        View sheet = dialogView(hall, "Subscribe");
        waitFor(() -> showsPart(sheet, "15:00"));
        // 15:00 is picked on the first day, so there is a range that the day switch below should
        // clear.
        clickRow(sheet, "15:00");
        assertTrue(showsPart(sheet, "15:00（1小时）"));
        // Switching to tomorrow is what should clear the 15:00 pick.
        click(((RadioGroup) sheet.findViewById(R.id.radio_group)).getChildAt(1));
        waitFor(() -> showsPart(sheet, "（" + tomorrow().substring(5) + "）"));
        // Nothing is picked on the new day: 立即预约 asks for a time, and a tap starts a new range.
        click(sheet.findViewById(R.id.tv_subscribe));
        // The toast is read right after the click, with no wait.
        assertEquals("请选择预定时间", toast());
        assertNull(shadowOf(hall).getNextStartedActivity());
        clickRow(sheet, "16:00");
        assertTrue(showsPart(sheet, "16:00（1小时）"));
    }
}
