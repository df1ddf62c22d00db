// Stand-in for XUpdate 1.x UpdateManager: the update proxy; downloads through the entity's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Starts and cancels the apk download of an UpdateEntity. With no IUpdateHttpService the download
 * fails at once. Installing the downloaded apk is left to the listener.
 */
public class UpdateManager implements IUpdateProxy {

    private final Context mContext;
    private UpdateEntity mDownloading;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        IUpdateHttpService service = updateEntity.getIUpdateHttpService();
        if (service == null || TextUtils.isEmpty(updateEntity.getDownloadUrl())) {
            downloadListener.onError(new IllegalStateException("no download service or url"));
            return;
        }
        String dir = updateEntity.getApkCacheDir();
        if (TextUtils.isEmpty(dir)) {
            dir = mContext.getCacheDir().getPath();
        }
        String fileName = Uri.parse(updateEntity.getDownloadUrl()).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        mDownloading = updateEntity;
        service.download(updateEntity.getDownloadUrl(), dir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                downloadListener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                downloadListener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                mDownloading = null;
                // The boolean that onCompleted returns is dropped here, whereas XUpdate installs
                // the downloaded apk when the listener returns true.
                downloadListener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                mDownloading = null;
                downloadListener.onError(throwable);
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (mDownloading != null) {
            mDownloading.getIUpdateHttpService().cancelDownload(mDownloading.getDownloadUrl());
            mDownloading = null;
        }
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
