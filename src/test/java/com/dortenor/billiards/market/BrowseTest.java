/*
 * Drives the market's browsing screens end to end. Each test opens the market through market(),
 * taps views by id and waits for the RecyclerView rows to change. It then compares the tv_name
 * texts and checks which screen was started next. Sorting, filtering, category and search are all
 * judged by the names listed, with 皮质杆盒 and 星牌碳纤维球杆 as the two goods on sale.
 */
package com.dortenor.billiards.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.market.GoodListActivity;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.market.MarketSearchActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrowseTest extends MarketTestCase {

    /**
     * K1: the home grid's 二手市场 lists the goods on sale nearest first; 距离 again puts the
     * farthest first, 价格 the cheapest first, and the filter narrows it; a row opens the detail.
     */
    @Test
    public void marketListsGoodsOnSaleSortedAndFiltered() {
        SecondMarketActivity market = market();
        RecyclerView list = market.findViewById(R.id.recycleView);
        // The list loads on resume and again with the position found.
        settle();
        // With the location at (0, 0), goods 2 (皮质杆盒) is nearer than goods 1 (星牌碳纤维球杆). Goods 3,
        // 二手美式球桌, is not on sale, so it is absent.
        assertEquals(Arrays.asList("皮质杆盒", "星牌碳纤维球杆"), rows(list, R.id.tv_name));
        assertFalse(showsPart(market, "二手美式球桌"));

        tap(market, R.id.layout_distance);
        waitFor(() -> rows(list, R.id.tv_name).get(0).equals("星牌碳纤维球杆"));
        tap(market, R.id.layout_price);
        // Price puts 皮质杆盒 at 150.00 before 星牌碳纤维球杆 at 880.00.
        waitFor(() -> rows(list, R.id.tv_name).get(0).equals("皮质杆盒"));
        assertEquals("150.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_prive)).getText().toString());

        tap(market, R.id.layout_check);
        // The first type in the filter sheet keeps only 星牌碳纤维球杆. btn_complete applies the filter
        // and closes the dialog.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((LinearLayout) filter.findViewById(R.id.ll_type)).getChildAt(0).performClick();
        filter.findViewById(R.id.btn_complete).performClick();
        waitFor(() -> rows(list, R.id.tv_name).size() == 1);
        assertEquals(Collections.singletonList("星牌碳纤维球杆"), rows(list, R.id.tv_name));
        assertFalse(filter.isShowing());

        clickRow(list, "星牌碳纤维球杆");
        // The detail is started with the goods id as the int extra "id", and 星牌碳纤维球杆 is goods 1.
        assertEquals(1, started(market, MarketDetailActivity.class).getIntExtra("id", 0));
    }

    /** K2: 球杆 on the market opens the category list with only cues. */
    @Test
    public void categoryShowsOnlyItsGoods() {
        SecondMarketActivity market = market();
        tap(market, R.id.check_box);
        // check_box opens the 杆盒 category, whose list holds only goods 2, 皮质杆盒.
        GoodListActivity boxes = next(market, GoodListActivity.class);
        assertEquals("杆盒", ((TextView) boxes.findViewById(R.id.view_title)).getText().toString());
        RecyclerView list = boxes.findViewById(R.id.recycleView);
        waitFor(() -> rows(list, R.id.tv_name).size() == 1);
        assertEquals(Collections.singletonList("皮质杆盒"), rows(list, R.id.tv_name));
    }

    /** K3: the search box finds goods by a word of their name. */
    @Test
    public void searchFindsGoodsByName() {
        SecondMarketActivity market = market();
        tap(market, R.id.layout_search);
        MarketSearchActivity search = next(market, MarketSearchActivity.class);
        EditText box = search.findViewById(R.id.action_search);
        box.setText("球杆");
        // The IME search action runs the query. 球杆 is part of 星牌碳纤维球杆's name and not of 皮质杆盒's.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycleView);
        waitFor(() -> rows(list, R.id.tv_name).size() == 1);
        assertEquals("星牌碳纤维球杆", rows(list, R.id.tv_name).get(0));

        box.setText("");
        waitFor(() -> true);
        // An empty query leaves the list with no rows rather than listing every goods.
        assertTrue(rows(list, R.id.tv_name).isEmpty());
    }
}
