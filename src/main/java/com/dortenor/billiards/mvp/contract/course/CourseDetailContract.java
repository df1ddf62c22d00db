/*
 * Pairs a model that fetches, likes and toggles the collection of one course by its int id with a
 * view that receives the course as a KOListPojo and a collect result as a String.
 */
package com.dortenor.billiards.mvp.contract.course;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.KOListPojo;

import io.reactivex.Observable;

public interface CourseDetailContract {

    interface ICourseDetailModel extends IBaseModel {

        //通过ID获取课程详情
        Observable<HttpResult> getCourseInfo(int courseId);

        //点赞
        Observable<HttpResult> praise(int courseId);

        //收藏与取消收藏
        Observable<HttpResult> collect(int courseId);
    }

    interface ICourseDetailView extends IBaseView {

        void showCourseInfo(KOListPojo pojo);

        void showCollectSuccess(String data);

    }

}
