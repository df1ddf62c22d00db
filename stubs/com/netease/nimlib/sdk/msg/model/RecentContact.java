// Stand-in for NetEase IM basesdk 3.x RecentContact: a chat in the recent-contact list, as its last message left it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /**
     * The other account of a one-to-one chat, or the team id.
     */
    String getContactId();

    SessionTypeEnum getSessionType();

    /**
     * The last message's text.
     */
    String getContent();

    /**
     * When the last message was sent, in ms.
     */
    long getTime();

    /**
     * Messages from others since the chat was last opened.
     */
    int getUnreadCount();
}
