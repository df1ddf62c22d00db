/*
 * Builds the network requests behind avatar management: listing avatar images, uploading a new
 * image file, binding an image path to the current user, deleting an avatar and setting the cover
 * image. Every method except the upload fills a fresh BizContent with the fields its endpoint
 * needs, wraps it with a UrlConstant address into a RequestParam, and returns the Observable from
 * the inherited mService. The upload sends a multipart file part through mService.upload instead.
 * No state is kept between calls, and nothing here subscribes, so the caller decides when each
 * request runs.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyHeadListContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: 顶部头像切换model
 */
public class TopSettingModel extends BaseModel implements MyHeadListContract.IMyHeadListModel {

    @Override
    public Observable<HttpResult> getHeadList() {
        // The list request sends an empty BizContent; no user id is set here.
        BizContent bizContent = new BizContent();
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_HEAD_IMA_LIST, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> uploadNewIma(String uri) {
        // The argument is used as a local file path; creating the File does not check that it
        // exists.
        File file = new File(uri);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name "mainImgFile" is what the upload endpoint receives, and the file
        // name is the last path segment, so "/sdcard/a.jpg" is sent as "a.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("mainImgFile", file.getName(), requestBody);
        return mService.upload(part);
    }

    //头像绑定用户
    @Override
    public Observable<HttpResult> headBindUser(String imaPath) {
        BizContent bizContent = new BizContent();
        // The user id comes from CommonUtils rather than from a parameter, so the binding always
        // targets the stored current user.
        bizContent.setUserId(CommonUtils.getUserId());
        bizContent.imagesPath = imaPath;
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_HEAD_IMA_BIND, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    //删除头像
    @Override
    public Observable<HttpResult> delHead(int id) {
        BizContent bizContent = new BizContent();
        // Only the avatar record id is sent; no user id is attached to the delete.
        bizContent.setId(id);
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_HEAD_IMA_DEL, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> setCoverImage(String url) {
        BizContent bizContent = new BizContent();
        bizContent.setUserId(CommonUtils.getUserId());
        // The cover URL travels in the headImage field of BizContent.
        bizContent.setHeadImage(url);
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
