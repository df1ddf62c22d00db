package com.dortenor.billiards.mine;

import static org.junit.Assert.assertTrue;

import com.dortenor.billiards.ui.activity.mine.MyPaymentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * U16: my bill, its paid lines and the total in the header.
 */
public class BillTest extends MineTestCase {

    @Test
    public void billListsPaidLinesUnderTheTotal() {
        signIn("13800000001");
        MyPaymentListActivity activity = Robolectric.buildActivity(MyPaymentListActivity.class).setup().get();
        // The total paid (283), whatever the income (2500 match bonus).
        waitShows(activity, "支出：¥283.00");
        // The lines come by a request of their own.
        waitShows(activity, "开台");
        assertTrue(shows(activity, "-50.0"));
        assertTrue(shows(activity, "预定球桌"));
        // Every line is a payment of mine, so money out, whatever it paid for.
        assertTrue(shows(activity, "-60.0"));
    }
}
