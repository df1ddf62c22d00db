/*
 * Publishes news from each choice behind 视频头条's camera icon and checks the resulting news record
 * in Store and where it shows. choose opens VideoNewsActivity and picks from its popup. recorded
 * also plays the recorder's part: it gives the recording a first frame and hands the recorder's
 * result back so the publish screen opens. The tests wait until the screen's private address and
 * cover fields are filled, which they read by reflection, before pressing 发布. Each test uses a
 * different account, because myNews().get(0) assumes the account had no news before.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Html;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.news.ReleaseArticleActivity;
import com.dortenor.billiards.ui.activity.news.ReleaseSmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.ReleaseVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;
import com.dortenor.billiards.ui.activity.news.VideoPickerActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.hld.recordlibrary.PreviewVideoActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * N9 publish a short video (a title is required), N10 publish an article and a picked video, each
 * chosen from 视频头条's camera icon.
 */
public class ReleaseTest extends NewsTestCase {

    /**
     * Filters every news record down to those of the signed-in user.
     */
    private static List<JsonObject> myNews() {
        return Store.where("news", n -> Store.num(n, "userId") == CommonUtils.getUserId());
    }

    /** 视频头条's camera icon, then this choice. */
    private static VideoNewsActivity choose(String choice) {
        // A fresh VideoNewsActivity is built for every choice, so nothing carries over between
        // tests.
        VideoNewsActivity headlines = Robolectric.buildActivity(VideoNewsActivity.class).setup().get();
        click(headlines.findViewById(R.id.iv_camera));
        // popup() returns the popup that the camera icon just opened, and the choice is clicked by
        // its text.
        click(popup(), choice);
        return headlines;
    }

    /** 小视频: the recorder records, 确定 hands the recording back, and the publish screen opens with it. */
    private static ReleaseSmallVideoActivity recorded() {
        VideoNewsActivity headlines = choose("小视频");
        // started returns the intent that launched the recorder, and this intent carries the
        // filePath of the recording.
        Intent record = started(headlines, PreviewVideoActivity.class);
        PreviewVideoActivity recorder = Robolectric.buildActivity(PreviewVideoActivity.class, record).setup().get();
        click(recorder, "确定");
        // The recording's first frame, which the screen uploads as the cover.
        ShadowMediaMetadataRetriever.addFrame(record.getStringExtra("filePath"), 1, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        // Hands the recorder's result back to the headlines screen as if the recorder had
        // returned. The headlines screen then starts the publish screen.
        shadowOf(headlines).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        return next(headlines, ReleaseSmallVideoActivity.class);
    }

    /** 视频头条 opened again shows this title. */
    private static void headlinesShow(String title) {
        VideoNewsActivity headlines = Robolectric.buildActivity(VideoNewsActivity.class).setup().get();
        // A newly built screen loads its lists again, so the new title can appear.
        waitFor(() -> shows(headlines, title));
    }

    @Test
    public void aShortVideoWithoutTitleIsRefusedAndWithOneAppearsInTheHeadlines() {
        signIn("13900000003");
        ReleaseSmallVideoActivity activity = recorded();
        waitFor(() -> shows(activity, "技巧"));
        // address and cover are filled only when the video and cover uploads finish. 发布 is pressed
        // only after both are set.
        waitFor(() -> field(activity, "address") != null && field(activity, "cover") != null);

        click(activity, "发布");
        assertEquals("请输入标题", toast());
        // A refused publish must create no news record, not only show the toast.
        assertTrue(myNews().isEmpty());

        ((EditText) activity.findViewById(R.id.et_title)).setText("低杆练习");
        // Picking the 技巧 tag is stored as the tags value 3.
        click(activity, "技巧");
        click(activity, "发布");
        waitFor(activity::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject news = myNews().get(0);
        // Each kind of news carries its own consultationType: 1 here for a short video, 0 for an
        // article below and 2 for a picked video.
        assertEquals(1, Store.num(news, "consultationType"));
        assertEquals("3", Store.str(news, "tags"));
        headlinesShow("低杆练习");
    }

    @Test
    public void cancelClosesTheShortVideoPublishScreen() {
        signIn("13900000003");
        ReleaseSmallVideoActivity activity = recorded();
        click(activity, "取消");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCoverThatCouldNotBeMadeSpoilsNoLaterUpload() throws Exception {
        signIn("13900000003");
        // No frame is read from this recording, so its cover is never made.
        File dark = videoFile(RuntimeEnvironment.getApplication().getCacheDir(), "dark.mp4");
        Robolectric.buildActivity(ReleaseSmallVideoActivity.class,
                intent(ReleaseSmallVideoActivity.class).putExtra("video", dark.getPath())).setup();
        // This wait must hold while the toast may already have been replaced. toastShown is used
        // here, whereas the other waits compare against toast().
        waitFor(() -> toastShown("封面上传失败"));
        // Lets the failed cover chain finish before the next screen starts, so its failure cannot
        // reach the upload checked below.
        settle();

        File clip = videoFile(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // This clip does have a frame, so its cover can be made. The publish must then go through,
        // despite the earlier failure.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class,
                intent(ReleaseVideoActivity.class).putExtra("video", clip.getPath())).setup().get();
        waitFor(() -> field(release, "address") != null && field(release, "cover") != null);
        ((EditText) release.findViewById(R.id.et_title)).setText("开球");
        click(release, "发布");
        // Reaching isFinishing means the publish was accepted.
        waitFor(release::isFinishing);
    }

    @Test
    public void anArticleIsPublishedAsHtmlAndShowsOnMyCard() {
        signIn("13900000004");
        // The 文章 choice opens the article editor directly; no recording or picking step comes
        // first.
        ReleaseArticleActivity activity = next(choose("文章"), ReleaseArticleActivity.class);
        waitFor(() -> shows(activity, "教学"));
        ((EditText) activity.findViewById(R.id.et_title)).setText("我的开球心得");
        ((EditText) activity.findViewById(R.id.areditor)).setText("力量要集中");
        click(activity, "教学");
        click(activity, "发布");
        waitFor(activity::isFinishing);
        JsonObject news = myNews().get(0);
        assertEquals(0, Store.num(news, "consultationType"));
        // The body is stored as HTML. Html.fromHtml strips the tags, so the check looks for the
        // typed text only.
        assertTrue(Html.fromHtml(Store.str(news, "contentInfo"), Html.FROM_HTML_MODE_LEGACY).toString().contains("力量要集中"));
        // The 教学 tag is stored as the tags value 1.
        assertEquals("1", Store.str(news, "tags"));
        MyCardActivity card = Robolectric.buildActivity(MyCardActivity.class,
                intent(MyCardActivity.class).putExtra("userId", CommonUtils.getUserId())).setup().get();
        waitFor(() -> shows(card, "我的开球心得"));
    }

    @Test
    public void aPickedVideoGoesOnToPublishingAndShowsInTheHeadlines() throws Exception {
        signIn("13900000005");
        // The file is 2048 zero bytes in the app's external Movies directory, where the picker is
        // expected to list it.
        videoFile(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        VideoPickerActivity picker = next(choose("视频"), VideoPickerActivity.class);
        waitFor(() -> shows(picker, "clip.mp4"));
        clickRow(picker.getWindow().getDecorView(), "clip.mp4");
        // The row must be selected before btn_next, so that the picker passes the chosen file on.
        click(picker.findViewById(R.id.btn_next));
        ReleaseVideoActivity release = next(picker, ReleaseVideoActivity.class);
        // Here only address is awaited, not cover, before publishing.
        waitFor(() -> shows(release, "比赛") && field(release, "address") != null);
        ((EditText) release.findViewById(R.id.et_title)).setText("决赛集锦");
        click(release, "发布");
        waitFor(release::isFinishing);
        JsonObject news = myNews().get(0);
        assertEquals(2, Store.num(news, "consultationType"));
        // A picked video's record must hold the address of the uploaded file.
        assertTrue(Store.has(news, "address"));
        headlinesShow("决赛集锦");
    }
}
