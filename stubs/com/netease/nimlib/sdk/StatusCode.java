// Stand-in for NetEase IM basesdk 3.x StatusCode: the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    /** Logged in elsewhere with the same account; the IM does not log in again by itself. */
    KICKOUT;

    public final boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
