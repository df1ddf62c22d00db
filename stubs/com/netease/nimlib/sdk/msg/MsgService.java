// Stand-in for NetEase IM basesdk 3.x MsgService: message counts.
package com.netease.nimlib.sdk.msg;

public interface MsgService {

    int getTotalUnreadCount();
}
