package com.dortenor.billiards.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.match.MatchDetailActivity;
import com.dortenor.billiards.ui.activity.match.MatchPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The older match detail screen shows the match and its prizes and signs up while open.
 */
public class MatchDetailActivityTest extends ServerTestCase {

    @Test
    public void showsTheMatchAndItsPrizes() {
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class,
                new Intent().putExtra("matchId", "1")).setup().get();
        waitFor(() -> text(detail, R.id.tv_match_name).equals("乔氏杯中八公开赛"));
        assertEquals("报名费：100元", text(detail, R.id.tv_pay_price));
        waitFor(() -> shows(detail, "冠军5000.0元"));
        assertTrue(shows(detail, "殿军500.0元"));

        detail.findViewById(R.id.btn_confirm).performClick();
        // Lets ButterKnife's click debouncing re-enable clicks for the tests that follow.
        waitFor(() -> true);
        assertEquals(1, started(detail, MatchPayActivity.class).getIntExtra("goodsId", 0));
    }
}
