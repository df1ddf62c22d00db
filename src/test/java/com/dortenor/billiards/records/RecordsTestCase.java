package com.dortenor.billiards.records;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reads and clicks shown views by their text, in a screen or in the dialog on top. The screen is
 * tall, so every row of a list is laid out.
 */
@Config(qualifiers = "w360dp-h3000dp")
abstract class RecordsTestCase extends ServerTestCase {

    /** Shown TextViews under root whose text equals text, in tree order. */
    static List<TextView> findAll(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View root, String text, List<TextView> found) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    static boolean shows(View root, String text) {
        return !findAll(root, text).isEmpty();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the first shown view with this text and lets the screen settle. */
    static void click(View root, String text) {
        List<TextView> views = findAll(root, text);
        assertFalse("no view shows " + text, views.isEmpty());
        views.get(0).performClick();
        waitFor(() -> true);
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Text of the view with this id under root, or null when there is none. */
    static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The list's shown rows that hold a view with this id (not its header, footer or empty view). */
    static List<View> rows(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The list row showing this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
