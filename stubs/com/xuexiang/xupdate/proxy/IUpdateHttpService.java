// Stand-in for XUpdate 1.x IUpdateHttpService: the HTTP access the app gives XUpdate (requests and the apk download).
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/**
 * HTTP work done by the app for the updater.
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /**
     * Downloads url into path/fileName, reporting to callback.
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {

        void onStart();

        /**
         * @param progress 0..1
         * @param total    total bytes
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
