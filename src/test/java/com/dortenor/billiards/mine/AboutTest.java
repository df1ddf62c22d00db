/*
 * Opens the about screen to check the agreement link and the version check. The version test runs
 * the check first against the stored version and expects no update prompt. It then edits the first
 * appVersions record in Store to a higher version with forceUpdate 1 and runs the check again,
 * expecting the prompt and a download intent. The two checks must run in that order, because the
 * edit changes what every later check reads.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.AboutUsActivity;
import com.dortenor.billiards.ui.activity.mine.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * U24 reading the user agreement / privacy policy (WebActivity through the protocol bridge), and
 * the about screen's version check.
 */
public class AboutTest extends MineTestCase {

    @Test
    public void agreementOpensInTheWebScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about, "用户协议");
        WebActivity web = next(about, WebActivity.class);
        assertTrue(shows(web, "用户协议"));
        // The agreement loads in the web screen's WebView, and the test checks the last loaded
        // URL.
        assertEquals("http://portal.example/ysxy.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void versionCheckAsksForAForcedUpdateOnly() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(shows(about, "当前版本 v1.0.0"));
        click(about, "检查更新");
        // The check shows a dialog while it runs, so the test waits until that dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Searches every dialog shown so far, so no dialog during the first check may have carried
        // the update prompt.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> shows(d.getWindow().getDecorView(), "发现新版本，请更新后使用")));

        // Changes the stored record in place, so the next check reads the new version and the
        // forced-update flag.
        JsonObject version = Store.first("appVersions", v -> true);
        version.addProperty("versionId", "v1.2.0");
        version.addProperty("forceUpdate", "1");
        click(about, "检查更新");
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本，请更新后使用"));
        // Confirming the prompt starts a view intent for the package file.
        clickInDialog("确定");
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("files/billiards.apk"));
        // Only one intent was started, so confirming opens the download and nothing else.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
