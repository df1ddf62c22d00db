// Stand-in for NetEase IM basesdk 3.x TeamTypeEnum: the kind of team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
