package com.dortenor.billiards.mvp.contract.news;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Tag;

import io.reactivex.Observable;

import java.util.List;

public interface ReleaseContract {

    /**
     * Files go up through IBaseModel.upload first; releaseNews then sends their urls.
     */
    interface IReleaseModel extends IBaseModel {
        //视频标签
        Observable<HttpResult> getTags();

        /**
         * 发布资讯. consultationType 0 article, 1 small video, 2 video; tags are the picked tag
         * marks joined by commas.
         */
        Observable<HttpResult> releaseNews(int consultationType, long playSecond, String address, String coverImageAdd,
                                           String contentInfo, String title, String tags);
    }

    interface IReleaseView extends IBaseView {

        void showTags(List<Tag> tagList);

        void showReleaseSuccess(String msg);

        void showReleaseFailure(String msg);
    }
}
