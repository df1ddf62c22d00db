/*
 * Covers the course screens. The home grid's seventh tile opens KOClassActivity, whose ViewPager
 * has a 残局 tab at index 1, and a category row starts KOListActivity carrying that category's
 * crippleType. A course row in the list starts CourseDetailActivity with the course's id. On the
 * detail screen, liking and collecting each succeed once, and a repeat is refused with the
 * server's toast.
 */
package com.dortenor.billiards.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.R;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.course.CourseDetailActivity;
import com.dortenor.billiards.ui.activity.course.KOClassActivity;
import com.dortenor.billiards.ui.activity.ko.KOListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * S1 course categories (from the home grid's course tile), S2 the courses of a category, S3 watch, like and collect a course.
 */
public class CourseTest extends NewsTestCase {

    @Test
    public void theHomeCourseTileOpensTheCategoriesOfBothTabsAndOneOpensItsCourses() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main);
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The grid shows seven tiles, so index 6 is the last tile, the course tile.
        waitFor(() -> grid.getChildCount() == 7);
        click(grid.getChildAt(6));
        KOClassActivity activity = next(main, KOClassActivity.class);
        waitFor(() -> shows(activity, "杆法入门"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        click(activity, "残局");
        // Clicking the tab's text must also move the pager, from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> shows(activity, "贴库残局"));

        clickRow(activity.getWindow().getDecorView(), "杆法入门");
        Intent started = started(activity, KOListActivity.class);
        // getIntExtra falls back to 0 when the extra is missing, so reading 1 proves the row
        // passed its own category type.
        assertEquals(1, started.getIntExtra("crippleType", 0));
    }

    @Test
    public void aCategoryListsItsCoursesAndACourseOpens() {
        signIn("13800000001");
        // The screen is opened directly with category 2 and its title, without going through the
        // categories screen.
        KOListActivity activity = Robolectric.buildActivity(KOListActivity.class,
                intent(KOListActivity.class).putExtra("crippleType", 2).putExtra("title", "贴库残局")).setup().get();
        waitFor(() -> shows(activity, "经典残局：贴库解球"));
        assertTrue(shows(activity, "三种贴库球的解法"));
        clickRow(activity.getWindow().getDecorView(), "经典残局：贴库解球");
        Intent started = started(activity, CourseDetailActivity.class);
        // The tapped row must pass course 2's id; 0 would mean no id was sent.
        assertEquals(2, started.getIntExtra("id", 0));
    }

    @Test
    public void aCourseShowsAndIsLikedOnceAndCollected() {
        // Both the first like and the first collect must succeed, so this account must have
        // neither on course 1 yet.
        signIn("13900000006");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class,
                intent(CourseDetailActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> shows(activity, "高杆、低杆、定杆的基本要领"));
        assertTrue(shows(activity, "中式八球杆法入门"));

        click(activity.findViewById(R.id.btn_zan));
        waitFor(() -> "点赞成功".equals(toast()));
        // The second tap on the same button must be refused, and it is seen only through its
        // toast.
        click(activity.findViewById(R.id.btn_zan));
        waitFor(() -> "您已经点过赞了".equals(toast()));

        click(activity, "收藏");
        waitFor(() -> "收藏成功".equals(toast()));
        // Collecting twice is refused with its own message, separate from the like message.
        click(activity, "收藏");
        waitFor(() -> "您已收藏过了".equals(toast()));
    }
}
