// Stand-in for NetEase IM basesdk 3.x SessionTypeEnum: a chat with one account or with a team.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
