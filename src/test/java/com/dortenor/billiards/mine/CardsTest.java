/*
 * Checks three player screens, each built with Robolectric after signing in as user 13800000001,
 * then waits for texts that arrive after setup. The profile and business cards are pointed at
 * player 2 through the intent from forUser. The works screen takes no id and is read through the
 * fragment whose "type" argument is 6. The profile card also switches to its 二手 tab and reads the
 * goods fragment attached there.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.mine.BusinessCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyWorksActivity;
import com.dortenor.billiards.ui.fragment.mine.UserGoodsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * U10 a player's profile card, U11 a player's business card, U12 my works.
 */
public class CardsTest extends MineTestCase {

    /**
     * The id goes in as an int extra under "userId", the key both card screens are opened with
     * here.
     */
    private static Intent forUser(Class<?> screen, int userId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("userId", userId);
    }

    @Test
    public void profileCardShowsThePlayerAndTheirGoods() {
        signIn("13800000001");
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class, forUser(MyCardActivity.class, 2))
                .setup().get();
        // Waits rather than asserts, since the player's fields fill in after setup returns.
        waitShows(card, "球王老李");
        assertTrue(shows(card, "信誉币:98"));
        assertTrue(shows(card, "96"));
        click(card, "二手");
        // The goods tab is found by fragment class rather than by argument, and get() fails the
        // test if no UserGoodsFragment is attached.
        Fragment goods = card.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserGoodsFragment).findFirst().get();
        waitShows(goods.getView(), "皮质杆盒");
    }

    @Test
    public void businessCardShowsThePlayer() {
        signIn("13800000001");
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class,
                forUser(BusinessCardActivity.class, 2)).setup().get();
        // Back at the top of the page the full header shows.
        waitFor(card, () -> {
            // The scroll is redone on every poll rather than once, so content that loads later
            // cannot leave the header out of view when it is checked.
            card.findViewById(R.id.scrollView).scrollTo(0, 0);
            return shows(card, "宣言：专注中式八球");
        });
        assertTrue(shows(card, "战区：海淀区"));
        assertTrue(shows(card, "钻石II"));
    }

    @Test
    public void myWorksListMyNews() {
        signIn("13800000002");
        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        // The works screen's tabs are fragments told apart by a "type" argument; 6 picks the one
        // read below.
        Fragment all = fragment(works, "type", 6);
        waitShows(works.getTitleBar(), "球王老李");
        waitShows(all.getView(), "一杆清台全记录");
    }
}
