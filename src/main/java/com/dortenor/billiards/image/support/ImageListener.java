package com.dortenor.billiards.image.support;

/**
 * T is the success payload type; a failure arrives only as a Throwable.
 */
public interface ImageListener<T> {
    /**
     * 成功回调
     *
     * @param data data
     */
    void onSuccess(T data);


    /**
     * 失败回调
     *
     * @param e e
     */
    void onFail(Throwable e);
}
