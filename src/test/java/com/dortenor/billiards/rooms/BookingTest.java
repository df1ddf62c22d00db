/*
 * Robolectric tests of booking a table and paying for it, with the results checked in the Store
 * collections. The first test goes from a room's detail screen to tomorrow's date, picks 10:00 and
 * 11:00 in the Subscribe sheet, confirms on BookingActivity and pays on PayActivity. Helpers
 * compute tomorrow's date, week number and two-hour price, so the expected text fits whichever day
 * the test runs. The second test places an order through MerchantModel and opens PayForActivity
 * with it. Both end on the payment failure toast with the order still unpaid.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.common.PayActivity;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.activity.merchant.BookingActivity;
import com.dortenor.billiards.ui.activity.room.PayForActivity;
import com.dortenor.billiards.ui.adapter.match.BallTabAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * R6 book time slots and pay.
 */
public class BookingTest extends RoomsTestCase {

    /** Two hours from 10:00 tomorrow: 20 an hour on a weekday (before 14:00), else 30. */
    private static String tomorrowsPrice() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        int dow = tomorrow.get(Calendar.DAY_OF_WEEK);
        // Two hours at 30 on a weekend gives 60.00, and two hours at 20 on a weekday gives 40.00.
        return dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? "60.00" : "40.00";
    }

    /** 1 Monday .. 7 Sunday. */
    private static int tomorrowsWeek() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives Sunday 0, which is
        // then mapped to 7. For example, Saturday gives 7 - 1 = 6.
        int dow = tomorrow.get(Calendar.DAY_OF_WEEK) - 1;
        return dow == 0 ? 7 : dow;
    }

    private static String tomorrow() {
        // This is now plus 86,400,000 ms, formatted as yyyy-MM-dd.
        return DateUtils.date2Str(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L), "yyyy-MM-dd");
    }

    @Test
    public void bookingTwoHoursCreatesAnUnpaidOrder() {
        signIn("13900000007");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallRoomDetailActivity.class).putExtra("matchId", "1");
        BallRoomDetailActivity detail = Robolectric.buildActivity(BallRoomDetailActivity.class, intent).setup().get();
        waitFor(() -> showsPart(detail, "星牌台球会所(朝阳店)") && showsPart(detail, "中式黑八"));
        // Child 1 of the date group is the date the helpers treat as tomorrow.
        click(((RadioGroup) detail.findViewById(R.id.radio_group_date)).getChildAt(1));
        BallTabAdapter adapter = (BallTabAdapter) ((RecyclerView) detail.findViewById(R.id.recycleView)).getAdapter();
        // The condition holds once the first item's first week entry carries tomorrow's week
        // number, which shows the list has been rebuilt for that date.
        waitFor(() -> adapter.getAllItem().get(0).getWeekJson().get(0).getWeek() == tomorrowsWeek());
        View goods = findPart(detail.findViewById(R.id.recycleView), "中式黑八");
        // The loop climbs from the matched text to the row that is a direct child of the
        // RecyclerView, so iv_booking is found in that row only.
        while (!(goods.getParent() instanceof RecyclerView)) {
            goods = (View) goods.getParent();
        }
        click(goods.findViewById(R.id.iv_booking));
        waitFor(() -> dialogView(detail, "Subscribe") != null);
        View sheet = dialogView(detail, "Subscribe");
        // Two taps set a range. The sheet reports 10:00~11:00 as 2 hours, and the stored order
        // runs from 10:00 to 12:00.
        clickRow(sheet, "10:00");
        clickRow(sheet, "11:00");
        assertTrue(showsPart(sheet, "10:00~11:00（2小时）"));
        click(sheet.findViewById(R.id.tv_next));

        BookingActivity booking = next(detail, BookingActivity.class);
        assertTrue(showsPart(booking, "¥" + tomorrowsPrice()));
        assertTrue(showsPart(booking, tomorrow() + "　10:00-11:00"));
        click(booking.findViewById(R.id.tv_pay));
        waitFor(() -> dialogView(booking, "SubjectOrder") != null);
        click(dialogView(booking, "SubjectOrder").findViewById(R.id.tv_pay));

        PayActivity pay = next(booking, PayActivity.class);
        waitFor(() -> showsPart(pay, "¥" + tomorrowsPrice()));
        click(pay.findViewById(R.id.btn_pay));
        // The order is read once the server has answered: it fills the order in after storing it.
        settle();
        // These are the signed-in user's orders of type 3. get(0) below takes the first of them.
        List<JsonObject> orders = Store.where("orders", o -> Store.num(o, "orderType") == 3
                && Store.is(o, "userId", CommonUtils.getUserId()));
        JsonObject order = orders.get(0);
        assertEquals(tomorrow() + " 10:00:00", Store.str(order, "beginDate"));
        assertEquals(tomorrow() + " 12:00:00", Store.str(order, "endDate"));
        JsonObject payment = Store.arr(order, "payments").get(0).getAsJsonObject();
        // payStatus 0 is read after settle, while the payment has not gone through.
        assertEquals(0, Store.num(payment, "payStatus"));
        assertEquals(Double.parseDouble(tomorrowsPrice()), Store.dec(payment, "payAmount"), 0.001);
        // No payment app answers here: the payment fails and the screen stays.
        waitFor(() -> "支付失败".equals(toast()));
        // The pay screen is not finishing after the failure toast.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsHandedToTheChosenPaymentAppWhichNeverPays() {
        signIn("13900000010");
        // The order is placed directly through the model for one hour tomorrow evening.
        // blockingFirst takes the first result of the returned Observable.
        HttpResult placed = new MerchantModel().placeOrder("2", "4", tomorrow() + " 20:00:00", tomorrow() + " 21:00:00", "", 1)
                .blockingFirst();
        // The reply's data goes through its JSON text into OrderPojo, which is put in the intent
        // as the data extra.
        OrderPojo order = new Gson().fromJson(placed.getData().toString(), OrderPojo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayForActivity.class).putExtra("data", order);
        PayForActivity pay = Robolectric.buildActivity(PayForActivity.class, intent).setup().get();
        // ¥50.0 is the amount of the order just placed.
        assertTrue(showsPart(pay, "¥50.0"));
        click(pay.findViewById(R.id.tijiao));
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        // The stored order, found by the order's app id, still has payStatus 0 after the failure.
        JsonObject stored = Store.byId("orders", order.getAppOrderId());
        assertEquals(0, Store.num(Store.arr(stored, "payments").get(0).getAsJsonObject(), "payStatus"));
    }
}
