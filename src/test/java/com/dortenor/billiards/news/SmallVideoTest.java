/*
 * Opens the 小视频 list in VideoNewsActivity and taps a row to reach SmallVideoActivity, which shows
 * the author from the video's details. It then uses like, collect, share and the comment panel on
 * that page, and checks each through the view, the toast or a fragment found by its tag.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * N3 swipe through short videos: opened from the 小视频 list, the page shows its author from the
 * video's details; like, collect, share and the comment panel work on it.
 */
public class SmallVideoTest extends NewsTestCase {

    @Test
    public void aSmallVideoOpensFromTheListWithItsAuthorAndActions() {
        signIn("13800000001");
        VideoNewsActivity headlines = Robolectric.buildActivity(VideoNewsActivity.class).setup().get();
        waitFor(() -> shows(headlines, "九球开球技巧"));
        clickRow(headlines.getWindow().getDecorView(), "九球开球技巧");
        SmallVideoActivity activity = next(headlines, SmallVideoActivity.class);
        waitFor(() -> shows(activity, "九球少女"));
        // The button reads 关注, so this account does not follow this author yet.
        assertEquals("关注", ((android.widget.TextView) activity.findViewById(R.id.btn_attention)).getText().toString());

        click(activity.findViewById(R.id.btn_zan));
        // After the like, the count shown becomes 21.
        waitFor(() -> shows(activity, "21"));
        click(activity.findViewById(R.id.btn_collect));
        waitFor(() -> "收藏成功！".equals(toast()));

        click(activity.findViewById(R.id.btn_share));
        // The share dialog is added to the activity's fragment manager under the tag share, and
        // its arguments carry the video's title.
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share");
        assertEquals("九球开球技巧", share.getArguments().getString("title"));
        click(share.getView(), "微信");
        // Choosing 微信 ends in this toast, because WeChat is not installed under Robolectric.
        waitFor(() -> "您还未安装微信客户端".equals(toast()));

        click(activity.findViewById(R.id.btn_comment));
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("Comment");
        assertNotNull(panel);
        // The panel's view may not exist right after the click, so the wait checks for it before
        // looking for a comment.
        waitFor(() -> panel.getView() != null && shows(panel.getView(), "开球很稳"));
        assertEquals(View.VISIBLE, panel.getView().getVisibility());
    }
}
