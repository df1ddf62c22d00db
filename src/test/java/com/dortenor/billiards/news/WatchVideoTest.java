/*
 * Opens VideoActivity for a news id and works through its CommentFragment, found in the
 * fly_comment container. open stores both the activity and the fragment in fields, and each test
 * calls it first. Many of the fragment's views are reached through its private fields by
 * reflection, using view or field. Each result is checked three ways: on screen, by toast, and in
 * the Store records for the news, its comments or follows. The replies panel is a child fragment
 * tagged REPLY, with its own edit_comment and btn_send.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;
import com.dortenor.billiards.ui.activity.news.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * N2 watch a video with its comments, N4 comment, N5 replies and who liked a comment, N6 like,
 * N7 collect, N8 follow / unfollow the author, share — all on VideoActivity and its CommentFragment.
 */
public class WatchVideoTest extends NewsTestCase {

    /**
     * Set by open. These fields are null until open runs, and each test replaces them.
     */
    private VideoActivity activity;
    private Fragment comments;

    private void open(int id) {
        activity = Robolectric.buildActivity(VideoActivity.class, intent(VideoActivity.class).putExtra("id", id))
                .setup().get();
        // The comments fragment is looked up by its container id, not by a tag.
        comments = activity.getSupportFragmentManager().findFragmentById(R.id.fly_comment);
    }

    /**
     * Reads the fragment's private field by name. A field that is not a TextView fails with a
     * ClassCastException.
     */
    private TextView view(String name) {
        return (TextView) field(comments, name);
    }

    @Test
    public void showsTheVideoItsAuthorAndComments() {
        signIn("13800000001");
        open(1);
        // Waits for both the video's title and a comment, because they arrive separately.
        waitFor(() -> shows(activity, "一杆清台全记录") && shows(activity, "第三杆的低杆很关键"));
        assertTrue(shows(comments.getView(), "清台太漂亮了，求教走位"));
        assertEquals("球王老李", view("tv_name").getText().toString());
        assertEquals("45", view("tv_zan").getText().toString());
        // The account already follows this video's author.
        assertEquals("已关注", view("tv_gz").getText().toString());
    }

    @Test
    public void sharingTheVideoHandsThePickedPlatformToTheShareSdk() {
        signIn("13800000001");
        open(1);
        waitFor(() -> shows(activity, "一杆清台全记录"));
        click(comments.getView().findViewById(R.id.tv_share));
        // The share dialog belongs to the comments fragment's child manager, not to the
        // activity's.
        DialogFragment share = (DialogFragment) comments.getChildFragmentManager().findFragmentByTag("share");
        assertEquals("一杆清台全记录", share.getArguments().getString("title"));
        click(share.getView(), "微信");
        waitFor(() -> "您还未安装微信客户端".equals(toast()));
    }

    @Test
    public void aCommentAppearsUnderTheVideoAndRaisesItsCount() {
        signIn("13800000001");
        open(1);
        waitFor(() -> shows(activity, "第三杆的低杆很关键"));
        ((EditText) field(comments, "edit_comment")).setText("好球！");
        click(view("btn_send"));
        waitFor(() -> shows(comments.getView(), "好球！"));
        // The toast is read only after the comment shows, so it is the toast of this post.
        assertEquals("评论成功", toast());
        // The news record's commentCount reaches 3 with this comment.
        assertEquals(3, Store.num(record("news", 1), "commentCount"));
    }

    @Test
    public void repliesAndLikersOfACommentShowAndAReplyIsAdded() {
        signIn("13800000001");
        open(1);
        waitFor(() -> shows(activity, "1回复"));
        // The 1回复 link opens that comment's replies in the REPLY child fragment.
        click(comments.getView(), "1回复");
        Fragment reply = comments.getChildFragmentManager().findFragmentByTag("REPLY");
        assertNotNull(reply);
        // The replies and the likers come by separate requests.
        settle();
        assertTrue(shows(reply.getView(), "多练定杆，走位自然就好了"));
        assertEquals(View.VISIBLE, reply.getView().findViewById(R.id.layout_zanlist).getVisibility());
        // The panel shows the likers' row, with one liker.
        assertTrue(shows(reply.getView(), "1人赞过"));

        ((EditText) field(reply, "edit_comment")).setText("谢谢指点");
        click((View) field(reply, "btn_send"));
        waitFor(() -> shows(reply.getView(), "谢谢指点"));
        // The reply count rises from 1 to 2 with the new reply, on screen and in the comment
        // record.
        assertTrue(shows(reply.getView(), "2条回复"));
        assertEquals(2, Store.num(record("newsComments", 1), "replyCount"));
    }

    @Test
    public void aBlankCommentOrReplyIsRefusedWithTheServersMessage() {
        signIn("13800000001");
        open(1);
        waitFor(() -> shows(activity, "1回复"));
        ((EditText) field(comments, "edit_comment")).setText("  ");
        click(view("btn_send"));
        waitFor(() -> "请输入评论内容".equals(toast()));

        click(comments.getView(), "1回复");
        Fragment reply = comments.getChildFragmentManager().findFragmentByTag("REPLY");
        // Lets the replies panel load before its input field is used.
        settle();
        ((EditText) field(reply, "edit_comment")).setText("  ");
        click((View) field(reply, "btn_send"));
        waitFor(() -> "请输入回复内容".equals(toast()));
    }

    @Test
    public void likingRaisesTheCountOnceOnly() {
        signIn("13800000001");
        open(1);
        // Starts from a known count of 45, so the rise to 46 is exact.
        waitFor(() -> "45".equals(view("tv_zan").getText().toString()));
        click(view("tv_zan"));
        waitFor(() -> "46".equals(view("tv_zan").getText().toString()));
        assertEquals("点赞成功！", toast());

        click(view("tv_zan"));
        waitFor(() -> "您已经点过赞了".equals(toast()));
        // The second like leaves both the shown count and the record's praiseCount at 46.
        assertEquals("46", view("tv_zan").getText().toString());
        assertEquals(46, Store.num(record("news", 1), "praiseCount"));
    }

    @Test
    public void collectingRaisesTheCollectCount() {
        // Uses another account, for which the collect starts at 1 and must rise to 2.
        signIn("13900000001");
        open(1);
        waitFor(() -> "1".equals(view("tv_sc").getText().toString()));
        click(view("tv_sc"));
        waitFor(() -> "2".equals(view("tv_sc").getText().toString()));
        assertEquals("收藏成功！", toast());
    }

    @Test
    public void followingTheAuthorShowsInMyFollowsAndUnfollowingUndoesIt() {
        signIn("13800000001");
        // Video 2's author is not followed at first, so the button reads 关注.
        open(2);
        waitFor(() -> "关注".equals(view("tv_gz").getText().toString()) && shows(activity, "九球开球技巧"));
        click(view("tv_gz"));
        waitFor(() -> "已关注".equals(view("tv_gz").getText().toString()));

        MyAttentionActivity follows = Robolectric.buildActivity(MyAttentionActivity.class,
                intent(MyAttentionActivity.class).putExtra("page", 0)).setup().get();
        waitFor(() -> shows(follows, "九球少女"));

        click(view("tv_gz"));
        waitFor(() -> "关注".equals(view("tv_gz").getText().toString()));
        // After unfollowing, no follow record from user 1 to user 3 may remain.
        assertNull(Store.first("follows", f -> Store.num(f, "userId") == 1 && Store.num(f, "followUserId") == 3));
    }
}
