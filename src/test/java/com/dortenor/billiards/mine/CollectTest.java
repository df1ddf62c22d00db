/*
 * Signs in, opens the collections screen and walks three of its tabs, each found as the fragment
 * whose "type" argument is 3, 4 or 1, then waits for a collected title in each. In the goods tab,
 * tapping a row must start MarketDetailActivity before the test moves on.
 */
package com.dortenor.billiards.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.mine.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * U14: my collections, one tab per kind; a collected item opens its own screen.
 */
public class CollectTest extends MineTestCase {

    @Test
    public void eachTabListsItsCollectedItems() {
        signIn("13800000001");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Fragment news = fragment(activity, "type", 3);
        waitShows(news.getView(), "一杆清台全记录");

        // Each tab is clicked before its fragment is looked up and read.
        click(activity, "商品");
        Fragment goods = fragment(activity, "type", 4);
        waitShows(goods.getView(), "星牌碳纤维球杆");
        row(goods.getView(), "星牌碳纤维球杆").performClick();
        Intent next = started(activity, MarketDetailActivity.class);

        click(activity, "球房");
        Fragment rooms = fragment(activity, "type", 1);
        waitShows(rooms.getView(), "星牌台球会所(朝阳店)");
    }
}
