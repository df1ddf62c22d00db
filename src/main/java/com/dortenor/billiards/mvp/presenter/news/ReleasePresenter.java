package com.dortenor.billiards.mvp.presenter.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.news.ReleaseContract;
import com.dortenor.billiards.mvp.model.NewsModel;
import com.dortenor.billiards.net.ProgressListener;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.Tag;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.RxUtils;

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
        mModel.upload(path, listener)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        UploadResult result = TextUtils.isEmpty(data) ? null : new Gson().fromJson(data, UploadResult.class);
                        if (result == null || TextUtils.isEmpty(result.getUrl())) {
                            getView().showUploadFailure(index);
                            return;
                        }
                        result.setIndex(index);
                        getView().showUploadSuccess(result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showUploadFailure(index);
                    }
                });
    }

    public void getTags() {
        mModel.getTags()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        List<Tag> tags = new Gson().fromJson(data, new TypeToken<List<Tag>>() {
                        }.getType());
                        getView().showTags(tags);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void releaseNews(int consultationType, long playSecond, String address, String coverImageAdd,
                            String contentInfo, String title, String tags) {
        getView().showProgressDialog();
        mModel.releaseNews(consultationType, playSecond, address, coverImageAdd, contentInfo, title, tags)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().dismissProgressDialog();
                        getView().showReleaseSuccess("发布成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showReleaseFailure(msg);
                    }
                });
    }
}
