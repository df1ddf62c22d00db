// Stand-in for NetEase IM basesdk 3.x TeamFieldEnum: the team fields the app sets.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name
}
