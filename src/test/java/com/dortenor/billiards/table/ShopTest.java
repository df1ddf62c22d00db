/*
 * Checks ordering goods in two places: from the shop of a running solo session, where the order
 * hangs on the table's bill, and from a hall's 酒水 store reached through match history. Both paths
 * pick goods by tapping the add button of a named row through clickAdd. They then check the totals
 * shown and the order and payment written to Store, and for the table, the bill shown on the solo
 * screen. The empty-cart and cleared-cart cases check that nothing can be paid without goods.
 */
package com.dortenor.billiards.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.MyMatchHistoryActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomShopActivity;
import com.dortenor.billiards.ui.activity.room.RoomSelf;
import com.dortenor.billiards.ui.activity.room.RoomStoreActivity;
import com.dortenor.billiards.ui.activity.room.ShoppingActivity;
import com.dortenor.billiards.ui.activity.table.SingleBattleActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.ui.adapter.roomball.WinePayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Ordering goods to a running table and from the hall shop.
 */
public class ShopTest extends TableTestCase {

    /**
     * Signs in as user 1, opens table 1 and starts a solo session, returning the running session
     * screen with the opening notice already delivered.
     */
    private SingleBattleActivity solo() {
        signIn(PLAYER_A);
        TableActivity table = Robolectric.buildActivity(TableActivity.class, new Intent().putExtra("tableId", 1)).setup().get();
        waitFor(() -> !text(table, R.id.tv_status).isEmpty());
        click(table.findViewById(R.id.btn_single));
        waitFor(() -> deliver(1) == 1);
        TablePaySuccessActivity paid = next(table, TablePaySuccessActivity.class);
        paid.finish();
        return next(paid, SingleBattleActivity.class);
    }

    @Test
    public void goodsOrderedToTheTableHangOnItsBill() {
        SingleBattleActivity solo = solo();
        click(solo.findViewById(R.id.btn_shop));
        ShoppingActivity shop = next(solo, ShoppingActivity.class);
        RecyclerView goods = shop.findViewById(R.id.recy_goods);
        // The shop lists three goods once loaded; the clickAdd calls below need those rows bound.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        clickAdd(goods, R.id.tv_name, "可乐", R.id.iv_add);
        clickAdd(goods, R.id.tv_name, "可乐", R.id.iv_add);
        TextView total = shop.findViewById(R.id.layout_pay).findViewById(R.id.tv_totalprice);
        // Two 可乐 make 10.00, so one costs 5.00; this screen writes the total with a space after ¥,
        // unlike the solo screen's ¥10.00 below.
        assertEquals("¥ 10.00", total.getText().toString());
        click(shop.findViewById(R.id.wx_pay));
        // The order is looked up once, so the wait below re-reads the payments of this same
        // JsonObject and can end only if the payment is added to it.
        JsonObject order = Store.first("orders", o -> Store.num(o, "tableId") == 1 && Store.num(o, "status") == 1);
        waitFor(() -> Store.arr(order, "payments").size() == 1);
        JsonObject payment = Store.arr(order, "payments").get(0).getAsJsonObject();
        assertEquals(0, Store.num(payment, "payStatus"));
        // The goods line carries number 2 for the two taps, while the payment is still unpaid
        // (payStatus 0).
        assertEquals(2, Store.num(Store.arr(payment, "goodsList").get(0).getAsJsonObject(), "number"));
        // Once user 1's notice is delivered, the solo screen's shop total shows the 10.00, though
        // the payment is unpaid.
        waitFor(() -> deliver(1) == 1);
        waitFor(() -> text(solo, R.id.tv_shop_price).equals("¥10.00"));
    }

    @Test
    public void emptyCartIsRefused() {
        SingleBattleActivity solo = solo();
        click(solo.findViewById(R.id.btn_shop));
        ShoppingActivity shop = next(solo, ShoppingActivity.class);
        click(shop.findViewById(R.id.wx_pay));
        // An empty cart gives this toast instead of an order.
        assertEquals("请添加商品！", ShadowToast.getTextOfLatestToast());
        // The count is taken after the WeChat tap, so only the ali_pay tap is checked for adding
        // no order.
        int orders = Store.all("orders").size();
        click(shop.findViewById(R.id.ali_pay));
        assertEquals(orders, Store.all("orders").size());
    }

    /** 我的比赛 → the match at the hall → 商铺 → 酒水, with its goods shown. */
    private RoomStoreActivity hallStore() {
        signIn(PLAYER_A);
        MyMatchHistoryActivity history = Robolectric.buildActivity(MyMatchHistoryActivity.class).setup().get();
        waitFor(() -> shows(history, "星牌台球会所(朝阳店)"));
        // The hall is found by its shown name, so the wait above must first see that name in the
        // match list.
        row(history.getWindow().getDecorView(), "星牌台球会所(朝阳店)").performClick();
        RoomSelf match = next(history, RoomSelf.class);
        click(match.findViewById(R.id.shangpu));
        BallRoomShopActivity hall = next(match, BallRoomShopActivity.class);
        click(hall.findViewById(R.id.jiushui));
        RoomStoreActivity store = next(hall, RoomStoreActivity.class);
        RecyclerView goods = store.findViewById(R.id.recycler_view);
        // Returns only once three goods are listed, so callers can tap rows straight away.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        settle();
        return store;
    }

    @Test
    public void hallShopOrderPaidWithWeChatStaysUnpaid() {
        RoomStoreActivity store = hallStore();
        RecyclerView goods = store.findViewById(R.id.recycler_view);
        // The first type (饮料) is selected: its goods show first, whichever type's goods came first.
        assertEquals("可乐", text(goods.getChildAt(0), R.id.tv_goods_name));
        // One 可乐 at 5.00 gives a total of 5.00 here, written without ¥, and the same amount on the
        // pay screen.
        clickAdd(goods, R.id.tv_goods_name, "可乐", R.id.btn_add);
        waitFor(() -> text(store, R.id.total_money).equals("5.00"));
        click(store.findViewById(R.id.btn_next));
        WinePayActivity pay = next(store, WinePayActivity.class);
        assertEquals("5.00", text(pay, R.id.tv_money));
        click(pay.findViewById(R.id.btn_pay));
        // Matches on orderType 2, user 1, realAmount 5.0 and exactly one payment. has is checked
        // first because getAsJsonArray gives null for a missing member, and size would then throw.
        // 5.0 is exact in a double, so == works.
        waitFor(() -> Store.first("orders", o -> Store.num(o, "orderType") == 2 && Store.num(o, "userId") == 1
                && Store.dec(o, "realAmount") == 5.0 && o.has("payments") && o.getAsJsonArray("payments").size() == 1) != null);
        // Re-read with a looser filter that finds the order matched above, as long as no other
        // orderType 2 order of 5.0 comes first.
        JsonObject order = Store.first("orders", o -> Store.num(o, "orderType") == 2 && Store.dec(o, "realAmount") == 5.0);
        assertEquals(0, Store.num(Store.arr(order, "payments").get(0).getAsJsonObject(), "payStatus"));
        // The unpaid WeChat payment keeps the pay screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void clearingTheHallCartDisablesNext() {
        RoomStoreActivity store = hallStore();
        clickAdd(store.findViewById(R.id.recycler_view), R.id.tv_goods_name, "可乐", R.id.btn_add);
        waitFor(() -> text(store, R.id.total_money).equals("5.00"));
        assertTrue(store.findViewById(R.id.btn_next).isEnabled());
        // btn_car opens the cart so btn_clear can be tapped; emptying it resets the total to 0.00
        // and disables btn_next, which was enabled while the cart held goods.
        click(store.findViewById(R.id.btn_car));
        click(store.findViewById(R.id.btn_clear));
        settle();
        assertEquals("0.00", text(store, R.id.total_money));
        assertFalse(store.findViewById(R.id.btn_next).isEnabled());
    }

    /** Taps the add button of the row named name. */
    private static void clickAdd(RecyclerView list, int nameId, String name, int addId) {
        // measure(0, 0) passes UNSPECIFIED specs and layout gives the list a 1080 by 4000 pixel
        // frame, so view holders are bound for every row that fits.
        // findViewHolderForAdapterPosition gives null for rows not laid out, and those are
        // skipped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The tap goes to the first bound row whose name matches, one item per call; calling
        // twice, as above, adds two.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(nameId)).getText().toString())) {
                click(holder.itemView.findViewById(addId));
                return;
            }
        }
        // No bound row matched: a good that is missing, or one lying beyond the 4000 px laid out,
        // fails the test here.
        throw new AssertionError("no goods " + name);
    }
}
