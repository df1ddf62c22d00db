package com.dortenor.billiards.mine;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Finds shown views by their text, in a screen or in the dialog on top.
 */
abstract class MineTestCase extends ServerTestCase {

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

    /** Waits for the condition; a time-out names what the screen showed and the last toast. */
    static void waitFor(View root, BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            throw new AssertionError("timed out; shown: " + texts + "; toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void waitFor(Activity activity, BooleanSupplier condition) {
        waitFor(activity.getWindow().getDecorView(), condition);
    }

    static void waitShows(View root, String text) {
        waitFor(root, () -> shows(root, text));
    }

    static void waitShows(Activity activity, String text) {
        waitShows(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The screen's fragment whose argument key has this value. */
    static Fragment fragment(FragmentActivity activity, String key, Object value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && value.equals(f.getArguments().get(key))) {
                return f;
            }
        }
        throw new AssertionError("no fragment with " + key + "=" + value);
    }

    /** Clicks the view with this id and lets the screen settle (ButterKnife drops a click that comes too soon). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Clicks the shown view with this text in the screen. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** Clicks the shown view with this text in the dialog on top. */
    static void clickInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
