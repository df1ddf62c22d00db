package com.dortenor.billiards.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.fragment.NewHomeFragment;

import org.robolectric.Robolectric;

/**
 * Opens the app at its home tab and finds shown views by their text.
 */
abstract class HomeTestCase extends ServerTestCase {

    MainActivity main;

    /** Starts the app's main screen and answers its home tab's view. */
    View openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        // What the main screen itself starts (such as the sign-in) is not the home tab's doing.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The first shown TextView under root whose text equals text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (RecyclerView child) that shows this text. */
    static View row(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the view and lets the screen settle (ButterKnife drops a click that comes too soon). */
    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** The screen the activity started last; it must be of this class. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
