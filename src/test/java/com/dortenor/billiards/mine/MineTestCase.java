package com.dortenor.billiards.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
 * Waits for shown views, with what the screen showed on a time-out, and clicks in the dialog on top.
 */
abstract class MineTestCase extends ServerTestCase {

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

    /** The screen's fragment whose argument key has this value. */
    static Fragment fragment(FragmentActivity activity, String key, Object value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && value.equals(f.getArguments().get(key))) {
                return f;
            }
        }
        throw new AssertionError("no fragment with " + key + "=" + value);
    }

    /** Clicks the shown view with this text in the dialog on top. */
    static void clickInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(dialogRoot(), text));
        click(dialogRoot(), text);
    }
}
