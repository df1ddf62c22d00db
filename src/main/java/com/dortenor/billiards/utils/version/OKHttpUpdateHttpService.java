/*
 * Carries out XUpdate's version checks and apk downloads over one OkHttp client. Query parameters
 * and form fields are built from the params map, and each request is queued. Results are turned
 * into XUpdate callbacks: a body string on success, or an IOException. Downloads stream into
 * path/fileName with progress. Each download's Call is registered by url until it finishes or
 * cancelDownload removes and cancels it.
 */
package com.dortenor.billiards.utils.version;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求: version checks as GET / form POST and the apk download, through OkHttp.
 * Callbacks come on OkHttp's threads.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * One client is shared by every check and every download.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Holds the calls in flight, keyed by url, so cancelDownload can find them. It is locked on
     * itself because OkHttp callbacks run on other threads. Starting the same url twice replaces
     * the earlier entry.
     */
    private final Map<String, Call> mDownloads = new HashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value is turned into text with String.valueOf, so a null value is sent as
            // "null". The builder encodes names and values.
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Form fields follow the same String.valueOf rule as the query parameters.
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void request(Request request, Callback callBack) {
        // okhttp3.Callback is written out in full because, inside this class, the plain name
        // Callback refers to XUpdate's callback type.
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    // Only a successful (2xx) response with a body reaches onSuccess. Anything
                    // else becomes an IOException carrying the status code, for example "HTTP
                    // 404".
                    if (response.isSuccessful() && body != null) {
                        String result;
                        // The read is caught on its own so that a failure reports onError once,
                        // and the return skips onSuccess.
                        try {
                            result = body.string();
                        } catch (IOException e) {
                            callBack.onError(e);
                            return;
                        }
                        callBack.onSuccess(result);
                    } else {
                        callBack.onError(new IOException("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        // The call is registered before it is queued, so a cancel that arrives right after onStart
        // still finds it.
        Call call = mClient.newCall(new Request.Builder().url(url).build());
        synchronized (mDownloads) {
            mDownloads.put(url, call);
        }
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                finished(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // If the directory can't be made, the failure shows up when FileOutputStream
                    // opens, and that exception reaches onError.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length. Progress is then
                    // skipped rather than dividing by it.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Progress is a fraction from 0 to 1. For example, 4096 bytes of
                                // 16384 gives 0.25, passed along with the total.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // This runs after both streams have closed, so the file is complete when
                    // onSuccess receives it.
                    finished(url);
                    callback.onSuccess(file);
                } catch (IOException e) {
                    finished(url);
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Removes the entry before cancelling. A cancelled call still fails through onFailure or a
        // failed read, so the callback gets onError, and finished then finds nothing left to
        // remove.
        Call call = finished(url);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Removes and returns the url's call, or null when none is registered. Completion and
     * cancellation both use it.
     */
    private Call finished(String url) {
        synchronized (mDownloads) {
            return mDownloads.remove(url);
        }
    }
}
