/*
 * Checks the home tab's location line. With permissions granted and billiards.location set to
 * latitude, longitude and address, the address is shown and the position is saved through
 * CommonUtils. With no position, a failure toast appears and the line keeps 定位中…. Without the
 * permissions, a dialog offers the settings, and 继续使用 lets the app go on. grant must run before
 * openHome, since the dialog is already showing when openHome returns.
 */
package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The location stand-in gives the position of the setting billiards.location.
 */
public class LocationTest extends HomeTestCase {

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void leave() {
        // Cleared after each test so that a position set here cannot reach later tests, which
        // expect none.
        System.clearProperty("billiards.location");
    }

    @Test
    public void homeShowsWhereIAmAndKeepsThePosition() {
        grant();
        System.setProperty("billiards.location", "39.9087,116.3975,北京市东城区东长安街");
        TextView address = openHome().findViewById(R.id.layout_location);
        waitFor(() -> address.getText().toString().equals("北京市东城区东长安街"));
        LatLng saved = CommonUtils.getUserLocation();
        // The saved position is compared to within 1e-4, the four decimals the setting gives.
        assertEquals(39.9087, saved.latitude, 1e-4);
        assertEquals(116.3975, saved.longitude, 1e-4);
    }

    @Test
    public void withoutAPositionTheHomeSaysSo() {
        grant();
        TextView address = openHome().findViewById(R.id.layout_location);
        waitFor(() -> ShadowToast.showedToast("获取位置信息失败！"));
        // When no position arrives, the line keeps its initial text.
        assertEquals("定位中…", address.getText().toString());
    }

    @Test
    public void refusedPermissionsOfferTheSettingsAndTheAppGoesOn() {
        View home = openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), "为保证APP正常运行，需要您授予部分权限，是否前往设置页面设置？") != null);
        click(find(dialog.getWindow().getDecorView(), "继续使用"));
        assertTrue(!dialog.isShowing());
        // Dismissing the dialog still leaves the home in place, with the location line at its
        // initial text.
        assertEquals("定位中…", ((TextView) home.findViewById(R.id.layout_location)).getText().toString());
    }
}
