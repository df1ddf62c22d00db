/*
 * Checks user 3's own goods screens, and the card screens that show a player's goods. User 3 owns
 * 星牌碳纤维球杆 (goods 1, on sale), 二手美式球桌 (passed review, off the market) and 巧粉一盒 (goods 4, not yet
 * reviewed). A change made on one screen is checked in Store and on the next screen opened.
 */
package com.dortenor.billiards.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.market.MyMarketActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;
import com.dortenor.billiards.ui.activity.mine.BusinessCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyDelGoodsActivity;
import com.dortenor.billiards.ui.activity.mine.MyGoodsActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyGoodsTest extends MarketTestCase {

    /**
     * K12: 在售 and 已下架 split my goods with their review state; 下架 takes goods off the market,
     * and a row opens the detail with its state.
     */
    @Test
    public void manageMyGoodsOnAndOffTheMarket() {
        signIn("13800000003");
        MyMarketActivity manage = manage();
        RecyclerView onSale = tab(manage, 0);
        // tab waits until the fragment of that type has a view, so both lists exist before their
        // rows are awaited.
        RecyclerView down = tab(manage, 1);
        waitFor(() -> rows(onSale, R.id.tv_goodname).size() == 1 && rows(down, R.id.tv_goodname).size() == 2);
        assertEquals(Collections.singletonList("星牌碳纤维球杆"), rows(onSale, R.id.tv_goodname));
        assertEquals(Arrays.asList("巧粉一盒", "二手美式球桌"), rows(down, R.id.tv_goodname));
        // The 已下架 rows show each review state: 未审核 for 巧粉一盒 and 审核通过待上架 for 二手美式球桌.
        assertEquals(Arrays.asList("未审核", "审核通过待上架"), rows(down, R.id.tv_statues));

        row(onSale, "星牌碳纤维球杆").findViewById(R.id.iv_action).performClick();
        TextView takeDown = popup().findViewById(R.id.tv_down);
        assertEquals("下架", takeDown.getText().toString());
        takeDown.performClick();
        // Taking 星牌碳纤维球杆 down empties the 在售 tab, and a newly opened market then lists only 皮质杆盒.
        waitFor(() -> "商品下架成功".equals(toast()) && rows(onSale, R.id.tv_goodname).isEmpty());
        SecondMarketActivity market = market();
        RecyclerView list = market.findViewById(R.id.recycleView);
        waitFor(() -> rows(list, R.id.tv_name).size() == 1);
        assertEquals(Collections.singletonList("皮质杆盒"), rows(list, R.id.tv_name));

        row(down, "巧粉一盒").performClick();
        // The row passes its review state as goodsStatues. 巧粉一盒 has state 3, the same state
        // detail(4, 3) uses for goods under review.
        assertEquals(3, started(manage, MarketDetailActivity.class).getIntExtra("goodsStatues", 0));
    }

    /** K13: my goods list all of mine, 删除 removes one; 下架商品 lists the ones off the market. */
    @Test
    public void myGoodsAndDelistedGoods() {
        signIn("13800000003");
        MyGoodsActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyGoodsActivity.class), MyGoodsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The list shows all three of user 3's goods, whether on the market or not.
        waitFor(() -> rows(list, R.id.tv_goods_name).size() == 3);
        assertEquals(Arrays.asList("巧粉一盒", "二手美式球桌", "星牌碳纤维球杆"), rows(list, R.id.tv_goods_name));
        row(list, "巧粉一盒").findViewById(R.id.iv_more).performClick();
        waitFor(() -> true);
        findPart(popup(), "删除").performClick();
        // 巧粉一盒 is goods 4, so the delete is done once that row is gone from Store.
        waitFor(() -> Store.byId("marketGoods", 4) == null);
        assertEquals(Arrays.asList("二手美式球桌", "星牌碳纤维球杆"), rows(list, R.id.tv_goods_name));

        row(list, "星牌碳纤维球杆").performClick();
        assertEquals(1, started(mine, MarketDetailActivity.class).getIntExtra("id", 0));

        MyDelGoodsActivity delisted = open(new Intent(RuntimeEnvironment.getApplication(), MyDelGoodsActivity.class),
                MyDelGoodsActivity.class);
        RecyclerView off = delisted.findViewById(R.id.recycler_view);
        waitFor(() -> rows(off, R.id.tv_goods_name).size() == 1);
        // 巧粉一盒 was deleted above and 星牌碳纤维球杆 is still on sale, so only 二手美式球桌 is listed.
        assertEquals("二手美式球桌", rows(off, R.id.tv_goods_name).get(0));
    }

    /** K14: a player's cards (名片 二手 tab, business card) show that player's goods on sale. */
    @Test
    public void playerCardsShowThatPlayersGoods() {
        signIn("13800000001");
        Activity comments = host();
        MyCardActivity.launcher(comments, 2);
        MyCardActivity card = next(comments, MyCardActivity.class);
        ViewPager pager = card.findViewById(R.id.view_pager);
        // Page 3 of the pager is the 二手 tab of player 2's card.
        pager.setCurrentItem(3);
        waitFor(() -> findPart(pager, "皮质杆盒") != null);
        // 星牌碳纤维球杆 belongs to user 3, so player 2's tab leaves it out, while 皮质杆盒 opens as goods 2.
        assertNull(findPart(pager, "星牌碳纤维球杆"));
        clickRow(pager, "皮质杆盒");
        assertEquals(2, started(card, MarketDetailActivity.class).getIntExtra("id", 0));

        BusinessCardActivity.launcherActivity(comments, 3);
        BusinessCardActivity business = next(comments, BusinessCardActivity.class);
        waitFor(() -> showsPart(business, "星牌碳纤维球杆"));
        // User 3's business card shows only goods on sale, so 二手美式球桌, which is off the market, is
        // missing.
        assertFalse(showsPart(business, "二手美式球桌"));
    }
}
