// Stand-in for XUpdate 1.x OnFileDownloadListener: progress of the apk download.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    /**
     * @return true to let the updater install the file
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
