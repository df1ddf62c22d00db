// Stand-in for NetEase IM basesdk 3.x FriendService: asking an account to be friends; the friends' accounts.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.List;

public interface FriendService {

    InvocationFuture<Void> addFriend(AddFriendData data);

    List<String> getFriendAccounts();
}
