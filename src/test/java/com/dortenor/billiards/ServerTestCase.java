package com.dortenor.billiards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.mvp.model.LoginModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.LoginPojo;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.standin.GatewayServer;
import com.dortenor.billiards.standin.Store;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.fragment.MineFragment;
import com.dortenor.billiards.ui.fragment.NewHomeFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against the stand-in server, started in-process with fresh records
 * for every test. The app's server setting (billiards.server) points at it; the port is picked once
 * per JVM, because the app keeps its client for the life of the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    /** RxJava work scheduled (requests on io, their replies posted to the main thread) and not yet run. */
    private static final Map<Runnable, String> PENDING = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        if (System.getProperty("billiards.server") == null) {
            int port = GatewayServer.start(0);
            System.setProperty("billiards.server", GatewayServer.baseUrl());
            GatewayServer.stop();
            PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    // Whole chunks, so a character's bytes reach the console together.
                    console.write(b, off, len);
                    synchronized (OUT) {
                        OUT.write(b, off, len);
                    }
                }
            }, true));
            System.setProperty("billiards.port", String.valueOf(port));
        }
        GatewayServer.stop();
        GatewayServer.start(Integer.parseInt(System.getProperty("billiards.port")));
        PENDING.clear();
        RxJavaPlugins.setScheduleHandler(run -> {
            Runnable[] self = new Runnable[1];
            self[0] = () -> {
                try {
                    run.run();
                } finally {
                    PENDING.remove(self[0]);
                }
            };
            PENDING.put(self[0], run.getClass().getName());
            return self[0];
        });
    }

    /**
     * Waits until every request made so far has been answered and its reply shown, for screens that
     * send several at once and whose replies may come back in any order.
     */
    protected static void settle() {
        try {
            waitFor(PENDING::isEmpty);
        } catch (AssertionError e) {
            throw new AssertionError("still scheduled: " + PENDING.values());
        }
    }

    /**
     * Runs what a last click left queued: ButterKnife turns clicks back on from the main looper, and
     * a test that ends right after a click would otherwise leave them off for the tests after it.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The code the stand-in "sent" to the mobile, read from what it printed.
     */
    protected static String smsCode(String mobile) {
        String printed;
        synchronized (OUT) {
            printed = new String(OUT.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Signs the mobile in through the app's own LoginModel and keeps token and profile as the
     * login screen does.
     */
    protected static void signIn(String mobile) {
        LoginModel model = new LoginModel();
        model.getVerifyCode(mobile).blockingFirst();
        HttpResult result = model.login(mobile, smsCode(mobile), null, null).blockingFirst();
        LoginPojo pojo = new Gson().fromJson(result.getData().toString(), LoginPojo.class);
        CommonUtils.saveToken(pojo.getToken());
        CommonUtils.saveUserInfo(new JsonParser().parse(pojo.getUserInfo()));
    }

    /**
     * Signs the mobile in to the server and then to the IM with the user's accid / imToken, as
     * LoginActivity does. Returns the accid.
     */
    protected static String signInWithIm(String mobile) {
        signIn(mobile);
        UserInfo user = new Gson().fromJson(SPUtils.getString(PreferenceConstant.USER_INFO), UserInfo.class);
        boolean[] done = new boolean[1];
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.getAccid(), user.getImToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        waitFor(() -> done[0]);
        DemoCache.setAccount(user.getAccid());
        return user.getAccid();
    }

    /**
     * Lets the main looper run until the condition holds, as replies arrive from the server.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView under root whose text equals text, or null. */
    protected static TextView find(View root, String text) {
        return find(root, shown -> shown.equals(text));
    }

    /** The shown TextView under root whose text contains part, or null. */
    protected static TextView findPart(View root, String part) {
        return find(root, shown -> shown.contains(part));
    }

    private static TextView find(View root, Predicate<String> matches) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && matches.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** True when a shown TextView's text holds part (an HTML text ends in line breaks). */
    protected static boolean showsPart(View root, String part) {
        return findPart(root, part) != null;
    }

    protected static boolean showsPart(Activity activity, String part) {
        return showsPart(activity.getWindow().getDecorView(), part);
    }

    /** The list row (RecyclerView child) that shows this text. */
    protected static View row(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the view and lets the screen settle (ButterKnife drops a click that comes too soon). */
    protected static void click(View view) {
        assertNotNull("nothing to click", view);
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    /** Clicks the shown view with this text (or its clickable parent). */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the list row that shows this text. */
    protected static void clickRow(View root, String text) {
        click(row(root, text));
    }

    /** Clicks the view with this id. */
    protected static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The activity `from` started next, built as the system would, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The screen the activity started next; it must be of this class. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from + ", expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The home tab's view of the main screen. What the main screen itself starts (such as the
     * sign-in) is not the home tab's doing and is passed over.
     */
    protected static View homeTab(MainActivity main) {
        waitFor(() -> true);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The 我的 tab's view of the main screen, opened by its tab. */
    protected static View mineTab(MainActivity main) {
        homeTab(main);
        click(main.findViewById(R.id.tab_indicator), "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when a toast with this text has been shown (not only as the latest). */
    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Text of the view with this id under root, or null when there is none. */
    protected static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The popup window shown last, e.g. a manage menu. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view of the dialog shown last. */
    protected static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static JsonObject record(String kind, long id) {
        return Store.byId(kind, id);
    }
}
