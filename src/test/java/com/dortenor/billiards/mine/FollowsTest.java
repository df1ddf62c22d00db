/*
 * Opens the follow screen on page 0 and checks two fragments, told apart by the boolean "isFans"
 * argument, so that each lists only its own users. Both lists are awaited in one condition.
 * Tapping the fans tab must then move the ViewPager to item 1 and mark that tab selected.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * U13: my follows and my fans, two tabs of MyAttentionActivity.
 */
public class FollowsTest extends MineTestCase {

    @Test
    public void followsAndFansTabsListTheirUsers() {
        signIn("13800000001");
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class).putExtra("page", 0))
                .setup().get();
        // Both fragments are found right after setup, before either tab is tapped.
        Fragment follows = fragment(activity, "isFans", false);
        Fragment fans = fragment(activity, "isFans", true);
        // One wait covers both lists, so neither list is read before its request has filled it.
        waitFor(follows.getView(), () -> shows(follows.getView(), "球王老李") && shows(fans.getView(), "九球少女"));
        assertTrue(shows(follows.getView(), "清台高手"));
        // Each name is also checked against the other list, so a user shown in both lists fails
        // the test.
        assertFalse(shows(follows.getView(), "九球少女"));
        assertFalse(shows(fans.getView(), "球王老李"));

        tap(activity, R.id.tab_fans);
        // Item 1 is the fans page; the intent opened the screen on page 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_fans).isSelected());
    }
}
