package com.dortenor.billiards;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortenor.billiards.mvp.model.LoginModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.LoginPojo;
import com.dortenor.billiards.standin.GatewayServer;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in Robolectric against the stand-in server, started in-process with fresh records
 * for every test. The app's server setting (billiards.server) points at it; the port is picked once
 * per JVM, because the app keeps its client for the life of the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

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
}
