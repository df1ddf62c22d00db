// Stand-in for NetEase IM basesdk 3.x NIMClient: the IM client; its cloud is ImCloud, in this process.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * init starts the client (logged in at once when given a LoginInfo, as the SDK's auto login);
 * getService hands out its services, and throws before init as the SDK does.
 */
public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImCloud.start(info);
    }

    public static <T> T getService(Class<T> clazz) {
        return ImCloud.service(clazz);
    }
}
