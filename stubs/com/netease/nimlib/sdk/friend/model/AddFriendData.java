// Stand-in for NetEase IM basesdk 3.x AddFriendData: a friend request to an account.
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.VerifyType;

/**
 * The request goes to the account; its verify type (always a request here) and message are not read.
 */
public class AddFriendData {

    private final String account;

    public AddFriendData(String account, VerifyType verifyType, String msg) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
