package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.news.ReleaseArticleActivity;
import com.dortenor.billiards.ui.activity.news.ReleaseSmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.ReleaseVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoPickerActivity;
import com.dortenor.billiards.ui.fragment.mine.MyWorksFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * N9 publish a short video (a title is required), N10 publish an article and a picked video.
 */
public class ReleaseTest extends NewsTestCase {

    private static List<JsonObject> myNews() {
        return Store.where("news", n -> Store.num(n, "userId") == CommonUtils.getUserId());
    }

    @Test
    public void aShortVideoWithoutTitleIsRefusedAndWithOneAppearsInMyWorks() throws Exception {
        signIn("13900000003");
        File video = videoFile(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        // The recording's first frame, which the screen uploads as the cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        ReleaseSmallVideoActivity activity = Robolectric.buildActivity(ReleaseSmallVideoActivity.class,
                intent(ReleaseSmallVideoActivity.class).putExtra("video", video.getPath())).setup().get();
        waitFor(() -> shows(activity, "技巧"));
        waitFor(() -> field(activity, "address") != null && field(activity, "cover") != null);

        click(activity, "发布");
        assertEquals("请输入标题", toast());
        assertTrue(myNews().isEmpty());

        ((EditText) activity.findViewById(R.id.et_title)).setText("低杆练习");
        click(activity, "技巧");
        click(activity, "发布");
        waitFor(activity::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject news = myNews().get(0);
        assertEquals(1, Store.num(news, "consultationType"));
        assertEquals("3", Store.str(news, "tags"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyWorksFragment.newFragment(9, CommonUtils.getUserId())).commitNow();
        waitFor(() -> shows(host, "低杆练习"));
    }

    @Test
    public void aCoverThatCouldNotBeMadeSpoilsNoLaterUpload() throws Exception {
        signIn("13900000003");
        // No frame is read from this recording, so its cover is never made.
        File dark = videoFile(RuntimeEnvironment.getApplication().getCacheDir(), "dark.mp4");
        Robolectric.buildActivity(ReleaseSmallVideoActivity.class,
                intent(ReleaseSmallVideoActivity.class).putExtra("video", dark.getPath())).setup();
        waitFor(() -> toastShown("封面上传失败"));
        settle();

        File clip = videoFile(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class,
                intent(ReleaseVideoActivity.class).putExtra("video", clip.getPath())).setup().get();
        waitFor(() -> field(release, "address") != null && field(release, "cover") != null);
        ((EditText) release.findViewById(R.id.et_title)).setText("开球");
        click(release, "发布");
        waitFor(release::isFinishing);
    }

    @Test
    public void anArticleIsPublishedAsHtml() {
        signIn("13900000004");
        ReleaseArticleActivity activity = Robolectric.buildActivity(ReleaseArticleActivity.class).setup().get();
        waitFor(() -> shows(activity, "教学"));
        ((EditText) activity.findViewById(R.id.et_title)).setText("我的开球心得");
        ((EditText) activity.findViewById(R.id.areditor)).setText("力量要集中");
        click(activity, "教学");
        click(activity, "发布");
        waitFor(activity::isFinishing);
        JsonObject news = myNews().get(0);
        assertEquals(0, Store.num(news, "consultationType"));
        assertTrue(Html.fromHtml(Store.str(news, "contentInfo"), Html.FROM_HTML_MODE_LEGACY).toString().contains("力量要集中"));
        assertEquals("1", Store.str(news, "tags"));
    }

    @Test
    public void aPickedVideoGoesOnToPublishing() throws Exception {
        signIn("13900000005");
        videoFile(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        waitFor(() -> shows(picker, "clip.mp4"));
        clickRow(picker.getWindow().getDecorView(), "clip.mp4");
        click(picker.findViewById(R.id.btn_next));
        ReleaseVideoActivity release = next(picker, ReleaseVideoActivity.class);
        waitFor(() -> shows(release, "比赛") && field(release, "address") != null);
        ((EditText) release.findViewById(R.id.et_title)).setText("决赛集锦");
        click(release, "发布");
        waitFor(release::isFinishing);
        JsonObject news = myNews().get(0);
        assertEquals(2, Store.num(news, "consultationType"));
        assertTrue(Store.has(news, "address"));
    }
}
