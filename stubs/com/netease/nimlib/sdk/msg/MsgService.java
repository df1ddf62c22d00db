// Stand-in for NetEase IM basesdk 3.x MsgService: sending messages, a chat's messages, the recent contacts and their unread counts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /**
     * The messages of the chat with the account or team, as the account logged in has them, oldest first.
     */
    List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType);

    /**
     * The chats of the account logged in, the latest first.
     */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /**
     * Marks the chat read (its chat screen is open).
     */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();
}
