package com.dortenor.billiards.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the rooms / merchants tests: find shown text, click rows, open the screen an
 * activity started.
 */
abstract class RoomsTestCase extends ServerTestCase {

    /** A view under root whose text contains the text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return root != null && find(root, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the list row showing the text. */
    static void clickRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** Clicks and lets the main looper run (bound clicks ignore a click until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogView(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the given one started last, built from its intent and set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<JsonObject> records(String kind, java.util.function.Predicate<JsonObject> test) {
        return Store.where(kind, test);
    }
}
