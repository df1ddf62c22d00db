/*
 * Drives ArticleDetailActivity under Robolectric for one signed-in user. It opens article 3 with
 * its HTML passed in the intent and checks the title, author, content text and follow label. It
 * then posts a comment through the dialog behind discuss_tv1, opens that comment's REPLY fragment
 * and posts a reply the same way. Each post goes through writeInDialog, which fills the first
 * EditText that findEdit finds in the latest AlertDialog and presses its positive button. The
 * steps must run in this order, because the replies fragment opens from the comment's row and the
 * last assertion reads the reply count from Store.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.news.ArticleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * N11 read an article: author, content and comments; comment on it, open a comment's replies and
 * reply.
 */
public class ArticleTest extends NewsTestCase {

    /**
     * Works only on the most recently shown dialog. If findEdit finds no EditText, setText throws
     * a NullPointerException and the test fails there.
     */
    private static void writeInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEdit(dialog.getWindow().getDecorView());
        input.setText(text);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Searches depth-first in child order and returns the first EditText it meets. It returns the
     * root itself if the root is one, and null when the tree holds none.
     */
    private static EditText findEdit(android.view.View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anArticleShowsItsAuthorAndContentAndTakesCommentsAndReplies() {
        signIn("13800000001");
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                intent(ArticleDetailActivity.class).putExtra("id", 3).putExtra("contentInfo", "<p>握杆要放松，站位要稳。</p>"))
                .setup().get();
        waitFor(() -> shows(activity, "斯诺克入门：握杆与站位") && shows(activity, "清台高手"));
        // The (empty) comment list too, which would otherwise wipe a comment added before it.
        settle();
        // The intent passed the text wrapped in paragraph tags, so only the inner sentence is
        // looked for, as part of the shown text.
        assertTrue(showsPart(activity.getWindow().getDecorView(), "握杆要放松，站位要稳。"));
        // The author's button reads 已关注, so this account starts out following the author.
        assertTrue(shows(activity, "已关注"));

        click(activity.findViewById(R.id.discuss_tv1));
        writeInDialog("受教了");
        waitFor(() -> shows(activity, "受教了"));
        // The count shows 1 because the comment list was empty before this comment was added.
        assertTrue(shows(activity, "1评论"));

        clickRow(activity.getWindow().getDecorView(), "受教了");
        // The replies panel is a fragment added under the tag REPLY, so it is looked up by that
        // tag rather than by a view id.
        Fragment replies = activity.getSupportFragmentManager().findFragmentByTag("REPLY");
        assertNotNull(replies);
        // A new comment starts with no replies. Waiting for the 0 count also ensures the panel's
        // view exists before its discuss_tv1 is clicked.
        waitFor(() -> shows(replies.getView(), "0条回复"));
        click(replies.getView().findViewById(R.id.discuss_tv1));
        writeInDialog("同感");
        waitFor(() -> shows(replies.getView(), "同感") && shows(replies.getView(), "1条回复"));
        // Store.first takes the first newsComments record whose newsId is 3. The article had no
        // comments before, so that record is the one just added, and one reply must have raised
        // its replyCount to 1.
        assertEquals(1, Store.num(Store.first("newsComments", c -> Store.num(c, "newsId") == 3), "replyCount"));
    }
}
