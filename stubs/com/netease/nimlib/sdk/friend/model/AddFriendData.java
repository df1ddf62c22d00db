// Stand-in for NetEase IM basesdk 3.x AddFriendData: a friend request to an account.
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.VerifyType;

/**
 * The request goes out; no one answers it here, so its fields are not read.
 */
public class AddFriendData {

    public AddFriendData(String account, VerifyType verifyType, String msg) {
    }
}
