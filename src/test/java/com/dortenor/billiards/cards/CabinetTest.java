/*
 * Tests the cabinet screen of a card holder: its users and open log, opening the cabinet, adding
 * and removing users, returning the cabinet, and an unknown id. Every test except the last reaches
 * the screen through openCabinet. That helper waits until the cabinet number, the first user and a
 * log entry have all loaded, so no assertion reads a half-filled list. The users and the log are
 * separate RecyclerViews and are searched apart, so the same text in both can't be mixed up.
 * Confirmations come from the dialog fetched as Confirm, and additions from the one fetched as
 * AddUser.
 */
package com.dortenor.billiards.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.cardholder.CabinetActivity;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * C9 my cabinet with its users and open log, C10 opening it, C11 sharing and returning it.
 */
public class CabinetTest extends CardsTestCase {

    /**
     * Opens the card of the given mobile, presses 储物柜, and returns the cabinet screen once all
     * three pieces have loaded.
     */
    private static CabinetActivity openCabinet(String mobile) {
        MyCardDetailActivity card = openCard(mobile);
        click(card, "储物柜");
        CabinetActivity cabinet = next(card, CabinetActivity.class);
        waitFor(() -> shows(cabinet, "A-01") && shows(users(cabinet), "台球小王")
                && shows(log(cabinet), "2024-03-08 20:30:00"));
        return cabinet;
    }

    private static View users(CabinetActivity cabinet) {
        return cabinet.findViewById(R.id.recycle_user);
    }

    private static View log(CabinetActivity cabinet) {
        return cabinet.findViewById(R.id.recycle_record);
    }

    /**
     * Checks that the dialog asks the expected question before pressing 确定, so a wrong dialog
     * fails the test instead of being confirmed.
     */
    private static void confirm(CabinetActivity cabinet, String question) {
        View dialog = dialog(cabinet, "Confirm");
        assertTrue(shows(dialog, question));
        click(dialog, "确定");
    }

    @Test
    public void cabinetShowsItsUsersAndOpenLog() {
        CabinetActivity cabinet = openCabinet("13800000001");
        assertEquals("初始时间：2024-01-01 12:00:00", text(cabinet, R.id.tv_start_time));
        assertEquals("到期时间：2025-12-31 23:59:59", text(cabinet, R.id.tv_end_time));
        // The payer's own row offers 解散, and another user's row offers 删除.
        assertTrue(shows(row(users(cabinet), "台球小王"), "解散"));
        assertTrue(shows(row(users(cabinet), "九球少女"), "删除"));
        assertTrue(shows(row(log(cabinet), "管理员 - 店员"), "保养开柜"));
        assertTrue(shows(row(log(cabinet), "2024-03-08 20:30:00"), "开柜"));
        // The add area is shown to the payer while two users are listed.
        assertEquals(View.VISIBLE, cabinet.findViewById(R.id.layout_add).getVisibility());
    }

    @Test
    public void openingTheCabinetIsLogged() {
        CabinetActivity cabinet = openCabinet("13800000001");
        click(cabinet, "开柜");
        confirm(cabinet, "确认开柜");
        waitFor(() -> toastShown("开柜成功"));
        // The count is taken from the store, so it proves the server recorded the open: cabinet 1
        // has four records afterwards.
        assertEquals(4, Store.where("cabinetRecords", r -> Store.is(r, "cabinetId", 1)).size());
    }

    @Test
    public void thePayerAddsAndRemovesUsersAndReturnsTheCabinet() {
        CabinetActivity cabinet = openCabinet("13800000001");
        click(cabinet, "添加用户");
        View add = dialog(cabinet, "AddUser");
        ((android.widget.EditText) add.findViewById(R.id.edit_phone)).setText("13800000004");
        click(add, "确定");
        waitFor(() -> shows(users(cabinet), "清台高手"));
        // Once 清台高手 is added as a third user, the add area is hidden.
        assertEquals(View.GONE, cabinet.findViewById(R.id.layout_add).getVisibility());

        // The row limits the search, so the click hits the 删除 of 九球少女 and not a button in another
        // row.
        click(row(users(cabinet), "九球少女"), "删除");
        confirm(cabinet, "确认删除货柜使用人");
        waitFor(() -> !shows(users(cabinet), "九球少女"));

        click(row(users(cabinet), "台球小王"), "解散");
        confirm(cabinet, "确认回收货柜");
        // Returning the cabinet closes the screen, after which the store has cabinet 1 at status 5
        // with no users.
        waitFor(cabinet::isFinishing);
        JsonObject a01 = Store.byId("cabinets", 1);
        assertEquals(5, Store.num(a01, "status"));
        assertEquals(0, Store.arr(a01, "billiardsCabinetUseUserList").size());
    }

    @Test
    public void anotherUserOfTheCabinetMayOnlyLeave() {
        // 13800000003 uses the cabinet but isn't its payer: there is no add area, no 解散 on the
        // payer's row, and 退出 on that user's own row.
        CabinetActivity cabinet = openCabinet("13800000003");
        assertEquals(View.GONE, cabinet.findViewById(R.id.layout_add).getVisibility());
        assertFalse(shows(row(users(cabinet), "台球小王"), "解散"));
        click(row(users(cabinet), "九球少女"), "退出");
        confirm(cabinet, "确认删除货柜使用人");
        waitFor(() -> !shows(users(cabinet), "九球少女"));
        // One of the two users stays.
        assertEquals(1, Store.arr(Store.byId("cabinets", 1), "billiardsCabinetUseUserList").size());
    }

    @Test
    public void addingAnUnknownPhoneIsRefused() {
        CabinetActivity cabinet = openCabinet("13800000001");
        click(cabinet, "添加用户");
        View add = dialog(cabinet, "AddUser");
        ((android.widget.EditText) add.findViewById(R.id.edit_phone)).setText("13900000000");
        click(add, "确定");
        waitFor(() -> toastShown("该手机号未注册"));
        // The refused phone leaves both users in place.
        assertEquals(2, Store.arr(Store.byId("cabinets", 1), "billiardsCabinetUseUserList").size());
    }

    @Test
    public void anUnknownCabinetSaysSo() {
        signIn("13800000001");
        // Builds the screen directly with id 99, which no cabinet has, and skips the card screen.
        Robolectric.buildActivity(CabinetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CabinetActivity.class).putExtra("id", 99)).setup();
        waitFor(() -> toastShown("球柜不存在"));
    }
}
