/*
 * Calls MerchantModel and AddMerchantModel directly, blocking on each returned Observable and
 * reducing the HttpResult to "code message" text, so server rules read as plain strings. The
 * checks cover bookings (a free table of the goods type, opening hours, no past times), a single
 * collection per room, rating only paid orders, and refusing a blank merchant name. Store queries
 * then confirm which records were written.
 */
package com.dortenor.billiards.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortenor.billiards.mvp.model.AddMerchantModel;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DateUtils;

import java.util.Calendar;

import io.reactivex.Observable;

import org.junit.Test;

/**
 * The server rules the room jobs rest on, through the app's own models.
 */
public class RoomRulesTest extends RoomsTestCase {

    private static String reply(Observable<HttpResult> call) {
        HttpResult result = call.blockingFirst();
        // Success folds to "200 " with a trailing space and no message, so expected success
        // strings must keep that space. blockingFirst waits for the first emission and rethrows an
        // error.
        return result.getCode() + " " + (result.getCode().equals("200") ? "" : result.getMsg());
    }

    /** Tomorrow at the hour, as the booking screen sends it. */
    private static String tomorrowAt(int hour) {
        // Tomorrow's date at the given hour, with minutes and seconds zeroed; the pattern drops
        // milliseconds. Example: tomorrowAt(15) gives tomorrow's date followed by "15:00:00".
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return DateUtils.date2Str(c.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void anHourIsBookedOnlyWhileATableOfItsTypeIsFreeAndNotInThePast() {
        signIn("13900000011");
        MerchantModel model = new MerchantModel();
        // 美式九球 (goods 2) has one table in room 1.
        assertEquals("200 ", reply(model.placeOrder("1", "2", tomorrowAt(15), tomorrowAt(17), "", 0)));
        // The one table is held from 15 to 17, so 16–17 overlaps and is refused. 17–18 starts as
        // that booking ends and is accepted.
        assertEquals("400 该时段已被预定", reply(model.placeOrder("1", "2", tomorrowAt(16), tomorrowAt(17), "", 1)));
        assertEquals("200 ", reply(model.placeOrder("1", "2", tomorrowAt(17), tomorrowAt(18), "", 1)));
        // 中式黑八 (goods 1) has three tables.
        assertEquals("200 ", reply(model.placeOrder("1", "1", tomorrowAt(15), tomorrowAt(16), "", 0)));
        assertEquals("400 不在营业时间内", reply(model.placeOrder("1", "1", tomorrowAt(8), tomorrowAt(10), "", 0)));
        // Only yesterday's date is kept; the times are appended below.
        String yesterday = DateUtils.date2Str(new java.util.Date(System.currentTimeMillis() - 24 * 3600 * 1000L), "yyyy-MM-dd");
        assertEquals("400 预定时间已过", reply(model.placeOrder("1", "1", yesterday + " 15:00:00", yesterday + " 16:00:00", "", 0)));
        // Counts the booking orders: the three accepted placements above (15–17 and 17–18 on goods
        // 2, 15–16 on goods 1). The refused calls must have left no record.
        assertEquals(3, Store.where("orders", o -> Store.num(o, "orderType") == 3 && Store.has(o, "goodsId")).size());
    }

    @Test
    public void aRoomIsCollectedOnce() {
        signIn("13900000012");
        MerchantModel model = new MerchantModel();
        assertEquals("200 ", reply(model.collect(2)));
        assertEquals("400 已收藏", reply(model.collect(2)));
        // Exactly one collection of type 1 for room 2 by this user, so the refused second call
        // wrote nothing.
        assertEquals(1, Store.where("collects", c -> Store.num(c, "collectionsType") == 1 && Store.num(c, "bizId") == 2
                && Store.is(c, "userId", CommonUtils.getUserId())).size());
        assertEquals("404 球房不存在", reply(model.collect(99)));
    }

    @Test
    public void onlyAPaidOrderOfMineIsRated() {
        signIn("13900000013");
        MerchantModel model = new MerchantModel();
        assertEquals("200 ", reply(model.placeOrder("2", "4", tomorrowAt(20), tomorrowAt(21), "", 0)));
        // The first order carrying a goodsId is taken to be the one just placed.
        String mine = Store.str(Store.where("orders", o -> Store.has(o, "goodsId")).get(0), "id");
        assertEquals("400 订单未支付，不能评价", reply(model.comment(mine, "好", null, 5, 5, 5, 5, 5)));
        // Order "1" is expected not to be found for this rating.
        assertEquals("404 订单不存在", reply(model.comment("1", "好", null, 5, 5, 5, 5, 5)));
    }

    @Test
    public void aMerchantWithoutANameIsRefusedByTheServerToo() {
        signIn("13900000014");
        BizContent content = new BizContent();
        content.headimages = "http://127.0.0.1/files/door.jpg";
        // A name of a single space is expected to count as blank on the server.
        content.blliardsName = " ";
        content.cityName = "北京";
        content.setAddress("北京市东城区1号");
        content.phoneNumber = "010-1";
        assertEquals("400 请输入商户名称", reply(new AddMerchantModel().upNewShopInfo(content)));
        // The refusal must leave no merchant application record at all.
        assertTrue(Store.where("merchantApplications", a -> true).isEmpty());
    }
}
