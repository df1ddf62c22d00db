// Stand-in for NetEase IM basesdk 3.x MsgServiceObserve: custom notifications as they arrive, recent contacts as they change.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /**
     * Hears the chats that a message (or opening the chat) changed.
     */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
