/*
 * Serves two authentication contracts from one class. The status query and the ID-details
 * submission go through the shared service's simpleRequest as a RequestParam of URL plus converted
 * BizContent. The ID image goes through the service's multipart upload instead. The status query
 * sends an empty BizContent, while the caller fills the one for the details submission.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.ApplyAuthContract;
import com.dortenor.billiards.mvp.contract.mine.AuthIDImaContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyAuthModel extends BaseModel implements ApplyAuthContract.IApplyAuthModel, AuthIDImaContract.IAuthIDImaModel {
    @Override
    public Observable<HttpResult> applyPerAuth() {

        return null;
    }

    @Override
    public Observable<HttpResult> getWhetherIDcardAuth() {
        return null;
    }

    @Override
    public Observable<HttpResult> applyIDcardAuth() {
        return null;
    }

    @Override
    public Observable<HttpResult> getWhetherAuth() {
        BizContent content = new BizContent();
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_HEAD_IMA_LIST,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> uploadIDIma(String path) {
        // The path is not checked here; a missing or unreadable file only surfaces when OkHttp
        // reads the body during the upload, not at this line.
        File file = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The file is sent under the form field mainImgFile, with the file's own name as the
        // part's file name.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("mainImgFile", file.getName(),imageBody);
        return mService.upload(imagePart);
    }

    @Override
    public Observable<HttpResult> uploadIDNameNumIma(BizContent bizContent) {
        RequestParam param = new RequestParam(UrlConstant.User_Authentication,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
