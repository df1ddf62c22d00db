// Stand-in for XUpdate 1.x IUpdateProxy: the updater a check or the update dialog works through.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {

    Context getContext();

    /**
     * Downloads the entity's apk through its IUpdateHttpService.
     */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();
}
