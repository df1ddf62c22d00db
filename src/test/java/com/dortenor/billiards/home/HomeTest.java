/*
 * Runs the home tab of MainActivity against the server data in Store and covers the ad banner, a
 * boot-up ad saved as the launch video, and the floating table icon with its pushed notice. It
 * also covers the two video lists, the module tiles and the header shortcuts. Each test starts
 * from openHome, which sets main, so started(main, …) reads the screen the home tab launched.
 * bannerPages reaches the ViewPager that ConvenientBanner holds as its first child, and that
 * pager's adapter count is the number of banner pages.
 */
package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.model.ADModel;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.BetActivity;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.cardholder.CardActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;
import com.dortenor.billiards.ui.activity.match.MatchNearbyActivity;
import com.dortenor.billiards.ui.activity.merchant.NearbyBallRoomActivity;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.activity.rank.CheckRankActivity;
import com.dortenor.billiards.utils.EncryptUtils;
import com.dortenor.billiards.utils.FileUtils;
import com.dortenor.billiards.widget.dialog.ProgressDialog;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends HomeTestCase {

    private static ViewPager bannerPages(View home) {
        return (ViewPager) ((ConvenientBanner) home.findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void bannerShowsTheServersAds() {
        View home = openHome();
        ViewPager pages = bannerPages(home);
        // The adapter may still be null while the ads load, so it is checked before its count.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    @Test
    public void aBootUpAdIsSavedAsTheLaunchVideoNotShown() throws Exception {
        signIn("13800000001");
        File source = File.createTempFile("launch", ".mp4");
        Files.write(source.toPath(), new byte[] {1, 2, 3, 4, 5});
        // The file goes up through the app's own model, so the ad's address points at a file the
        // server can serve back.
        String url = new ADModel().upload(source.getPath(), null).blockingFirst().getData()
                .getAsJsonObject().get("url").getAsString();
        JsonObject ad = new JsonObject();
        ad.addProperty("address", url);
        ad.addProperty("isBootUp", 1);
        Store.add("ads", ad);

        View home = openHome();
        File video = new File(FileUtils.getCacheDir(main), EncryptUtils.encryptMD5ToString("launch_video") + ".mp4");
        // The cached file, named from the MD5 string of launch_video, reaches the 5 bytes uploaded
        // only when the download is complete.
        waitFor(() -> video.length() == 5);
        ViewPager pages = bannerPages(home);
        waitFor(() -> pages.getAdapter() != null);
        // The banner still has two pages, so the boot-up ad is not added to it.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void tableIconOpensMyTableAndSoDoesATapOnItsPush() {
        signInWithIm("13800000001");
        View home = openHome();
        View icon = home.findViewById(R.id.iv_table);
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        // Each answer may still hide the icon again (state 0), so the first tap waits for all of them
        // and for the hide, and the second for the shown state, which asks for my table.
        settle();
        // A negative translation is the slid-aside state that the settled answers leave the icon
        // in.
        waitFor(() -> icon.getTranslationX() < 0);
        List<CustomNotification> pushed = new ArrayList<>();
        // The observer records the notice pushed below, so the second half can hand that same
        // notice to a new MainActivity.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(pushed::add, true);
        click(icon);
        // The first tap only slides the icon back into view. The second tap, made from the shown
        // state, asks for my table and shows a ProgressDialog.
        waitFor(() -> icon.getTranslationX() == 0);
        click(icon);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The server pushes my table (battle 5, playing) as a notice, which the screen in front opens.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && !progress.isShowing());
        assertMyTable(started(main, TablePaySuccessActivity.class));

        // The same notice handed over by a tap on its push, through the launcher screen.
        MainActivity tapped = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", pushed.get(0))).setup().get();
        // Gives the new main screen half a second of main-looper time to read the extra and open
        // the table screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertMyTable(started(tapped, TablePaySuccessActivity.class));
    }

    private static void assertMyTable(Intent started) {
        // Battle 5 is the playing battle that the server pushes, and it is carried in the started
        // intent's data extra.
        assertEquals(5, ((CustomNoticePojo) started.getSerializableExtra("data")).getBizContent().getBattle().getId());
    }

    @Test
    public void tableIconIsHiddenWithoutAnOpenBattle() {
        signIn("13800000002");
        View icon = openHome().findViewById(R.id.iv_table);
        // 13800000002 has no open battle, so the icon ends up GONE.
        waitFor(() -> icon.getVisibility() == View.GONE);
    }

    @Test
    public void videoFeedShowsHotVideosAndOpensOne() {
        View home = openHome();
        RecyclerView list = home.findViewById(R.id.recycle_video);
        waitFor(() -> find(list, "球王老李") != null);
        click(row(list, "球王老李"));
        assertEquals(1, started(main, VideoActivity.class).getIntExtra("id", -1));
    }

    @Test
    public void smallVideosShowOnTheSecondTabAndOpenOne() {
        View home = openHome();
        click(home.findViewById(R.id.tab_item_right));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "九球开球技巧") != null);
        click(row(list, "九球开球技巧"));
        started(main, SmallVideoActivity.class);
    }

    @Test
    public void moduleTilesAndShortcutsOpenTheirScreens() {
        View home = openHome();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // All seven tiles must be laid out before any of them can be found by its text.
        waitFor(() -> grid.getChildCount() == 7);
        click(row(grid, "面面对战"));
        started(main, BetActivity.class);
        click(row(grid, "二手市场"));
        started(main, SecondMarketActivity.class);
        click(row(grid, "视频头条"));
        started(main, VideoNewsActivity.class);
        click(row(grid, "附近球房"));
        started(main, NearbyBallRoomActivity.class);
        click(row(grid, "排行榜"));
        started(main, CheckRankActivity.class);
        // The sixth tile is clicked by its position rather than by its text.
        click(grid.getChildAt(5));
        started(main, MatchNearbyActivity.class);

        // In the header, tv_card opens the card list, and tv_yj opens the same BetActivity as the
        // 面面对战 tile.
        click(home.findViewById(R.id.tv_card));
        started(main, CardActivity.class);
        click(home.findViewById(R.id.tv_yj));
        started(main, BetActivity.class);
    }
}
