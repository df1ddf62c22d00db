/*
 * Callback for download progress: amount so far, expected total, and a finished flag.
 */
package com.dortenor.billiards.net;

/**
 * 下载进度监听
 */
public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);
}
