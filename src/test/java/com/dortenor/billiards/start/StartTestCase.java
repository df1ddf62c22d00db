package com.dortenor.billiards.start;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.im.DemoCache;
import com.dortenor.billiards.pojo.UserInfo;
import com.dortenor.billiards.utils.SPUtils;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Signing in to the server and the IM as the login screen does.
 */
abstract class StartTestCase extends ServerTestCase {

    /**
     * Signs the mobile in to the server and then to the IM with the user's accid / imToken, as
     * LoginActivity does. Returns the accid.
     */
    static String signInWithIm(String mobile) {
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
}
