/*
 * Checks 扫一扫 by putting a code in billiards.scan and building the ScanActivity that the home
 * header started. Each code is a JSON object whose bizType picks the screen: 1 opens a player's
 * card, 3 a table and 4 a claw machine. A code that is not JSON, or that lacks content, is refused
 * with a toast. The player's card is read through page and recordPage, which walk from the card's
 * FightFragment tabs down to their child fragments to find a loaded page.
 */
package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.mine.BusinessCardActivity;
import com.dortenor.billiards.ui.activity.scan.ScanActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.ui.fragment.mine.BusinessVideoFragment;
import com.dortenor.billiards.ui.fragment.mine.FightFragment;
import com.dortenor.billiards.ui.fragment.mine.PwFragment;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera stand-in sees the text of the setting billiards.scan.
 */
public class ScanTest extends HomeTestCase {

    @After
    public void putCameraAway() {
        // Cleared after each test so that a code set here is not seen by a later scan.
        System.clearProperty("billiards.scan");
    }

    /** Opens 扫一扫 from the home header with the camera seeing this code. */
    private ScanActivity scan(String code) {
        openHome();
        click(main.findViewById(R.id.tv_sys));
        Intent intent = started(main, ScanActivity.class);
        // Set after the header's click but before setup, so the camera sees this code as the scan
        // screen starts.
        System.setProperty("billiards.scan", code);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    /** The page under the card's tab (FightFragment type 0 战绩, 1 视频) that pick chooses. */
    private static View page(BusinessCardActivity card, int tab, Predicate<Fragment> pick) {
        for (Fragment t : card.getSupportFragmentManager().getFragments()) {
            // Tabs and their pages are told apart by their type argument, because both tabs are
            // FightFragment instances.
            if (t instanceof FightFragment && t.getArguments().getInt("type") == tab) {
                for (Fragment f : t.getChildFragmentManager().getFragments()) {
                    if (pick.test(f)) {
                        return f.getView();
                    }
                }
            }
        }
        // Returns null when no matching page exists yet, which is why the first wait checks for
        // null before reading the page.
        return null;
    }

    /** The record page of this type (0 排位, 2 全部) under the card's 战绩 tab. */
    private static View recordPage(BusinessCardActivity card, int type) {
        return page(card, 0, f -> f instanceof PwFragment && f.getArguments().getInt("type") == type);
    }

    @Test
    public void scanningAPlayersCodeOpensHisCardWithHisRecord() {
        signIn("13800000001");
        ScanActivity scan = scan("{\"bizType\":1,\"content\":{\"userId\":2}}");
        BusinessCardActivity card = next(scan, BusinessCardActivity.class);
        // The scan screen finishes once it hands over to the player's card.
        assertTrue(scan.isFinishing());
        waitFor(() -> recordPage(card, 0) != null && shows(recordPage(card, 0), "对战:0场"));
        waitFor(() -> "球王老李".equals(text(card, R.id.tv_username)));
        assertEquals("钻石II", text(recordPage(card, 0), R.id.tv_cur_duan));
        // Page type 2 counts all 24 battles, while the ranked page type 0 shows 0.
        waitFor(() -> shows(recordPage(card, 2), "对战:24场"));
    }

    @Test
    public void aPlayersCardListsHisVideos() {
        signIn("13800000001");
        BusinessCardActivity card = next(scan("{\"bizType\":1,\"content\":{\"userId\":2}}"), BusinessCardActivity.class);
        waitFor(() -> "球王老李".equals(text(card, R.id.tv_username)));
        // Selecting the 视频 radio button switches to the tab whose FightFragment type is 1.
        tap(card, R.id.radio_video);
        Predicate<Fragment> videos = f -> f instanceof BusinessVideoFragment;
        waitFor(() -> shows(page(card, 1, videos), "一杆清台全记录"));
        assertTrue(shows(page(card, 1, videos), "185次播放"));
    }

    @Test
    public void tableAndClawMachineCodesOpenTheirScreens() {
        ScanActivity table = scan("{\"bizType\":3,\"content\":{\"tableId\":1}}");
        // The table code's tableId arrives as an int extra, and the claw code's billiardsId
        // arrives as the extra id.
        assertEquals(1, started(table, TableActivity.class).getIntExtra("tableId", -1));
        ScanActivity claw = scan("{\"bizType\":4,\"content\":{\"deviceId\":\"CLAW-1-01\",\"billiardsId\":1}}");
        Intent intent = started(claw, CraneMachineActivity.class);
        assertEquals("CLAW-1-01", intent.getStringExtra("deviceId"));
        assertEquals(1, intent.getIntExtra("id", -1));
    }

    @Test
    public void unknownCodesAreRefused() {
        ScanActivity scan = scan("http://example.com/");
        assertTrue(ShadowToast.showedToast("无法识别的二维码"));
        assertTrue(scan.isFinishing());
        // Reset so that the second refusal is proven by its own toast and not by the first one.
        ShadowToast.reset();
        ScanActivity noContent = scan("{\"bizType\":1}");
        assertTrue(ShadowToast.showedToast("无法识别的二维码"));
        assertTrue(noContent.isFinishing());
    }
}
