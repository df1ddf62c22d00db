/*
 * Covers the order list, reached from the Mine tab of MainActivity and also opened directly, with
 * tab fragments picked by their "payType" argument. The first test goes from the full list
 * (payType -1) to a booking's detail and checks its paid sum and hall address. The second switches
 * to the goods tab (payType 2) and checks that an entry-fee order is left out.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.mine.MyOrderActivity;
import com.dortenor.billiards.ui.activity.mine.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * U15: my orders (from 我的) by tab, and an order's detail.
 */
public class OrdersTest extends MineTestCase {

    @Test
    public void orderListOpensTheOrderDetail() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mineTab(main), "我的订单");
        MyOrderActivity activity = next(main, MyOrderActivity.class);
        // payType -1 picks the tab holding every order, so both kinds awaited below can appear in
        // it.
        Fragment all = fragment(activity, "payType", -1);
        // Newest first: a self-service table, then a booking.
        waitFor(all.getView(), () -> shows(all.getView(), "自助开台") && shows(all.getView(), "预定"));

        // The row holding 预定 is tapped, so the detail opened is the booking's, not the
        // self-service table's.
        row(all.getView(), "预定").performClick();
        OrderDetailActivity detail = next(activity, OrderDetailActivity.class);
        waitShows(detail, "预定时段");
        assertTrue(shows(detail, "实付款:￥60.0"));
        // 商户地址 is the hall's address, not its name.
        assertTrue(shows(detail, "北京市朝阳区建国路88号"));
        assertFalse(shows(detail, "评价"));
    }

    @Test
    public void aTabListsOnlyItsPayType() {
        signIn("13800000001");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The tab is clicked first so its fragment is attached and can be found by payType 2.
        click(activity, "商品");
        Fragment goods = fragment(activity, "payType", 2);
        waitShows(goods.getView(), "自助点单");
        assertFalse(shows(goods.getView(), "报名费"));
    }
}
