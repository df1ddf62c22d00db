package com.dortenor.billiards.news;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Finds shown views by text, clicks them, and reads the stand-in server's records.
 */
abstract class NewsTestCase extends ServerTestCase {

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

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** True when a shown TextView's text holds part (an HTML text ends in line breaks). */
    static boolean showsPart(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsPart(((ViewGroup) root).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view and lets the screen settle (ButterKnife drops a click that comes too soon). */
    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        waitFor(() -> true);
    }

    static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the list row that shows this text. */
    static void clickRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static JsonObject record(String kind, long id) {
        return Store.byId(kind, id);
    }

    static int count(String kind) {
        return Store.all(kind).size();
    }

    /** A file standing in for a recorded or picked video. */
    static File videoFile(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /** A screen's own state the screen does not show (the url of a finished upload). */
    static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
