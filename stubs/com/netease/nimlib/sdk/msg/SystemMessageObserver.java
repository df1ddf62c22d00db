// Stand-in for NetEase IM basesdk 3.x SystemMessageObserver: the unread system-message count.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;

public interface SystemMessageObserver {

    void observeUnreadCountChange(Observer<Integer> observer, boolean register);
}
