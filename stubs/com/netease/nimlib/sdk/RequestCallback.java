// Stand-in for NetEase IM basesdk 3.x RequestCallback: the answer to a request, on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /**
     * @param code the IM's error code (302: wrong account or token)
     */
    void onFailed(int code);

    void onException(Throwable exception);
}
