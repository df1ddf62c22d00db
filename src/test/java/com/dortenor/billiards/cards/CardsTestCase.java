package com.dortenor.billiards.cards;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.dortenor.billiards.ui.activity.scan.ScanActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Opens the card holder as the home header's 卡包 does. The screen is tall, so every row of a list
 * is laid out.
 */
@Config(qualifiers = "w360dp-h3000dp")
abstract class CardsTestCase extends ServerTestCase {

    static final String HALL = "星牌台球会所(朝阳店)";

    /** The card list (卡包) as the home header starts it. */
    static CardActivity openCards() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardActivity.class);
        CardActivity cards = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        waitFor(() -> shows(cards, HALL));
        return cards;
    }

    /** Signs in and opens the card of the first hall. */
    static MyCardDetailActivity openCard(String mobile) {
        signIn(mobile);
        return openCard();
    }

    /** Opens the card of the first hall through the card list's 会员 button, once it has loaded. */
    static MyCardDetailActivity openCard() {
        CardActivity cards = openCards();
        click(row(cards.getWindow().getDecorView(), HALL).findViewById(R.id.iv_yundian));
        MyCardDetailActivity card = next(cards, MyCardDetailActivity.class);
        waitFor(() -> !text(card, R.id.tv_card_surplus).isEmpty() && !text(card, R.id.tv_card_points).isEmpty()
                && !text(card, R.id.end_time).isEmpty());
        // The VIP level too, which the points mall is handed when it opens.
        settle();
        return card;
    }

    /** Scans the code of a claw machine of hall 1 with 扫一扫 and opens the screen it names. */
    static CraneMachineActivity scanClaw(String deviceId) {
        System.setProperty("billiards.scan", "{\"bizType\":4,\"content\":{\"deviceId\":\"" + deviceId
                + "\",\"billiardsId\":1}}");
        try {
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
            CraneMachineActivity claw = next(scan, CraneMachineActivity.class);
            waitFor(() -> !text(claw, R.id.tv_name).isEmpty() && claw.findViewById(R.id.tv_vip).getTag() != null);
            return claw;
        } finally {
            System.clearProperty("billiards.scan");
        }
    }

    /** The member card record of the user (by mobile) at hall 1. */
    static JsonObject member(String mobile) {
        JsonObject user = Store.first("users", u -> Store.is(u, "phoneNum", mobile));
        return Store.first("members", m -> Store.same(m.get("userId"), user.get("id")) && Store.is(m, "billiardsId", 1));
    }

    /** The view of the dialog the activity shows under this tag. */
    static View dialog(FragmentActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }
}
