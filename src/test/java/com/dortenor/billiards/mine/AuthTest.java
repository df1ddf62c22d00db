/*
 * Tests the authentication centre and the identity form, which needs a name, an ID number, an
 * industry and three ID photos before it is sent. picture writes a small PNG into the app cache
 * and returns its file Uri, as a gallery or camera would. uploaded hands a result back to the form
 * and waits until the upload's progress dialog has closed. The full test sends the front photo
 * through AuthUploadIdCardActivity and a gallery pick, and hands the back and hand-held photos
 * straight to the form with result codes 1 and 2. It then submits the form and reads the stored
 * application.
 */
package com.dortenor.billiards.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.ApplyAuthActivity;
import com.dortenor.billiards.ui.activity.mine.AuthIDImaActivity;
import com.dortenor.billiards.ui.activity.mine.AuthUploadIdCardActivity;
import com.dortenor.billiards.utils.SPUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * U22 the authentication centre, U21 verifying my identity with three ID photos.
 */
public class AuthTest extends MineTestCase {

    /** A picture file as the gallery or camera would hand back. */
    private static Uri picture(String name) throws Exception {
        // Each name gives its own file, so the three photos do not overwrite one another.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough to make a readable PNG; PNG is lossless, so the quality
            // of 100 makes no difference.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands a photo back to the form and waits until its upload has answered. */
    private static void uploaded(AuthIDImaActivity form, Intent request, int resultCode, Intent data) {
        shadowOf(form).receiveResult(request, resultCode, data);
        // Each upload shows a progress dialog, and it closing marks that the upload has answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private AuthIDImaActivity openIdentityForm() {
        ApplyAuthActivity centre = Robolectric.buildActivity(ApplyAuthActivity.class).setup().get();
        // Before any application, the centre shows 未认证.
        assertTrue(shows(centre, "未认证"));
        tap(centre, R.id.sb_auth_idCard);
        return next(centre, AuthIDImaActivity.class);
    }

    @Test
    public void centreShowsIdentityOrPlayerItems() {
        signIn("13800000001");
        ApplyAuthActivity centre = Robolectric.buildActivity(ApplyAuthActivity.class).setup().get();
        // Choosing the professional player option shows the certificate area and hides the
        // identity items.
        tap(centre, R.id.rl_Professional_player);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.rl_auth_certificates).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.ll_identify_auth).getVisibility());
        tap(centre, R.id.sb_auth_phone);
        // This user's phone is already verified, so tapping that item only shows a toast.
        assertEquals("手机号已认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void identityFormUploadsThreePhotosAndIsSent() throws Exception {
        signIn("13800000001");
        AuthIDImaActivity form = openIdentityForm();
        ((EditText) form.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_idcard_num)).setText("110101199506010011");
        tap(form, R.id.rl_industry);
        // The industry is picked from a dialog; the chosen label is what gets stored later.
        clickInDialog("Java");

        // Front photo through the upload screen and the gallery.
        tap(form, R.id.rl_idCard_fount);
        Intent uploadIntent = shadowOf(form).getNextStartedActivity();
        AuthUploadIdCardActivity upload = Robolectric.buildActivity(AuthUploadIdCardActivity.class, uploadIntent)
                .setup().get();
        tap(upload, R.id.sb_auth_goto_album);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        // The album button starts a pick intent, and the result is fed back to the upload screen.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("front.png")));
        // Once it receives the picture the upload screen finishes, and its result code and intent
        // are passed on to the form.
        assertTrue(upload.isFinishing());
        uploaded(form, uploadIntent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // Back and hand-held photos as the upload screen hands them back.
        tap(form, R.id.rl_idCard_back);
        uploaded(form, shadowOf(form).getNextStartedActivity(), 1, new Intent().setData(picture("back.png")));
        tap(form, R.id.rl_hand_in_ima);
        uploaded(form, shadowOf(form).getNextStartedActivity(), 2, new Intent().setData(picture("hand.png")));

        tap(form, R.id.sb_auth_id_ima);
        // Submission is asynchronous, so the test waits until the form closes itself.
        waitFor(form, form::isFinishing);
        JsonObject sent = Store.first("authApplications", a -> Store.num(a, "userId") == 1);
        assertEquals("王小明", Store.str(sent, "userRealName"));
        assertEquals("Java", Store.str(sent, "industry"));
        // The hand-held photo is stored as the path the upload returned, which contains /files/.
        assertTrue(Store.str(sent, "idCardHand").contains("/files/"));
        // The submitted ID number is also kept in the app's preferences.
        assertEquals("110101199506010011", SPUtils.getString(PreferenceConstant.IDCARDNUM));
    }

    @Test
    public void identityFormWithoutPhotosIsNotSent() {
        signIn("13800000001");
        AuthIDImaActivity form = openIdentityForm();
        tap(form, R.id.sb_auth_id_ima);
        // The real name is the first field checked, so an empty form is refused for that alone.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_idcard_num)).setText("110101199506010011");
        tap(form, R.id.rl_industry);
        clickInDialog("Java");
        tap(form, R.id.sb_auth_id_ima);
        // Once the name, number and industry are filled, the missing photos are what stop
        // submission.
        assertEquals("请添加身份证照片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // No application reaches the store when the form is refused.
        assertEquals(0, Store.all("authApplications").size());
    }
}
