// Stand-in for NetEase IM basesdk 3.x IMMessage: a chat message, as a notification click hands it over.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {

    /**
     * The other account of a one-to-one chat, or the team id.
     */
    String getSessionId();

    SessionTypeEnum getSessionType();
}
