package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dortenor.billiards.ui.activity.mine.MyOrderActivity;
import com.dortenor.billiards.ui.activity.mine.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * U15: my orders by tab, and an order's detail.
 */
public class OrdersTest extends MineTestCase {

    @Test
    public void orderListOpensTheOrderDetail() {
        signIn("13800000001");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Fragment all = fragment(activity, "payType", -1);
        waitFor(() -> shows(all.getView(), "自助点单"));
        assertTrue(shows(all.getView(), "报名费"));

        row(all.getView(), "自助点单").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        waitFor(() -> shows(detail, "商品购物"));
        assertTrue(shows(detail, "实付款:￥28.0"));
        assertTrue(shows(detail, "商品费"));
        assertTrue(shows(detail, "已支付"));
    }

    @Test
    public void aTabListsOnlyItsPayType() {
        signIn("13800000001");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        click(activity, "商品");
        Fragment goods = fragment(activity, "payType", 2);
        waitFor(() -> shows(goods.getView(), "自助点单"));
        assertFalse(shows(goods.getView(), "报名费"));
    }
}
