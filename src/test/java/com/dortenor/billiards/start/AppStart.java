/*
 * Runs the app as a scripted session under Robolectric. It launches the manifest's launcher
 * activity, then repeatedly idles the main looper, builds activities for started intents and
 * closes finishing ones, keeping a back stack as the system would. mStack and mRequestCodes are
 * parallel lists, index for index, and must always be added to and removed from together. After
 * each phase it prints the top screen's shown views. It then logs in: types the mobile, taps the
 * code button, types the code from smsCode, taps the confirm text and waits until only
 * MainActivity remains.
 */
package com.dortenor.billiards.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortenor.billiards.ServerTestCase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (run only when named: -Dtest=AppStart): the stand-in server comes
 * up as for the tests, the app starts from its manifest's launcher activity with its Application,
 * and every screen it comes to is printed (the shown views' ids and texts). Started activities are
 * built, finished ones closed and their results handed back, as the phone's system would. On the login screen it
 * types the mobile of -Dstart (default 13800000001), asks for a code, types the code the stand-in
 * logged, and shows where the login leads.
 */
public class AppStart extends ServerTestCase {

    /**
     * Controllers in start order; the last one is the top screen.
     */
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /**
     * The request code of each stack entry, or -1 when it was started without asking for a result.
     */
    private final List<Integer> mRequestCodes = new ArrayList<>();
    private Application mApp;
    /**
     * How many toasts have been printed already, so settle prints only new ones.
     */
    private int mToasts;

    @Test
    public void start() throws Exception {
        String mobile = System.getProperty("start", "");
        if (TextUtils.isEmpty(mobile)) {
            mobile = "13800000001";
        }
        System.out.println("stand-in server: " + System.getProperty("billiards.server"));
        mApp = RuntimeEnvironment.getApplication();
        System.out.println("application: " + mApp.getClass().getName());
        // The launcher intent resolves the manifest's start activity; -1 means its result is never
        // delivered.
        launch(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()), -1);
        // The condition is never true, so this idles the full 1.5 s for startup screens to pass.
        settle(1500, () -> false);
        print("app started");

        // The first EditText in the top screen is taken as the phone field. Without one there is
        // no login form, and the run ends after the first print.
        EditText phone = firstEditText(top().getWindow().getDecorView());
        if (phone == null) {
            return;
        }
        phone.setText(mobile);
        System.out.println("> types " + mobile + ", taps 获取验证码");
        tap("获取验证码");
        // The code step counts as reached once the first EditText is a different view from the
        // phone field, or after 10 s.
        settle(10000, () -> firstEditText(top().getWindow().getDecorView()) != phone);
        print("code requested");

        String code = smsCode(mobile);
        System.out.println("> types the code the stand-in logged (" + code + "), taps 确定");
        firstEditText(top().getWindow().getDecorView()).setText(code);
        tap("确定");
        // The bottom entry's class before login. The wait below needs the stack down to one entry,
        // a different class there, and that class to be MainActivity.
        String loginScreen = mStack.get(0).get().getClass().getName();
        settle(10000, () -> mStack.size() == 1 && !mStack.get(0).get().getClass().getName().equals(loginScreen)
                && top().getClass().getSimpleName().equals("MainActivity"));
        // Three more seconds so that the main screen's replies arrive before it is printed.
        settle(3000, () -> false);
        print("after login");
    }

    private Activity top() {
        return mStack.get(mStack.size() - 1).get();
    }

    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        // An intent without an explicit component would leave the app, so it is reported and not
        // built.
        if (intent.getComponent() == null) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        // Class.forName needs the class on the test classpath; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // CLEAR_TASK closes every entry from the top down, without resuming the ones below, before
        // the new entry is pushed. Otherwise the current top is only paused, as when a new screen
        // covers it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!mStack.isEmpty()) {
                close(mStack.size() - 1, false);
            }
        } else if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).pause();
        }
        System.out.println("-> " + type.getSimpleName());
        mStack.add(Robolectric.buildActivity(type, intent).setup());
        mRequestCodes.add(requestCode);
    }

    private void close(int index, boolean resumeBelow) {
        ActivityController<? extends Activity> controller = mStack.remove(index);
        int requestCode = mRequestCodes.remove(index);
        Activity activity = controller.get();
        // A result goes to the entry just below, and only when the closed one was started for a
        // result. This runs before destroy, so the result code and intent are read from the
        // finishing activity.
        if (requestCode >= 0 && index > 0) {
            shadowOf(mStack.get(index - 1).get()).callOnActivityResult(requestCode,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        controller.pause().stop().destroy();
        System.out.println("<- " + activity.getClass().getSimpleName() + " closed");
        // The new top is resumed only when the closed entry was the top (index now equals the
        // size) and something remains. The CLEAR_TASK path passes false.
        if (resumeBelow && index == mStack.size() && !mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).resume();
        }
    }

    /** Runs the main looper (replies arrive from the server meanwhile) until done or the time is up. */
    private void settle(long millis, BooleanSupplier done) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            // idleFor moves the looper clock 20 ms and runs what falls due. The real sleep further
            // down gives server reply threads wall-clock time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            IntentForResult started;
            // Drains all activities started since the last pass, in order; each launch pauses the
            // current top.
            while ((started = shadowOf(mApp).getNextStartedActivityForResult()) != null) {
                launch(started.intent, started.requestCode);
            }
            // Walks from the top down so that a removal does not shift the entries still to be
            // checked.
            for (int i = mStack.size() - 1; i >= 0; i--) {
                if (mStack.get(i).get().isFinishing()) {
                    close(i, true);
                }
            }
            if (ShadowToast.shownToastCount() > mToasts) {
                mToasts = ShadowToast.shownToastCount();
                System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            Thread.sleep(10);
        }
    }

    private void tap(String text) {
        View view = find(top().getWindow().getDecorView(), text);
        // Climbs from the view showing the text to its nearest clickable ancestor, since a label
        // often sits inside a clickable row.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new IllegalStateException("nothing shows " + text);
        }
        view.performClick();
    }

    /**
     * Depth-first with children in order, so the first EditText in layout order is returned.
     */
    private static EditText firstEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(String when) {
        Activity activity = top();
        System.out.println("==== " + when + ": " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), activity.getResources(), 1);
        System.out.println("====");
    }

    /** Shown views only: visible, and at least partly on the screen (pages beside the current one are not). */
    private static void dump(View view, Resources res, int depth) {
        // getGlobalVisibleRect returns false for a view with no part on screen; a skipped view's
        // children are skipped with it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = "";
        // EditText is tested before TextView because it is one; an empty field prints its hint in
        // brackets.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            text = "[" + ((EditText) view).getHint() + "]";
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        }
        if (!text.isEmpty()) {
            // new char[depth] holds only '\0', which is replaced by spaces to indent by depth.
            System.out.println(new String(new char[depth]).replace('\0', ' ')
                    + (id.isEmpty() ? "" : id + ": ") + text.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children indent one level deeper only below a view that printed text, so
                // containers without text add no indentation.
                dump(((ViewGroup) view).getChildAt(i), res, depth + (text.isEmpty() ? 0 : 1));
            }
        }
    }
}
