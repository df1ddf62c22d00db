// Stand-in for NetEase IM basesdk 3.x Observer: what an observer registered with the IM hears.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
