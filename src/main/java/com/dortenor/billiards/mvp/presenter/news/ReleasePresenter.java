/*
 * Drives the publish screen: it uploads each chosen file, loads the tag list and posts the
 * finished news item, reporting each outcome to the view. Uploads are independent calls. The index
 * passed in is written onto the result, so the view can match replies that come back in any order.
 * Release shows the progress dialog before its request starts.
 */
package com.dortenor.billiards.mvp.presenter.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.net.ProgressListener;
import com.dortenor.billiards.pojo.Tag;
import com.dortenor.billiards.pojo.UploadResult;

import java.util.List;

/**
 * 发布资讯：上传文件、视频标签与发布
 */
public class ReleasePresenter extends BasePresenter<ReleaseContract.IReleaseView, ReleaseContract.IReleaseModel> {

    public ReleasePresenter(ReleaseContract.IReleaseView view) {
        super(view, new NewsModel());
    }

    /**
     * index tells the view which file the url belongs to.
     */
    public void upload(String path, int index, ProgressListener listener) {
        request(mModel.upload(path, listener), data -> {
            // An empty payload, a result without a url and a failed request all end in
            // showUploadFailure(index), so the view has one failure path per file.
            UploadResult result = TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, UploadResult.class);
            if (result == null || TextUtils.isEmpty(result.getUrl())) {
                getView().showUploadFailure(index);
                return;
            }
            // The reply carries no link to the file that was sent, so the caller's index is stored
            // on the result before the view gets it.
            result.setIndex(index);
            getView().showUploadSuccess(result);
        }, msg -> getView().showUploadFailure(index));
    }

    public void getTags() {
        // itemOrEmpty gets the list's reflected Type; the lambda names List<Tag> so the callback's
        // parameter type matches it.
        request(mModel.getTags(), itemOrEmpty(new TypeToken<List<Tag>>() {
        }.getType(), (List<Tag> tags) -> getView().showTags(tags)));
    }

    public void releaseNews(int consultationType, long playSecond, String address, String coverImageAdd,
                            String contentInfo, String title, String tags) {
        getView().showProgressDialog();
        // The server payload is ignored on success and a fixed message is shown; on failure the
        // server's own message reaches the view.
        requestDismissing(mModel.releaseNews(consultationType, playSecond, address, coverImageAdd, contentInfo, title, tags),
                data -> getView().showReleaseSuccess("发布成功"), msg -> getView().showReleaseFailure(msg));
    }
}
