package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.scan.ScanActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;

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
        System.clearProperty("billiards.scan");
    }

    /** Opens 扫一扫 from the home header with the camera seeing this code. */
    private ScanActivity scan(String code) {
        openHome();
        click(main.findViewById(R.id.tv_sys));
        Intent intent = started(main, ScanActivity.class);
        System.setProperty("billiards.scan", code);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    @Test
    public void scanningAUsersCardOpensIt() {
        ScanActivity scan = scan("{\"bizType\":1,\"content\":{\"userId\":2}}");
        assertEquals(2, started(scan, MyCardActivity.class).getIntExtra("userId", -1));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void tableAndClawMachineCodesOpenTheirScreens() {
        ScanActivity table = scan("{\"bizType\":3,\"content\":{\"tableId\":1}}");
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
        ShadowToast.reset();
        ScanActivity noContent = scan("{\"bizType\":1}");
        assertTrue(ShadowToast.showedToast("无法识别的二维码"));
        assertTrue(noContent.isFinishing());
    }
}
