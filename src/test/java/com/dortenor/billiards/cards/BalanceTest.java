/*
 * Checks the balance screen that a card's 消费记录 button opens: first the header totals, then the
 * recharge page, then the spending page. Each page is found by its fragment class. Rows are
 * matched by the 账户余额 each entry leaves behind, so the test also shows that recharges and spending
 * are never mixed across the two pages.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.cardholder.MemberCardBalanceActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.dortenor.billiards.ui.activity.cardholder.RechargeFragment;
import com.dortenor.billiards.ui.activity.cardholder.RecordFragment;

import org.junit.Test;

/**
 * C6 a card's balance with its recharge and spending history.
 */
public class BalanceTest extends CardsTestCase {

    /**
     * Returns the root view of the first fragment of the given class. If there is none, the test
     * fails here, so later lookups never search a null root.
     */
    private static View page(MemberCardBalanceActivity balance, Class<? extends Fragment> type) {
        for (Fragment f : balance.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void balanceShowsRechargesAndSpending() {
        MyCardDetailActivity card = openCard("13800000001");
        click(card, "消费记录");
        MemberCardBalanceActivity balance = next(card, MemberCardBalanceActivity.class);
        // The total is loaded, so the test waits for it. 150.0 equals the 120.0 recharged plus the
        // 30.0 given.
        waitFor(() -> shows(balance, "150.0元"));
        assertEquals("充余额：120.0", text(balance, R.id.tv_recharge_total));
        assertEquals("赠余额：30.0", text(balance, R.id.tv_present_total));

        View recharges = page(balance, RechargeFragment.class);
        waitFor(() -> shows(recharges, "账户余额：185"));
        View newest = row(recharges, "账户余额：185");
        // The newest recharge, 100 plus 20 given, leaves a balance of 185.
        assertTrue(shows(newest, "100") && shows(newest, "20") && shows(newest, "2024-01-10 19:00:00"));
        assertTrue(shows(recharges, "账户余额：110"));
        assertFalse(shows(recharges, "账户余额：150"));

        // Clicking the 消费记录 text again switches the screen to the spending page.
        click(balance, "消费记录");
        View spending = page(balance, RecordFragment.class);
        waitFor(() -> shows(spending, "-35") && shows(spending, "-45"));
        // The -35 row ends at 150, which is 185 minus 35 after the newest recharge.
        assertTrue(shows(row(spending, "-35"), "账户余额：150"));
        assertFalse(shows(spending, "账户余额：185"));
    }
}
