// Stand-in for NetEase IM basesdk 3.x IMMessage: a chat message (sent, or handed over by a notification click).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {

    /**
     * The account that sent it; none for a message not sent yet.
     */
    String getFromAccount();

    /**
     * The other account of a one-to-one chat, or the team id.
     */
    String getSessionId();

    SessionTypeEnum getSessionType();

    /**
     * The text of a text message.
     */
    String getContent();
}
