/*
 * Checks the tabs of VideoNewsActivity, its search and the NewsActivity feed. Each list page is
 * found by its queryType argument: 2 for videos, 1 for small videos and 5 for follows. The pages
 * can sit inside other fragments, so page searches every fragment manager recursively and fails
 * with an AssertionError when none matches. The tests then compare what each page's view shows for
 * the signed-in user.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;
import com.dortenor.billiards.ui.activity.news.NewsActivity;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * N1 video headlines (视频 / 小视频 / 关注, search) and N12 the news feed.
 */
public class VideoHeadlinesTest extends NewsTestCase {

    /** The list page of this query type, also among the pages of a page. */
    private static Fragment page(FragmentActivity activity, int queryType) {
        // A missing page fails here with its query type, rather than as a NullPointerException
        // later.
        Fragment page = page(activity.getSupportFragmentManager(), queryType);
        if (page == null) {
            throw new AssertionError("no page " + queryType);
        }
        return page;
    }

    /**
     * The search is depth-first: each fragment is checked before its child fragments, and the
     * first match wins. It returns null when no page matches.
     */
    private static Fragment page(FragmentManager manager, int queryType) {
        for (Fragment f : manager.getFragments()) {
            // Fragments with no queryType get -1, so they never match the non-negative types used
            // here.
            if (f.getArguments() != null && f.getArguments().getInt("queryType", -1) == queryType) {
                return f;
            }
            Fragment child = page(f.getChildFragmentManager(), queryType);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void tabsListVideosSmallVideosAndFollowsAndSearchFilters() {
        signIn("13800000001");
        VideoNewsActivity activity = Robolectric.buildActivity(VideoNewsActivity.class).setup().get();
        View video = page(activity, 2).getView();
        View small = page(activity, 1).getView();
        View follow = page(activity, 5).getView();
        // All three pages load separately, so the test waits for all of them together.
        waitFor(() -> shows(video, "球王老李") && shows(small, "九球开球技巧") && shows(follow, "清台高手"));
        assertFalse(shows(video, "九球少女"));
        // 关注: the users I follow and their news.
        assertTrue(shows(follow, "球王老李"));
        // The follow page lists only users this account follows. 九球少女 must not appear there, while
        // 清台高手 and 球王老李 do.
        assertFalse(shows(follow, "九球少女"));

        click(activity.findViewById(R.id.tab_smallvideo));
        assertTrue(activity.findViewById(R.id.tab_smallvideo).isSelected());

        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("清台");
        // Sends the search action as the keyboard would, which starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shows(small, "九球开球技巧"));
        // After the 清台 search, the small video page has lost 九球开球技巧, while the video page still
        // shows 球王老李.
        assertTrue(shows(video, "球王老李"));
    }

    @Test
    public void newsFeedShowsItsPagesAndOpensMyFollows() {
        signIn("13800000001");
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The feed's page of query type 2 must load before the tab labels and the title's left
        // icon are checked.
        waitFor(() -> shows(page(activity, 2).getView(), "球王老李"));
        assertTrue(shows(activity, "视频") && shows(activity, "小视频") && shows(activity, "关注"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_title_left).getVisibility());

        click(activity.findViewById(R.id.iv_contact));
        // started fails unless MyAttentionActivity was the next activity started.
        started(activity, MyAttentionActivity.class);
    }
}
