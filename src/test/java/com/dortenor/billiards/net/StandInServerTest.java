/*
 * Runs LoginPresenter, MineModel and TopSettingModel through the app's request path. The presenter
 * asks for a code and logs in with the code smsCode returns, after which model calls are answered
 * as the user whose token CommonUtils holds. A wrong code must end in showLoginFailure, an empty
 * token must come back as a 401 error, and an uploaded file must be fetchable byte for byte from
 * the path in the upload reply. Replies are read by subscribing a RespObserver that turns each
 * callback into a string.
 */
package com.dortenor.billiards.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.mvp.contract.login.LoginContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.mvp.model.TopSettingModel;
import com.dortenor.billiards.mvp.presenter.login.LoginPresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class StandInServerTest extends ServerTestCase {

    /**
     * Method names, each with its first argument when it has one, in the order the presenter
     * called them on the view; the tests poll this list.
     */
    private final List<String> viewCalls = new ArrayList<>();

    /** A login view that records what the presenter tells it and keeps the user, as the login screen does. */
    private LoginContract.ILoginView loginView() {
        // Every view method is handled alike: the call is recorded and null is returned.
        // showLoginSuccess also saves its first argument as the user info, so later model calls
        // see that user.
        return (LoginContract.ILoginView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginContract.ILoginView.class}, (proxy, method, args) -> {
                    viewCalls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    if (method.getName().equals("showLoginSuccess")) {
                        CommonUtils.saveUserInfo(args[0]);
                    }
                    return null;
                });
    }

    /**
     * Blocks until the call ends, collecting the data on success or "code msg" on error, so index
     * 0 is the first reply.
     */
    private static List<String> reply(io.reactivex.Observable<HttpResult> call) {
        List<String> got = new ArrayList<>();
        call.blockingSubscribe(new RespObserver() {
            @Override
            public void onResult(String code, String data) {
                got.add(data);
            }

            @Override
            public void onError(int code, String msg) {
                got.add(code + " " + msg);
            }
        });
        return got;
    }

    @Test
    public void loginWithTheLoggedCodeAnswersLaterRequestsAsThatUser() {
        LoginPresenter presenter = new LoginPresenter(loginView());
        presenter.getSmsCode("13700000001");
        // Login waits until the code request has reached the view before it reads the code back
        // with smsCode.
        waitFor(() -> viewCalls.contains("showVerifyCodeSuccess"));

        presenter.login("13700000001", smsCode("13700000001"), null, null);
        waitFor(() -> viewCalls.stream().anyMatch(c -> c.startsWith("showLoginSuccess")));
        // A non-empty token shows that the login saved one; the MineModel reply below must then
        // belong to this phone.
        assertTrue(CommonUtils.getToken().length() > 0);

        JsonObject mine = new JsonParser().parse(reply(new MineModel().getMineData()).get(0)).getAsJsonObject();
        assertEquals("13700000001", mine.get("phoneNum").getAsString());
    }

    @Test
    public void aWrongCodeAndAMissingTokenReachOnError() {
        LoginPresenter presenter = new LoginPresenter(loginView());
        presenter.getSmsCode("13700000002");
        waitFor(() -> viewCalls.contains("showVerifyCodeSuccess"));
        // Picks a code that differs from the real one: 111111 when the real code is 000000, and
        // 000000 otherwise.
        String wrong = smsCode("13700000002").equals("000000") ? "111111" : "000000";
        presenter.login("13700000002", wrong, null, null);
        waitFor(() -> viewCalls.stream().anyMatch(c -> c.startsWith("showLoginFailure")));
        assertTrue(viewCalls.stream().noneMatch(c -> c.startsWith("showLoginSuccess")));

        // With an empty token the next request comes back through onError as 401 with its message.
        CommonUtils.saveToken("");
        assertEquals("401 登录已失效，请重新登录", reply(new MineModel().getMineData()).get(0));
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        signIn("13700000003");
        File picture = File.createTempFile("avatar", ".jpg");
        // Eight known bytes, so the served body can be compared exactly.
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(picture.toPath(), bytes);

        // The upload reply's data is JSON whose "path" is a full URL, which a new OkHttpClient
        // then fetches directly.
        String path = new JsonParser().parse(reply(new TopSettingModel().uploadNewIma(picture.getPath())).get(0))
                .getAsJsonObject().get("path").getAsString();

        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute().body().bytes();
        assertArrayEquals(bytes, served);
    }
}
