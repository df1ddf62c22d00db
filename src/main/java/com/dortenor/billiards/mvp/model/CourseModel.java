/*
 * Implements the category, course list and course detail contracts in one class, so one instance
 * can serve all three screens. Each method either fills a fresh BizContent or passes a bare id. It
 * then hands the result to the inherited request or requestById helper with its own UrlConstant
 * endpoint.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.course.CourseDetailContract;
import com.dortenor.billiards.mvp.contract.course.KOListContract;
import com.dortenor.billiards.mvp.contract.course.KOTypeContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

/**
 * KO学堂：课程分类、分类下的课程、课程详情、点赞与收藏
 */
public class CourseModel extends BaseModel implements KOTypeContract.IKOTypeModel, KOListContract.IKOListModel,
        CourseDetailContract.ICourseDetailModel {

    /**
     * type 1 KO学堂, 2 残局.
     */
    @Override
    public Observable<HttpResult> getKOClassList(int type) {
        BizContent content = new BizContent();
        content.setType(type);
        return request(UrlConstant.COURSE_TYPE_LIST, content);
    }

    @Override
    public Observable<HttpResult> getKOList(int crippleType, int page) {
        BizContent content = new BizContent();
        // crippleType is sent in the typeId field, next to the page query.
        content.setTypeId(crippleType);
        content.buildPageQueryDto(page);
        return request(UrlConstant.COURSE_LIST, content);
    }

    @Override
    public Observable<HttpResult> getCourseInfo(int courseId) {
        return requestById(UrlConstant.COURSE_INFO, courseId);
    }

    @Override
    public Observable<HttpResult> praise(int courseId) {
        BizContent content = new BizContent();
        // The course id travels as bizId for praise and collect, while getCourseInfo sends it
        // through requestById.
        content.setBizId(courseId);
        return request(UrlConstant.COURSE_PRAISE, content);
    }

    @Override
    public Observable<HttpResult> collect(int courseId) {
        BizContent content = new BizContent();
        content.setBizId(courseId);
        // collectionsType 0 marks a course collect; MatchModel sends 2 for matches and
        // MerchantModel 1 for halls.
        content.setCollectionsType(0);
        return request(UrlConstant.COURSE_COLLECT, content);
    }
}
