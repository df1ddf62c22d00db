// Stand-in for NetEase IM basesdk 3.x InvocationFuture: a request under way; its callback hears the answer.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
