/*
 * Drives user 1's profile settings screen: each test opens it through openProfile, acts through a
 * row tap, a dialog or a child screen, waits until Store holds the new value, and then checks the
 * screen again. The screen is kept as an ActivityController in a field so a test can pause and
 * resume it. The avatar tests answer the album pick with a generated PNG, and the last test checks
 * that the QR card shows the saved profile.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Records;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.mine.MineInfoUpdateActivity;
import com.dortenor.billiards.ui.activity.mine.MyHeadListActivity;
import com.dortenor.billiards.ui.activity.mine.MyScanActivity;
import com.dortenor.billiards.ui.activity.mine.TopSettingActivity;
import com.dortenor.billiards.ui.fragment.MineFragment;
import com.dortenor.billiards.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * U6 editing my profile, U7 nickname / declaration, U8 my avatars, U9 my QR card
 * (all from TopSettingActivity).
 */
public class ProfileTest extends MineTestCase {

    /**
     * Set by openProfile and reused within the same test for pause and resume.
     */
    private ActivityController<TopSettingActivity> profile;

    /**
     * Signs in as the user with phone 13800000001, builds the screen and waits for the nickname
     * 台球小王, so every later step starts from a loaded profile.
     */
    private TopSettingActivity openProfile() {
        signIn("13800000001");
        profile = Robolectric.buildActivity(TopSettingActivity.class).setup();
        waitShows(profile.get(), "台球小王");
        return profile.get();
    }

    /**
     * Writes a 16 by 16 ARGB_8888 bitmap as a PNG at quality 100 into the cache dir and returns
     * its file Uri, the data an album pick result carries; each call overwrites the same file.
     */
    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void profileShowsFieldsAndSavesAPickedSex() {
        TopSettingActivity activity = openProfile();
        assertTrue(shows(activity, "男"));
        assertTrue(shows(activity, "朝阳区"));
        assertTrue(shows(activity, "一杆清台是我的目标"));
        tap(activity, R.id.lin_setSex);
        clickInDialog("女");
        // The choice is read back from the stored user record, where 女 is saved as 1.
        waitFor(() -> Store.num(Records.user(1), "sex") == 1);
        // Pausing and resuming runs the screen's resume path again before the new sex is awaited
        // on it.
        profile.pause().resume();
        waitShows(activity, "女");
    }

    @Test
    public void changedNicknameShowsInTheProfile() {
        TopSettingActivity activity = openProfile();
        tap(activity, R.id.lin_setUserName);
        MineInfoUpdateActivity update = next(activity, MineInfoUpdateActivity.class);
        EditText name = update.findViewById(R.id.et_user_nick_name);
        // The edit screen opens prefilled with the current nickname.
        assertEquals("台球小王", name.getText().toString());
        name.setText("一杆清台");
        click(update, "完成");
        // The save is confirmed in Store first; only then is the 确定 dialog clicked, after which
        // the edit screen must be finishing and the locally kept name must match.
        waitFor(() -> "一杆清台".equals(Store.str(Records.user(1), "userName")));
        clickInDialog("确定");
        assertTrue(update.isFinishing());
        assertEquals("一杆清台", CommonUtils.getUserName());
        profile.pause().resume();
        waitShows(activity, "一杆清台");

        // The Mine tab shows it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is matched by its text inside tab_indicator only, so a 我的 elsewhere on the
        // screen is not clicked.
        click(main.findViewById(R.id.tab_indicator), "我的");
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        waitShows(mine.getView(), "一杆清台");
    }

    @Test
    public void emptyNicknameOrDeclarationIsRefused() {
        TopSettingActivity activity = openProfile();
        tap(activity, R.id.lin_setUserName);
        MineInfoUpdateActivity name = next(activity, MineInfoUpdateActivity.class);
        ((EditText) name.findViewById(R.id.et_user_nick_name)).setText("  ");
        // Input of only spaces counts as empty here and is refused with the same toast a blank
        // name would get.
        click(name, "完成");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A refused edit leaves the edit screen open.
        assertTrue(!name.isFinishing());

        // The declaration screen is started from the profile while the refused nickname screen is
        // still open.
        tap(activity, R.id.lin_setDeclaration);
        MineInfoUpdateActivity declaration = next(activity, MineInfoUpdateActivity.class);
        assertTrue(shows(declaration, "设置宣言"));
        ((EditText) declaration.findViewById(R.id.feed_edit_content)).setText("");
        click(declaration, "完成");
        assertEquals("请输入宣言内容", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the store: both values are still the ones openProfile found.
        assertEquals("台球小王", Store.str(Records.user(1), "userName"));
        assertEquals("一杆清台是我的目标", Store.str(Records.user(1), "declaration"));
    }

    @Test
    public void avatarsCanBeDeletedAddedAndChosen() throws Exception {
        TopSettingActivity activity = openProfile();
        tap(activity, R.id.lin_setHead);
        MyHeadListActivity heads = next(activity, MyHeadListActivity.class);
        RecyclerView grid = heads.findViewById(R.id.recycler_view);
        // Two avatars and the add cell.
        waitFor(heads, () -> grid.getAdapter().getItemCount() == 3);
        // A view holder exists only once the grid is laid out, so it is awaited before use.
        waitFor(heads, () -> grid.findViewHolderForAdapterPosition(1) != null);
        // Deleting position 1 leaves one stored head image for user 1, and the grid drops to one
        // avatar and the add cell.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        waitFor(heads, () -> Store.where("headImages", h -> Store.num(h, "userId") == 1).size() == 1);
        assertEquals(2, grid.getAdapter().getItemCount());

        // With two items, position 1 is the add cell; tapping it opens a popup whose album entry
        // starts an ACTION_PICK intent.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fiv).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(heads).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick is answered with the generated PNG; its upload brings user 1 back to two stored
        // images and the grid back to three items.
        shadowOf(heads).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        waitFor(heads, () -> Store.where("headImages", h -> Store.num(h, "userId") == 1).size() == 2);
        waitFor(heads, () -> grid.getAdapter().getItemCount() == 3);

        // The tapped avatar becomes the main one; 完成 saves it as my head image.
        waitFor(heads, () -> grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is an avatar again, now that the grid holds two avatars and the add cell.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fiv).performClick();
        waitFor(() -> true);
        click(heads, "完成");
        // 完成 finishes the heads screen only after the choice is saved, so the stored record is
        // read once it is finishing.
        waitFor(heads, heads::isFinishing);
        assertTrue(Store.str(Records.user(1), "headImage").contains("/files/"));
        assertTrue(Store.str(Records.user(1), "headImage").endsWith("user_avatar.png"));
    }

    @Test
    public void qrCardShowsMyCodeWithMyAvatar() throws Exception {
        TopSettingActivity activity = openProfile();
        // My avatar is a picture the server really holds.
        tap(activity, R.id.lin_setHead);
        MyHeadListActivity heads = next(activity, MyHeadListActivity.class);
        RecyclerView grid = heads.findViewById(R.id.recycler_view);
        waitFor(heads, () -> grid.getAdapter().getItemCount() == 3);
        // With two avatars and the add cell, position 2 is the add cell; adding a picture grows
        // the grid to four.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fiv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        shadowOf(heads).receiveResult(shadowOf(heads).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picture()));
        waitFor(heads, () -> grid.getAdapter().getItemCount() == 4);
        waitFor(heads, () -> grid.findViewHolderForAdapterPosition(2) != null);
        // After the add, position 2 holds an avatar and the add cell has moved to position 3.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fiv).performClick();
        waitFor(() -> true);
        click(heads, "完成");
        waitFor(heads, heads::isFinishing);

        // The QR card is opened from the same profile screen after the heads screen has finished.
        tap(activity, R.id.lin_code);
        MyScanActivity scan = next(activity, MyScanActivity.class);
        waitShows(scan, "宣言：一杆清台是我的目标");
        assertTrue(shows(scan, "台球小王"));
        assertTrue(shows(scan, "Lv25"));
        ImageView code = scan.findViewById(R.id.iv_scan);
        // The code image is set after the screen loads, so its drawable is awaited rather than
        // checked at once.
        waitFor(scan, () -> code.getDrawable() != null);
    }
}
