// Stand-in for NetEase IM basesdk 3.x VerifyType: how a friend request is made.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /** The other side is asked and has to agree. */
    VERIFY_REQUEST
}
